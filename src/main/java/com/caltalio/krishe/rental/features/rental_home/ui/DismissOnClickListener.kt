/*
 * Closes the given AlertDialog when the view it is set on is clicked, whatever that view is.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissOnClickListener(
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
