package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.caltalio.android.sdk.cointech.databinding.DialogImageSdkBinding
import com.caltalio.android.sdk.cointech.utils.loadImage
import com.caltalio.android.sdk.cointech.utils.openPlayStore

/**
 * Shows a campaign image; with [isClickable] a tap on it opens [clickUrl].
 */
class ImageDialog(
    context: Context,
    private val imageUrl: String,
    private val isClickable: Boolean = false,
    private val clickUrl: String? = null
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogImageSdkBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivImage.loadImage(imageUrl)
        binding.ivClose.setOnClickListener { dismiss() }
        if (isClickable && !clickUrl.isNullOrEmpty()) {
            binding.ivImage.setOnClickListener {
                openPlayStore(context, clickUrl)
                dismiss()
            }
        }
    }
}
