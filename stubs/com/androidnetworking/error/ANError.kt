// Stand-in for Fast Android Networking (com.androidnetworking): a small client on OkHttp, not the real library.
package com.androidnetworking.error

/** A failed request: errorCode is the HTTP status (0 when there was no response), errorBody its body. */
class ANError : Exception {
    var errorCode: Int = 0
    var errorBody: String? = null
    var errorDetail: String? = null

    constructor(message: String?) : super(message)
    constructor(cause: Throwable) : super(cause) { errorDetail = CONNECTION_ERROR }

    companion object {
        const val CONNECTION_ERROR = "connectionError"
        const val RESPONSE_FROM_SERVER_ERROR = "responseFromServerError"
        const val PARSE_ERROR = "parseError"
    }
}
