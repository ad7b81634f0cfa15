package app.coroutines

import al.g2_2
import al.s0_2
import al.y_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.e_2
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.internal.d0_2
import kotlinx.coroutines.internal.e0_2
import kotlinx.coroutines.internal.j0_2

/**
 * Runs the block on the caller's thread before any dispatch; wrapped is what the block receives
 * and what gets the final result.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val wrapped = h_2.a(completion)
    val result = try {
        val ctx = completion.context
        // j0_2 is given the context before the call and j0_2.a gets back the returned value in
        // finally, so that restore happens even when the block throws.
        val oldValue = j0_2.c(ctx, null)
        try {
            (this as (R, Continuation<T>) -> Any?)(receiver, wrapped)
        } finally {
            j0_2.a(ctx, oldValue)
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
public fun <T, R> d0_2<T>.runUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {

        (block as (R, Continuation<T>) -> Any?)(receiver, this as Continuation<T>)
    } catch (e: Throwable) {
        // The thrown exception is wrapped in y_2 so it flows through i0 like any other result.
        y_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = i0(result)
    when(state) {
        // This i0 state also yields COROUTINE_SUSPENDED.
        g2_2.b -> {

            return COROUTINE_SUSPENDED
        }
        is y_2 -> {
            val exception = state.a
            val continuation = this.j as? e_2
            // The exception goes through e0_2.a only when s0_2.d() is true and j is an e_2;
            // otherwise it is thrown as it is.
            throw if (s0_2.d() && continuation != null) {
                e0_2.a(exception, continuation)
            } else {
                exception
            }
        }
        else -> {

            return g2_2.h(state)
        }
    }
}
