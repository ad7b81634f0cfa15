package app.base

/**
 * Screen lifecycle calls a presenter receives from its view.
 */
interface LifecyclePresenter {
    fun onCreate()
    fun onResume()
    fun onPause() {}
}
