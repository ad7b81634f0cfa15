package com.caltalio.android.sdk.cointech.features.wallet.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.caltalio.android.sdk.cointech.databinding.CustomDialogLoadingSdkBinding

/**
 * A progress dialog for the wallet screens; one dialog at a time, a new show replaces the last.
 */
class CustomProgressDialog {

    private var dialog: Dialog? = null

    fun showProgress(context: Context, isCancelable: Boolean) {
        hideProgress()
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val binding = CustomDialogLoadingSdkBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            setContentView(binding.root)
            setCancelable(isCancelable)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideProgress() {
        dialog?.let {
            try {
                if (it.isShowing) it.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        dialog = null
    }
}
