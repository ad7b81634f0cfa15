/*
 * Empty open implementation of MvpModel for interactors to extend.
 */
package app.mvp

open class MvpInteractorImpl : MvpModel {
}
