/*
 * Declares a sealed base for main-thread coroutine dispatchers that also provide delays.
 */
package app.frame

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class FrameDispatcherBase : MainCoroutineDispatcher(), Delay
