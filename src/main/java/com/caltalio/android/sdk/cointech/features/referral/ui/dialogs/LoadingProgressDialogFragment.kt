package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.caltalio.android.sdk.cointech.databinding.DialogLoadingMapsDialogSdkBinding

/**
 * Full-screen, non-cancelable progress shown while a referral call runs.
 */
class LoadingProgressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DialogLoadingMapsDialogSdkBinding.inflate(inflater, container, false).root
    }

    companion object {
        const val TAG = "LoadingProgressDialogFragment"

        /** Shows the dialog at once (so a second call sees it added) unless it is already there. */
        fun showDialog(dialog: LoadingProgressDialogFragment, fragmentManager: FragmentManager) {
            if (!dialog.isAdded && fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved) {
                dialog.showNow(fragmentManager, TAG)
            }
        }

        fun hideDialog(dialog: LoadingProgressDialogFragment) {
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
