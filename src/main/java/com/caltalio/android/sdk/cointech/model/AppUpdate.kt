/*
 * Update details. The two Any? fields default to an empty string, and checkForUpdateCount starts
 * at zero.
 */
package com.caltalio.android.sdk.cointech.model

data class AppUpdate(

    var latestVersion: Any? = "",
    var latestVersionCode: Int?,
    var minVersionCode: Int?,
    var url: String?,
    var releaseNotes: Any? = "",
    var checkForUpdateCount: Int = 0
)
