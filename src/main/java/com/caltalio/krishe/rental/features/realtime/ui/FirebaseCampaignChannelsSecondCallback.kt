/*
 * Works the same way as FirebaseCampaignChannelsCallback: it marks the shared loaded flag, then
 * reports either the snapshot's children or the error to the listener.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import com.google.firebase.database.DatabaseError

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function2
public final class FirebaseCampaignChannelsSecondCallback(
  private val loaded: Ref.BooleanRef,
  private val listener: DataListener<BaseCampaignChannel>?
) : Function2<DataSnapshot?, DatabaseError?, Unit> {

  public override operator fun invoke(p1: DataSnapshot?, p2: DatabaseError?) {
    // Marked before anything else, so a failed read still stops fetchFirebaseData from calling the
    // backend.
    loaded.element = true
    if (p1 != null && p1.value != null) {
      val list = ArrayList<BaseCampaignChannel>()
      val data1 = p1.children

      var baseCampaign: BaseCampaignChannel?
      for (data in data1) {
          // A child that cannot be mapped comes back null and is left out, so the list can be
          // shorter than the child count.
          baseCampaign = data.getValue(BaseCampaignChannel::class.java)
          baseCampaign?.let { list.add(it) }
      }
      listener?.let { it.onSuccess(list) }
    } else {
      // A null snapshot value with a null error still calls onError, with the text "null".
      listener?.let { it.onError(p2?.message.toString()) }
    }
  }
}
