package errors

/**
 * A REST call that reached the server but failed: the HTTP status code (or the server's error
 * code) and its message.
 */
class ApiException(val code: Int, message: String?) : Exception(message) {

    fun code(): Int = code

    fun errorCode(): Int = code

    fun statusCode(): Int = code
}
