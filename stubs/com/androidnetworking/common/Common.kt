// Stand-in for Fast Android Networking (com.androidnetworking): a small client on OkHttp, not the real library.
package com.androidnetworking.common

enum class Priority { LOW, MEDIUM, HIGH, IMMEDIATE }

/** What every request builder offers. */
interface RequestBuilder {
    fun setPriority(priority: Priority): RequestBuilder
    fun setTag(tag: Any?): RequestBuilder
    fun addHeaders(key: String, value: String?): RequestBuilder
    fun addHeaders(headerMap: Map<String, String>): RequestBuilder
    fun addQueryParameter(key: String, value: String?): RequestBuilder
    fun addPathParameter(key: String, value: String?): RequestBuilder
}
