/*
 * Starts a coroutine by intercepting its continuation and resuming it cancellably with Unit. Any
 * exception thrown while starting is reported to the completion continuation and then thrown
 * again.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Declared as returning Nothing because it throws e after failing this continuation, so both the
 * completion and the caller see the exception.
 */
private fun Continuation<*>.resumeWithException(e: Throwable): Nothing {
    resumeWith(Result.failure(e))
    throw e
}

public fun Continuation<Unit>.startCancellable(
    completion: Continuation<*>
) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Creates the coroutine unintercepted, intercepts it, then resumes it with Unit; onCancellation is
 * passed along to resumeCancellableWith unchanged.
 */
public fun <R, T> (suspend R.() -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(
            Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
