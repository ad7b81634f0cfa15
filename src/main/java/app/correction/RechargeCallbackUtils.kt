package app.correction

object RechargeCallbackUtils {

    // Does nothing with the given callbacks.
    @JvmStatic
    fun bindCallbacks(callbacks: RechargeDialogFragment.Callbacks) {
    }
}
