/*
 * Handles the reply to a patch OTP request: onNext stores the response, and onComplete acts on it
 * once the stream ends. On success it closes the dialog, selects the marker and shows its patch
 * order. It then saves the order through the presenter's interactor. If the save succeeds, it
 * copies the order's colour, actions and details into the marker information and redraws the
 * marker.
 */
package com.caltalio.krishe.rental.features.trips.ui

import android.content.DialogInterface
import android.widget.Toast

import com.caltalio.krishe.rental.models.MarkerInformation
import com.caltalio.krishe.rental.models.PatchOTPResponse
import com.google.android.gms.maps.model.Marker
import com.krishe.rentalpartner.R

import api.ApiObserver

class PatchOtpObserver(
    private val dialog: DialogInterface,
    private val presenter: TripsPresenter<*, *>,
    private val marker: Marker,
    private val information: MarkerInformation
) : ApiObserver {

    /**
     * Holds the value from onNext; if none arrives or the cast fails, onComplete reads this
     * default object instead.
     */
    private var response = PatchOTPResponse()

    override fun onNext(value: Any) {
        try {
            response = value as PatchOTPResponse
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onComplete() {
        try {
            if (response.isSuccessful) {
                dialog.dismiss()
                presenter.view!!.selectMarker(marker)

                presenter.view!!.showPatchOrder(response.plotOrderDetails!!)

                // The save is keyed by the view's selected date and the marker's id; the marker is
                // redrawn only when the save returns true.
                if (!presenter.interactor.updatePatchOrder(presenter.view!!.getSelectedDate(), information.id, response.plotOrderDetails!!))
                    Toast.makeText(presenter.view!!.getContext(), "Unable to save, Please try again", Toast.LENGTH_SHORT).show()
                else {
                    information.colors = response.plotOrderDetails!!.color
                    information.actions = response.plotOrderDetails!!.action
                    information.plotOrderDetails = response.plotOrderDetails
                    presenter.view!!.updateMarker(marker, information)
                }
            }
            // The server message is shown whether or not the update succeeded
            if (response.message != null)
                presenter.showToast(response.message, presenter.view!!.getContext())
            else {
                val errorMessage = presenter.view!!.getContext().getString(R.string.general_error_message)
                presenter.showToast(errorMessage, presenter.view!!.getContext())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        presenter.showToast(e.message, presenter.view!!.getContext())
    }
}
