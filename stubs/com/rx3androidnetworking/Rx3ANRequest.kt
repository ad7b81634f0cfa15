// Stand-in for Fast Android Networking's RxJava 3 requests (com.rx3androidnetworking): runs the request on OkHttp
// when the observable is subscribed; not the real library.
package com.rx3androidnetworking

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.common.RequestBuilder
import com.androidnetworking.error.ANError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

class Rx3ANRequest private constructor(
    private val method: String,
    private val url: String,
    private val headers: List<Pair<String, String>>,
    private val body: RequestBody?,
    val tag: Any?,
    val priority: Priority
) {
    private fun execute(): String {
        val builder = Request.Builder().url(url).tag(tag)
        for ((k, v) in headers) builder.addHeader(k, v)
        when (method) {
            "GET" -> builder.get()
            else -> builder.method(method, body ?: ByteArray(0).toRequestBody(null))
        }
        val response = try {
            AndroidNetworking.okHttpClient().newCall(builder.build()).execute()
        } catch (e: IOException) {
            throw ANError(e)
        }
        response.use {
            val text = it.body?.string() ?: ""
            if (!it.isSuccessful) {
                throw ANError("HTTP ${it.code}").apply {
                    errorCode = it.code
                    errorBody = text
                    errorDetail = ANError.RESPONSE_FROM_SERVER_ERROR
                }
            }
            return text
        }
    }

    private fun <T> parse(text: String, parser: (String) -> T): T = try {
        parser(text)
    } catch (e: Exception) {
        throw ANError(e).apply { errorDetail = ANError.PARSE_ERROR }
    }

    fun getJSONObjectObservable(): Observable<JSONObject> = Observable.fromCallable { parse(execute()) { JSONObject(it) } }
    fun getJSONArrayObservable(): Observable<JSONArray> = Observable.fromCallable { parse(execute()) { JSONArray(it) } }
    fun getStringObservable(): Observable<String> = Observable.fromCallable { execute() }
    fun getJSONObjectSingle(): Single<JSONObject> = Single.fromCallable { parse(execute()) { JSONObject(it) } }
    fun getStringSingle(): Single<String> = Single.fromCallable { execute() }

    abstract class Builder<B : Builder<B>>(protected val url: String) : RequestBuilder {
        protected var tag: Any? = null
        protected var priority = Priority.MEDIUM
        protected val headers = ArrayList<Pair<String, String>>()
        private val query = LinkedHashMap<String, String>()
        private val path = LinkedHashMap<String, String>()

        @Suppress("UNCHECKED_CAST")
        protected fun self(): B = this as B

        override fun setPriority(priority: Priority): B { this.priority = priority; return self() }
        override fun setTag(tag: Any?): B { this.tag = tag; return self() }
        override fun addHeaders(key: String, value: String?): B { if (value != null) headers.add(key to value); return self() }
        override fun addHeaders(headerMap: Map<String, String>): B { for ((k, v) in headerMap) headers.add(k to v); return self() }
        override fun addQueryParameter(key: String, value: String?): B { if (value != null) query[key] = value; return self() }
        override fun addPathParameter(key: String, value: String?): B { if (value != null) path[key] = value; return self() }

        protected fun finalUrl(): String {
            var u = url
            for ((k, v) in path) u = u.replace("{$k}", v)
            if (query.isEmpty()) return u
            val b = u.toHttpUrl().newBuilder()
            for ((k, v) in query) b.addQueryParameter(k, v)
            return b.build().toString()
        }
    }

    class GetRequestBuilder(url: String) : Builder<GetRequestBuilder>(url) {
        fun build(): Rx3ANRequest = Rx3ANRequest("GET", finalUrl(), headers, null, tag, priority)
    }

    class PostRequestBuilder(url: String, private val method: String = "POST") : Builder<PostRequestBuilder>(url) {
        private var body: RequestBody? = null
        private val form = LinkedHashMap<String, String>()

        fun addJSONObjectBody(jsonObject: JSONObject?): PostRequestBuilder {
            if (jsonObject != null) body = jsonObject.toString().toRequestBody(JSON)
            return this
        }

        fun addJSONArrayBody(jsonArray: JSONArray?): PostRequestBuilder {
            if (jsonArray != null) body = jsonArray.toString().toRequestBody(JSON)
            return this
        }

        fun addStringBody(body: String?): PostRequestBuilder {
            if (body != null) this.body = body.toRequestBody("text/plain; charset=utf-8".toMediaType())
            return this
        }

        fun addBodyParameter(key: String, value: String?): PostRequestBuilder {
            if (value != null) form[key] = value
            return this
        }

        fun build(): Rx3ANRequest {
            val b = body ?: if (form.isNotEmpty()) okhttp3.FormBody.Builder().apply { for ((k, v) in form) add(k, v) }.build() else null
            return Rx3ANRequest(method, finalUrl(), headers, b, tag, priority)
        }

        companion object {
            private val JSON = "application/json; charset=utf-8".toMediaType()
        }
    }
}

object Rx3AndroidNetworking {
    @JvmStatic fun get(url: String) = Rx3ANRequest.GetRequestBuilder(url)
    @JvmStatic fun post(url: String) = Rx3ANRequest.PostRequestBuilder(url)
    @JvmStatic fun put(url: String) = Rx3ANRequest.PostRequestBuilder(url, "PUT")
    @JvmStatic fun delete(url: String) = Rx3ANRequest.PostRequestBuilder(url, "DELETE")
    @JvmStatic fun patch(url: String) = Rx3ANRequest.PostRequestBuilder(url, "PATCH")
}
