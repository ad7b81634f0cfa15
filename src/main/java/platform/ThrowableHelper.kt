package platform

/**
 * Platform helper for throwables: records [exception] as suppressed by [cause]. Subclasses pick
 * the way by SDK level.
 */
open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
