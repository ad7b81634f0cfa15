/*
 * Host callbacks for the dialog's visibility, plus an optional WindowManager.
 */
package app.feedback2

import android.view.WindowManager

interface TripsFeedbackListener {
    fun onDialogShown()
    fun onDialogDismissed()
    fun getWindowManager3(): WindowManager?
}
