/*
 * Wraps a server reply: optional payload data, a status flag and a message.
 */
package com.caltalio.krishe.rental.features.security.data.remote.response

open class BaseResponse<T> {
    var data: T? = null
        private set
    var status: Boolean = false
        private set
    val message: String = ""
}
