package com.caltalio.android.sdk.cointech.features

import androidx.annotation.StringRes

/**
 * What a screen of the library shows: progress, messages and errors.
 */
interface MvpView {
    fun showLoading(message: String)
    fun showLoading(@StringRes resId: Int)
    fun hideLoading()
    fun onError(@StringRes resId: Int)
    fun onError(e: Throwable)
    fun showMessage(message: String)
    fun showMessage(@StringRes resId: Int)
}
