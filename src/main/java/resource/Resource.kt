package resource

/**
 * State of a piece of data being loaded: LOADING, SUCCESS or ERROR, with the data (if any) and a
 * message.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {

    enum class ResourceStatus {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> success(data: T?, message: String? = null): Resource<T> =
            Resource(ResourceStatus.SUCCESS, data, message)

        @JvmStatic
        fun <T> error(data: T?, message: String?): Resource<T> =
            Resource(ResourceStatus.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T?, message: String? = null): Resource<T> =
            Resource(ResourceStatus.LOADING, data, message)
    }
}
