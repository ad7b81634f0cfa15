/*
 * Default presenter holding an interactor and a nullable view: attachView sets it, onDetach clears
 * it, other hooks do nothing.
 */
package app.mvp

open class BasePresenter<V : MvpView, I : MvpModel> (mvpInteractor: I) : MvpPresenter<V,I> {
     open val interactor: I = mvpInteractor
     open var view: V? = null
    override fun onCreate() {

    }
    override fun onDetach() {
        view = null
    }
    override fun onResume() {

    }
    override fun attachView(mvpView: V) {
        view = mvpView
    }
}
