package app.network

import java.io.Serializable
import uf.c

/**
 * Generic envelope with status, message and data keys; message and data stay null when absent.
 */
open class ApiResponse2<T> : Serializable {
    @c(value = "status")
    var isStatus: Boolean = false

    @c(value = "message")
    var message: String? = null

    @c(value = "data")
    var data: T? = null

}
