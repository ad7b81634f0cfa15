/*
 * A sealed result wrapper: Success carries data, Error carries a message and optional data, and
 * Loading carries neither.
 */
package com.caltalio.android.sdk.cointech.network

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null)
{
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T> : Resource<T>()
}
