/*
 * Host callbacks for the feedback dialog: shown, dismissed, and the WindowManager it uses for
 * display metrics.
 */
package app.feedback

import android.view.WindowManager

interface RealtimeFeedbackListener {
    fun onDialogDismissed()
    fun onDialogShown()
    fun getWindowManager2(): WindowManager
}
