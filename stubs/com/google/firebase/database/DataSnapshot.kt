// Stand-in for Firebase Realtime Database (com.google.firebase.database): in memory, not the real library.
package com.google.firebase.database

/** An immutable copy of the data at a location at the time of an event. */
class DataSnapshot internal constructor(private val reference: DatabaseReference, private val stored: Any?) {

    internal fun storedValue(): Any? = stored

    val key: String? get() = reference.key

    val ref: DatabaseReference get() = reference

    /** String, Long, Double, Boolean, Map<String, Object> or List<Object>; null when there is no data. */
    val value: Any? get() = ValueMapper.toPlain(stored)

    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.convert(stored, valueType)

    fun <T> getValue(t: GenericTypeIndicator<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return ValueMapper.convertType(stored, t.type) as T?
    }

    fun getValue(useExportFormat: Boolean): Any? = value

    val priority: Any? get() = null

    fun exists(): Boolean = stored != null

    fun child(path: String): DataSnapshot {
        val childRef = reference.child(path)
        var node: Any? = stored
        for (seg in com.google.firebase.database.core.Path(path).segments) node = (node as? Map<*, *>)?.get(seg)
        return DataSnapshot(childRef, node)
    }

    fun hasChild(path: String): Boolean = child(path).exists()

    fun hasChildren(): Boolean = (stored as? Map<*, *>)?.isNotEmpty() == true

    val childrenCount: Long get() = (stored as? Map<*, *>)?.size?.toLong() ?: 0L

    /** The direct children, in key order (as the database orders them by default). */
    val children: Iterable<DataSnapshot>
        get() {
            val map = stored as? Map<*, *> ?: return emptyList()
            return map.keys.map { it as String }.sortedWith(KEY_ORDER).map { DataSnapshot(reference.child(it), map[it]) }
        }

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"

    companion object {
        /** Integer-like keys first, numerically, then the rest as strings. */
        private val KEY_ORDER = Comparator<String> { a, b ->
            val ia = a.toLongOrNull()
            val ib = b.toLongOrNull()
            when {
                ia != null && ib != null -> ia.compareTo(ib)
                ia != null -> -1
                ib != null -> 1
                else -> a.compareTo(b)
            }
        }
    }
}

/** Reads a generic type: `object : GenericTypeIndicator<List<String>>() {}`. */
abstract class GenericTypeIndicator<T> {
    internal val type: java.lang.reflect.Type
        get() {
            val superType = javaClass.genericSuperclass as? java.lang.reflect.ParameterizedType
                ?: throw DatabaseException("Not a direct subclass of GenericTypeIndicator: ${javaClass.genericSuperclass}")
            return superType.actualTypeArguments[0]
        }
}

/** Listener for the value at a location. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** Why a listener was cancelled or a write failed. */
class DatabaseError private constructor(val code: Int, val message: String, val details: String = "") {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        const val DATA_STALE = -1
        const val OPERATION_FAILED = -2
        const val PERMISSION_DENIED = -3
        const val DISCONNECTED = -4
        const val EXPIRED_TOKEN = -6
        const val INVALID_TOKEN = -7
        const val MAX_RETRIES = -8
        const val OVERRIDDEN_BY_SET = -9
        const val UNAVAILABLE = -10
        const val USER_CODE_EXCEPTION = -11
        const val NETWORK_ERROR = -24
        const val WRITE_CANCELED = -25
        const val UNKNOWN_ERROR = -999

        @JvmStatic
        fun fromCode(code: Int): DatabaseError = DatabaseError(code, when (code) {
            PERMISSION_DENIED -> "Permission denied"
            DISCONNECTED -> "The operation had to be aborted due to a network disconnect"
            NETWORK_ERROR -> "The operation could not be performed due to a network error"
            else -> "Database error $code"
        })

        @JvmStatic
        fun fromException(e: Throwable): DatabaseError =
            DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + (e.message ?: e.toString()))
    }
}
