package com.caltalio.android.sdk.cointech.helper

/**
 * Receives the items read from a Firebase path or from the campaigns backend, or the error text.
 */
interface DataListener<T> {
    fun onSuccess(list: List<T>)
    fun onError(message: String)
}
