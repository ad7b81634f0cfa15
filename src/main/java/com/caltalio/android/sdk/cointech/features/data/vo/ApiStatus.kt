/*
 * Request states; each constant holds one mutable message and payload shared app-wide.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

enum class ApiStatus(var message: String = "", var data: Any? = null) {
    PROGRESS,
    SUCCESSFUL,
    UNSUCCESSFUL,
    ERROR
}
