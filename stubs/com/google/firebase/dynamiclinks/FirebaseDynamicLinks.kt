// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): no link service here, not the real library.
// A launch intent carries a dynamic link only in the long form (a "link" query parameter); otherwise nothing is pending.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The link the intent was opened with, or a null result when there is none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data
        val link = data?.takeIf { it.isHierarchical }?.getQueryParameter("link")
        return Tasks.forResult(link?.let { PendingDynamicLinkData(Uri.parse(it), System.currentTimeMillis()) })
    }

    fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData?> =
        getDynamicLink(Intent(Intent.ACTION_VIEW, dynamicLinkUri))

    companion object {
        private val shared = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared
    }
}

class PendingDynamicLinkData(val link: Uri?, val clickTimestamp: Long) {
    val minimumAppVersion: Int get() = 0
}
