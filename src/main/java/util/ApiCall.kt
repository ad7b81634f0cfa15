package util

import com.caltalio.krishe.rental.Utilities.NetworkUtils

/**
 * Runs a suspending server call only when the phone is online: offline runs doSomeWorkWithError,
 * and any Exception thrown by the call goes to doSomeWorkWithTry instead of the caller (the same
 * rule as TractorsRepository.apiCall).
 */
suspend fun apiCall(
    call: suspend () -> Unit,
    doSomeWorkWithError: () -> Unit,
    doSomeWorkWithTry: (Exception) -> Unit
) {
    if (!NetworkUtils.isInternetAvailable()) {
        doSomeWorkWithError()
        return
    }
    try {
        call()
    } catch (e: Exception) {
        doSomeWorkWithTry(e)
    }
}
