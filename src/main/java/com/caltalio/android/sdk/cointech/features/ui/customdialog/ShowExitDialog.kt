package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.loadBanner

/**
 * Shows the back-press campaign at the bottom of the screen, or finishes the activity when there
 * is none to show.
 */
class ShowExitDialog(
    var activity: Activity, private val dialogChannelList: List<BaseCampaignChannel>
) {
    private lateinit var dialog: Dialog
    private lateinit var cancelBtn: Button
    private  lateinit var exitBtn: Button
    private  lateinit var textTitle: TextView
    private lateinit var dialogImage: ImageView

    init {
        dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_exit_sdk)

        dialog.setCancelable(false)

        cancelBtn = dialog.findViewById<Button>(R.id.cancel_btn)
        exitBtn = dialog.findViewById<Button>(R.id.exit_btn)
        textTitle = dialog.findViewById<TextView>(R.id.text_title)
        dialogImage = dialog.findViewById<ImageView>(R.id.dialog_image)

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val layoutParams = dialog.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM

        dialog.window?.attributes = layoutParams

        val displayMetrics = dialog.context.resources.displayMetrics

        val width = displayMetrics.widthPixels

        val height = displayMetrics.heightPixels

        // Half the screen height; on a 1920-pixel-tall display the window is 960 pixels high.
        val dialogWindowHeight = (height / 2)
        dialog.window?.setLayout(width, dialogWindowHeight)

        // Transparent window background so only the layout's own shape is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        showExitDialog(dialogChannelList)

    }

    private fun showExitDialog(dialogChannelList: List<BaseCampaignChannel>) {
        val backPressList = BaseCampaignChannel.getBackPressChannel(dialogChannelList)
        if (!backPressList.isNullOrEmpty()) {
            val channel = backPressList[0]
            // toString turns a null title or image URL into the text "null" rather than skipping
            // it.
            textTitle.text = channel.title.toString()
            dialogImage.loadBanner(channel.imageUrl.toString(), campaignChannel = channel)
            // Throws when visible is null; false finishes the activity without showing the dialog,
            // though the listeners are still attached.
            if (channel.visible!!) dialog.show() else activity.finish()
            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            exitBtn.setOnClickListener {
                dialog.dismiss()
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
