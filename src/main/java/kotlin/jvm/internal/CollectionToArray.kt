/*
 * Builds Object arrays from a collection's iterator. The array is sized from size, then grown or
 * trimmed when the iterator yields more or fewer elements than that.
 */
package kotlin.jvm.internal

import java.util.Objects

private val EMPTY = arrayOfNulls<Any?>(0)

@Suppress("UNCHECKED_CAST")
public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    // Empty input returns the one shared EMPTY array rather than a new one.
    if (size == 0) return EMPTY
    val it = iterator()
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Need to grow array
            var ns = ((i * 3 + 1) ushr 1) // ~1.5x
            if (ns <= i) {
                if (i < (Int.MAX_VALUE - 2))
                    ns = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }
            result = result.copyOf(ns)
        } else if (!it.hasNext()) {
            // Need to trim array
            return result.copyOf(i)
        }
    }
}

/**
 * Fills the given array when it is large enough, and otherwise a new array of its component type.
 * When the given array has room to spare, the slot after the last element is set to null; an empty
 * input only nulls slot 0.
 */
@Suppress("UNCHECKED_CAST")
public fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    Objects.requireNonNull(array)
    val size = size
    if (size == 0) {
        if (array.size > 0)
            array[0] = null
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.size > 0)
            array[0] = null
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Need to grow array
            var ns = ((i * 3 + 1) ushr 1) // ~1.5x
            if (ns <= i) {
                if (i < (Int.MAX_VALUE - 2))
                    ns = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }
            result = result.copyOf(ns)
        } else if (!it.hasNext()) {
            // Need to trim array
            if (result === array) {
                array[i] = null
                return array
            }
            // A new or grown array is trimmed to the number of elements read.
            return result.copyOf(i)
        }
    }
}
