/*
 * Declares the callbacks a servicing screen gives its presenter. They cover messages and errors by
 * resource id, loading and progress, navigation, finishing, showing a tractor's servicing details,
 * and a click handler for marking service complete.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.content.Context
import android.view.View
import com.caltalio.krishe.rental.models.ServicingDetails
import app.mvp.MvpView

interface ServicingView : MvpView {
    fun _getApplicationContext(): Context?

    fun showServicingError(rid: Int)

    fun showServicingItem(tractorId: Int)

    /**
     * Redeclared from MvpView, still taking a resource id.
     */
    override fun showLoading(rid: Int)

    fun hideProgress()

    fun finishView()

    fun navigateTo(cls: Class<*>)
    fun showServicingDetails(servicingDetails: ServicingDetails?)

    /**
     * Receives the stored phone number as a Long.
     */
    fun showTimestamp(phone: Long)

    fun showMessageRes(rid: Int)
    fun onServiceCompleteClicked(view: View)
}
