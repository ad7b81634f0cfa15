/*
 * Contract for presenter-driven views: loading indicator, messages by text or resource id, errors
 * by resource id only.
 */
package app.mvp

import androidx.annotation.StringRes

interface MvpView {
    fun showLoading(message: String)
    fun showLoading(@StringRes resId: Int)
    fun hideLoading()
    fun onError(@StringRes resId: Int)
    fun showMessage(message: String)
    fun showMessage(@StringRes resId: Int)
}
