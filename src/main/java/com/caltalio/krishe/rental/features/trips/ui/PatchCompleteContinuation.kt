/*
 * After a patch operation completes, closes the dialog. For delete, label or area-unit operations
 * it finishes or refreshes the activity; any other operation dismisses replayAdapter.
 */
package com.caltalio.krishe.rental.features.trips.ui

internal fun TripsActivity.handlePatchComplete(operationName: String) {
        dismissDialog()
        if (operationName == TripsActivity.deleteAction
            || operationName == TripsActivity.labelAction
            || operationName == TripsActivity.areaUnitKey
        ) {
            if (TripsActivity.isFinishEnabled) {
                finish()
            } else refreshTripState()
        } else {
            replayAdapter?.dismiss()
        }
    }
