/*
 * Wraps an array in an ArrayIterator.
 */
package kotlin.jvm.internal

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
