package com.caltalio.android.sdk.cointech.features.referral.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.databinding.DialogFragmentContactPermissionSdkBinding

/**
 * Explains why the contacts are read before the system permission is asked. A dialog the system
 * rebuilds (rotation, process restore) has no listener; its buttons go to the activity that opened it.
 */
class ContactPermissionDialogFragment(private val listener: OnContactPermissionListener? = null) : DialogFragment() {

    interface OnContactPermissionListener {
        fun onGrantPermissionClicked()
        fun onNotNowClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentContactPermissionSdkBinding.inflate(inflater, container, false)
        val listener = listener ?: activity as? OnContactPermissionListener
        binding.btnGrantPermission.setOnClickListener { listener?.onGrantPermissionClicked() }
        binding.btnNotNow.setOnClickListener { listener?.onNotNowClicked() }
        return binding.root
    }
}
