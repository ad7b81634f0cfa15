package com.caltalio.android.sdk.cointech.features.wallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.caltalio.android.sdk.cointech.databinding.DialogCongratsSdkBinding

/**
 * Tells the user the offer was claimed; the button (or closing the dialog) calls [onDoneClick].
 */
class OfferSuccessDialog(context: Context, private val onDoneClick: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCongratsSdkBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        binding.btnOk.setOnClickListener {
            dismiss()
            onDoneClick()
        }
    }
}
