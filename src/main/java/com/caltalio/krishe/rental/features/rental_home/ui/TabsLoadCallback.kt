/*
 * Handles a Firebase read for tab data. It sets the shared loaded flag so the delayed backend
 * fallback is skipped, then sends either the mapped children or an error to the listener.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlin.jvm.internal.Ref

private class TabsLoadCallback(
    private val loaded: Ref.BooleanRef,
    private val listener: DataListener<BaseCampaignChannel>?
) : (DataSnapshot?, DatabaseError?) -> Unit {
    override fun invoke(
        array: DataSnapshot?,
        master: DatabaseError?
    ) {
        loaded.element = true
        // A null snapshot and an empty node both count as errors. If master is also null, the
        // message is "null".
        if (array?.value == null) {
            // Handle error
            listener?.onError(master?.message.toString())
        } else {
            val postList = arrayListOf<BaseCampaignChannel>()
            for (postSnapshot in array.children) {
                val post = postSnapshot
                    .getValue(BaseCampaignChannel::class.java)
                if (post != null) {
                    postList.add(post)
                }
            }
            // Handle success
            listener?.onSuccess(postList)
        }
    }
}
