/*
 * Each call returns a new NotNullProperty delegate for a non-null type.
 */
package app.delegate

object LazyFactory {
    fun <T : Any> notNull(): Lazy<Any?, T> = NotNullProperty()
}
