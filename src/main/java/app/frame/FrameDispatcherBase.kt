package app.frame

import coroutines.CoroutineContextHolder
import coroutines.ProgressDialogFragment2

/**
 * Sealed, so every subclass has to be declared in this module.
 */
sealed class FrameDispatcherBase : CoroutineContextHolder(), ProgressDialogFragment2
