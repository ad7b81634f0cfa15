/*
 * Converts a Firebase read result into a list of BaseCampaignChannel items for a DataListener. It
 * also sets the shared loaded flag that fetchFirebaseDataCoroutine checks after its delay to
 * decide whether to call the backend instead.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlin.jvm.internal.Ref

private class CampaignsLoadCallback(
    private val loaded: Ref.BooleanRef,
    private val listener: DataListener<BaseCampaignChannel>?
) : (DataSnapshot?, DatabaseError?) -> Unit {
    override fun invoke(
        array: DataSnapshot?,
        master: DatabaseError?
    ) {
        // This is set before branching, so even an error counts as answered and stops the
        // fallback.
        loaded.element = true
        if (array?.value == null) {
            // Handle error
            listener?.onError(master?.message.toString())
        } else {
            val postList = arrayListOf<BaseCampaignChannel>()
            for (postSnapshot in array.children) {
                val post = postSnapshot
                    .getValue(BaseCampaignChannel::class.java)
                // Children that do not map to the class are dropped.
                if (post != null) {
                    postList.add(post)
                }
            }
            // Handle success
            listener?.onSuccess(postList)
        }
    }
}
