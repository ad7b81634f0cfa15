package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.krishe.rentalpartner.R

class LoadingDialogManager {

    // Dialog instance to manage the loading state
    private var loadingDialog: Dialog? = null

    /**
     * Displays a loading dialog using a custom layout.
     *
     * @param context The context in which the dialog will be shown.
     * @param isCancelable Determines if the dialog is cancellable by the user.
     */
    fun showLoading(
        context: Context,
        isCancelable: Boolean,
        isCanceledOnTouchOutside: Boolean = false,
        message: String = ""
    ) {
        // Dismiss any loading dialog that is still showing before creating a new one
        hideLoading()
        // Initialize the loading dialog with the provided context
        loadingDialog = Dialog(context).apply {
            // Remove the title bar from the dialog
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Set the custom loading layout
            setContentView(R.layout.custom_dialog_loading)
            // Set whether the dialog can be cancelled by pressing back or touching outside
            setCancelable(isCancelable)
            // Outside-touch cancellation follows isCancelable; isCanceledOnTouchOutside is not
            // applied, and message is not shown.
            setCanceledOnTouchOutside(isCancelable)
            // Show the loading dialog
            show()
        }
    }

    /**
     * Checks if the loading dialog is currently showing.
     *
     * @return true if the loading dialog is showing, otherwise false.
     */
    fun isLoadingShowing(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    /**
     * Hides the loading dialog if it is currently showing.
     */
    fun hideLoading() {
        // A dismissed-but-not-nulled dialog is left referenced; only a showing one is released.
        if (loadingDialog != null && isLoadingShowing()) {
            // Dismiss the loading dialog and clean up the reference
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
