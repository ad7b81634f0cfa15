/*
 * Presenter contract adding view attach and detach to LifecyclePresenter.
 */
package app.mvp

import app.base.LifecyclePresenter

interface MvpPresenter<V : MvpView, I : MvpModel> : LifecyclePresenter {
    fun onDetach()
    fun attachView(mvpView: V)
}
