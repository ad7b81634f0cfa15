/*
 * Turns a Firebase snapshot-or-error pair into a single DataListener call and sets the shared
 * loaded flag, so fetchFirebaseData skips its backend fallback.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import com.google.firebase.database.DatabaseError

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function2
public final class FirebaseCampaignChannelsCallback(
  private val loaded: Ref.BooleanRef,
  private val listener: DataListener<BaseCampaignChannel>?
) : Function2<DataSnapshot?, DatabaseError?, Unit> {
  public override operator fun invoke(p1: DataSnapshot?, p2: DatabaseError?) {
    // Set before the result is checked, so an error answer also suppresses the fallback.
    loaded.element = true
    if (p1 != null && p1.value != null) {
      val list = ArrayList<BaseCampaignChannel>()
      val data1 = p1.children
      var baseCampaign: BaseCampaignChannel?
      for (data in data1) {
          // Children that deserialize to null are skipped; a non-null primitive value has no
          // children and gives an empty list.
          baseCampaign = data.getValue(BaseCampaignChannel::class.java)
          baseCampaign?.let { list.add(it) }
      }
      listener?.let { it.onSuccess(list) }
    } else {
      // When there is no DatabaseError either, p2?.message.toString() sends the text "null".
      listener?.let { it.onError(p2?.message.toString()) }
    }
  }
}
