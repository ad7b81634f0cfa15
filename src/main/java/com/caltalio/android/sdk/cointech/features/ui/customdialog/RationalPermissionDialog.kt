package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogRationalPermissionSdkBinding

/**
 * Non-cancelable rationale dialog; the listener gets true for the positive button and false for
 * the negative one and must dismiss the dialog itself.
 */
class RationalPermissionDialog(
    contextA: Context,
    private val explanation: String,
    private val permissionIcon: Drawable?,
    private val rationalDialogListener: (DialogInterface, Boolean) -> Unit
) :
    AlertDialog(contextA, R.style.CustomAlertDialog) {

    lateinit var binding: DialogRationalPermissionSdkBinding

    private fun initView() {
        // Back presses and outside taps are ignored, so only the two buttons can end the dialog.
        setCancelable(false)
        binding.tvPositive.setOnClickListener {
            rationalDialogListener.invoke(this, true)
        }

        binding.tvNegative.setOnClickListener {
            rationalDialogListener.invoke(this, false)
        }
        binding.permissionIcon.setImageDrawable(permissionIcon)
        binding.tvExplanation.text = explanation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which reads it; onCreate runs once per show.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_rational_permission_sdk,
            null,
            false
        )
        setContentView(binding.root)
        initView()
    }
}
