/*
 * Declares the presenter for the servicing screen on top of MvpPresenter, bound to a ServicingView
 * and a ServicingModel, with each operation keyed by a tractor id.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.content.Context
import app.mvp.MvpPresenter

interface ServicingController<V : ServicingView, I : ServicingModel> : MvpPresenter<V, I> {
    fun deleteServicing(tractorId: Int)

    fun markServicingDone(tractorId: Int)

    fun loadServicing(tractorId: Int)

    fun onServiceSelected(tractorId: Int)

    fun syncServicings(context: Context?)

    fun fetchServicing(tractorId: Int)

    fun clearData()

    fun shouldFetch(context: Context?, tractorId: Int): Boolean
}
