package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.CompletedExceptionally
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs the block on the caller's thread before any dispatch; wrapped is what the block receives
 * and what gets the final result.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val wrapped = probeCoroutineCreated(completion)
    val result = try {
        val ctx = completion.context
        // updateThreadContext is given the context before the call and restoreThreadContext gets back the returned value in
        // finally, so that restore happens even when the block throws.
        val oldValue = updateThreadContext(ctx, null)
        try {
            (this as (R, Continuation<T>) -> Any?)(receiver, wrapped)
        } finally {
            restoreThreadContext(ctx, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is delivered through wrapped instead of propagating to the caller.
        wrapped.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, it resumes wrapped itself later, so only an immediate result is
    // forwarded here.
    if (result !== COROUTINE_SUSPENDED) {
        wrapped.resumeWith(Result.success(result as T))
    }
}

/**
 * Returns either COROUTINE_SUSPENDED or the final value; an exception from the block is rethrown
 * to the caller rather than resumed.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> ScopeCoroutine<T>.runUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {

        (block as (R, Continuation<T>) -> Any?)(receiver, this as Continuation<T>)
    } catch (e: Throwable) {
        // The thrown exception is wrapped in CompletedExceptionally so it flows through makeCompletingOnce like any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    when(state) {
        // This makeCompletingOnce state also yields COROUTINE_SUSPENDED.
        COMPLETING_WAITING_CHILDREN -> {

            return COROUTINE_SUSPENDED
        }
        is CompletedExceptionally -> {
            val exception = state.cause
            val continuation = this.uCont as? CoroutineStackFrame
            // The exception goes through recoverFromStackFrame only when RECOVER_STACK_TRACES is true and uCont is a CoroutineStackFrame;
            // otherwise it is thrown as it is.
            throw if (RECOVER_STACK_TRACES && continuation != null) {
                recoverFromStackFrame(exception, continuation)
            } else {
                exception
            }
        }
        else -> {

            return unboxState(state)
        }
    }
}
