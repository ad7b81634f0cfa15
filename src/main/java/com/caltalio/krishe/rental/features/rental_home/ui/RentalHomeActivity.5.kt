package com.caltalio.krishe.rental.features.rental_home.ui

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import databinding.ActivityRentalHomeBinding
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import app.correction.RechargeDialogFragment
import app.remote2.AppConstants
import campaign.CampaignDialog
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R
import org.json.JSONObject
import location.LocationProvider
import logging.Logger

class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener,
    YoutubeDialog2.PlayerListener, RechargeDialogFragment.Callbacks {

    private lateinit var binding: ActivityRentalHomeBinding

    private lateinit var viewModel: RentalViewModel

    private var selectedTractor: RentalTractor? = null

    private var selectedTractorId: Int? = null

    private var tractorList: List<RentalTractor>? = null

    private var hasDeviceLink: Boolean = false

    private var isDataRequested: Boolean = false

    private var isScreenActive: Boolean = false

    private var isInitialized: Boolean = false

    private var pendingMessage: String? = null

    private var pendingRunnable: Runnable? = null

    private var screenName: String = "home_screen"

    private val cacheKey: String

    private var homeCampaign: BaseCampaignChannel? = null


    private val handler = Handler(Looper.getMainLooper())


    private var activeListener: LocationProvider? = null


    private fun showCampaignIfVisible(shouldOverrideVisibility: Boolean) {
        val campaign = homeCampaign ?: return
        // An active campaign is shown when it is marked visible or when the caller forces it. Both
        // the campaign's visible flag and selectedTractor must be non-null here.
        if (campaign.visible!! || shouldOverrideVisibility) {
            if (selectedTractor!!.simha_tractor != null) {
                viewModel.sendCampaignChannel(homeCampaign)
                val devicePk = selectedTractor!!.simha_tractor!!.device_pk
                CampaignDialog(
                    this,
                    homeCampaign!!,
                    devicePk,
                    UtilityFunctions.findTractorByDevicePk(devicePk, this)!!.id
                ).show()
                // The shown count goes up only after a dialog has actually been built, so tractors
                // without simha data never count toward it.
                SdkPreferenceUtil.incrementCampaignCount()
            }
        }
    }



    private fun onLoadingChanged(shouldShow: Boolean?) {
        // This hides loading when shouldShow is true, the opposite of what the parameter name
        // says. A null value throws.
        if (shouldShow!!) hideLoading()
    }

    private fun onRefreshingChanged(shouldShow: Boolean?) {
        // The refresh action is hidden while a refresh is in progress. It does nothing until the
        // menu has been created.
        menu?.findItem(R.id.action_refresh)?.setVisible(!shouldShow!!)
    }

    private var menu: Menu? = null

    private fun onAlertListChanged(alertSummary: List<AlertSummary>?) {
        viewModel.computeMonthlyServicing(alertSummary)
    }

    private fun onDaySummaryChanged(daySummary: DaySummary?) {
        if (daySummary != null) showDaySummary(daySummary)
        else resetDashboardValues()
    }

    private fun onRentalListChanged(rentalList: List<RentalTractor>?) {
        viewModel.computeMonthlyFuel(rentalList)
    }

    /**
     * Both the screen field and the shared AppConstants copy are updated before anything else
     * reads them. A null tractor throws at the id access.
     */
    private fun onSelectedTractorChanged(tractor: RentalTractor?) {
        selectedTractor = tractor
        AppConstants.selectedTractor = tractor
        AppConstants.defaultSpanCount = tractor!!.id
        // Pages to the selected tractor only when the list is loaded and non-empty. A tractor
        // missing from the list gives index -1.
        tractorList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.viewPager.setCurrentItem(list.indexOf(selectedTractor))
        }

        val simha = selectedTractor?.simha_tractor
        if (simha != null) {
            binding.layoutEngineAndDevice.cardMain.visible()
            showCampaignIfVisible(false)
            selectedTractorId = tractor.id
            selectedTractorId = tractor.id
            updateUnreadBadge()

            val mask = simha.app_mask_flags!!
            // A fuel mask of 0 means the device has no fuel reading, so the gauge switches to its
            // not-supported background and the numbers are hidden. Nothing restores them when a
            // later tractor does support fuel.
            if (mask.fuel == 0) {
                binding.layoutEngineAndDevice.fuelLabel.visibility = View.GONE
                binding.layoutEngineAndDevice.fuelGauge.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_fuel_gauge_not_supported)
                binding.layoutEngineAndDevice.fuelLevel.visibility = View.INVISIBLE
                binding.layoutEngineAndDevice.fuelUnit.visibility = View.INVISIBLE
                binding.layoutEngineAndDevice.fuelPercent.visibility = View.INVISIBLE
            }

            // The initial-load flag is raised only when a device link exists. Tractors without
            // simha data clear it in the else branch.
            if (hasDeviceLink) viewModel.isInitialLoad.value = true
            // The old listener is detached before the new one starts, so updates from the
            // previously selected device stop reaching the screen.
            viewModel.detachFirebaseListener()
            viewModel.startListening(simha, cacheKey)
            viewModel.fetchDatesWithPatches(simha.device_pk)
            viewModel.fetchHistory(this, simha.device_pk)
        } else {
            binding.layoutEngineAndDevice.cardMain.gone()
            viewModel.isInitialLoad.value = false
        }

        // Runs for every selection, with or without a device, so no stale status or state carries
        // over from the previous tractor.
        binding.layoutEngineAndDevice.statusText.text = ""
        resetState()
        updateAccountingTip()
    }

    private fun onJsonReceived(json: JSONObject?) {
        updateWithRealtimeData(json)
    }

    private fun onPopupCloseClick(popupWindow: Dialog, view: View) {
        popupWindow.dismiss()
    }

    private fun onCameraPermissionDialogClick(dialog: DialogInterface, which: Int) {
        // From API 23 a refused request with no rationale means "don't ask again", so the only
        // path left is the app settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                dialog.dismiss()
                openAppSettings()
            } else {
                dialog.dismiss()
                handleCameraAction()
            }
        }
        // Dismisses again on every path, so older API levels also close the dialog.
        dialog.dismiss()
    }

    private fun onDialogDismissClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

    private fun onIssueRegistered(issueRegistered: String?) {
        when {
            // An empty value means there is no result to report. A null value throws here.
            issueRegistered!!.isEmpty() -> { /* ignore */
            }
            issueRegistered == "successful" -> Toast.makeText(
                this,
                getString(R.string.issue_registered),
                Toast.LENGTH_SHORT
            ).show()
            issueRegistered == "unsuccessful" -> Toast.makeText(
                this,
                getString(R.string.unable_to_register_issue),
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(this, issueRegistered, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showNotificationPopup() {
        val popupDialog = Dialog(this)
        val category: String?
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.setContentView(R.layout.notification_popup)
        category = intent.getStringExtra("CATEGORY")
        val colorBanner = popupDialog.findViewById<RelativeLayout>(R.id.notification_popup_color_band)
        val categoryHeading = popupDialog.findViewById<TextView>(R.id.notification_popup_category)
        val categoryIcon = popupDialog.findViewById<ImageView>(R.id.notification_icon)
        val notificationDate = popupDialog.findViewById<TextView>(R.id.date_notification_popup)
        val notificationTime =
            popupDialog.findViewById<TextView>(R.id.time_notification_popup)
        val otherImageView =
            popupDialog.findViewById<ImageView>(R.id.iv_other_notification_image)
        val playIcon = popupDialog.findViewById<ImageView>(R.id.iv_play_arrow)
        val videoLinkContainer = popupDialog.findViewById<FrameLayout>(R.id.container_link)

        // The CATEGORY extra selects the heading, icon and banner colour. Unknown or missing
        // categories fall back to the TITLE extra.
        when (category) {
            "0" -> {
                categoryHeading.setText(R.string.notification_popup_security_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "1" -> {
                categoryHeading.setText(R.string.notification_popup_health_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_health)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_health))
            }
            "2" -> {
                categoryHeading.setText(R.string.notification_popup_activity_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_activity)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_activity))
            }
            "3" -> {
                categoryHeading.setText(R.string.notification_popup_subscription_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "4" -> {
                categoryHeading.text = getString(R.string.notification_popup_other)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                // Because && binds tighter than ||, the hasExtra check guards only the "image"
                // comparison. A "video" type matches even without the extra being checked, and a
                // missing extra makes both equals calls false.
                if (intent.hasExtra("MSG_TYPE") && intent.getStringExtra("MSG_TYPE").equals("image", ignoreCase = true) ||
                    intent.getStringExtra("MSG_TYPE").equals("video", ignoreCase = true)
                ) {
                    videoLinkContainer.visibility = View.VISIBLE
                    val fileName = intent.getStringExtra("LINK")
                    Logger.debug("Image file path %s", fileName)
                    // Decodes the file at the LINK path. If the file can't be decoded this yields
                    // null, and the image view is simply left empty.
                    val imageFromStorage = BitmapFactory.decodeFile(fileName)
                    otherImageView.setImageBitmap(imageFromStorage)
                    // The play overlay stays visible for video and is hidden only for images.
                    if (intent.getStringExtra("MSG_TYPE").equals("image", ignoreCase = true)) playIcon.visibility = View.GONE
                }
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "5" -> {
                categoryHeading.setText(R.string.notification_popup_order_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_activity)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_activity))
            }
            else -> {
                categoryHeading.text = intent.getStringExtra("TITLE")
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
        }

        val notificationMessage =
            popupDialog.findViewById<TextView>(R.id.notification_text)
        // MESSAGE is rendered as HTML markup, not as plain text.
        notificationMessage.text = Html.fromHtml(intent.getStringExtra("MESSAGE"))

        val closeButton = popupDialog.findViewById<ImageButton>(R.id.close_popup_button)
        closeButton.setOnClickListener { onPopupCloseClick(popupDialog, it) }

        val time = intent.getStringExtra("TIME")!!
        // Searches for the space only in the last ten characters, so the date part may itself
        // contain spaces. Fewer than ten characters gives a negative start index, which indexOf
        // treats as zero, and no space at all gives -1, which makes the substring call throw.
        val indexOfWhiteSpace = time.indexOf(' ', time.length - 10)
        // Everything before that space is shown as the date and everything after it as the time.
        // For "12 Mar 2021 10:30 AM" the last ten characters are "1 10:30 AM", the split falls
        // before "10:30", and the date is "12 Mar 2021".
        val updatedDate = time.substring(0, indexOfWhiteSpace)
        val updatedTime = time.substring(indexOfWhiteSpace + 1, time.length)
        notificationDate.text = getString(R.string.date_label) + " " + ":" + " " + updatedDate
        notificationTime.text = getString(R.string.time_label) + " " + ":" + " " + updatedTime

        // The popup can't be cancelled by back or an outside touch, so the close button is the
        // only way out.
        popupDialog.setCancelable(false)
        popupDialog.show()
        val window = popupDialog.window
        // The width is set after show(), because the dialog's window layout is applied once it is
        // shown.
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }




    private val campaignChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private var campaignListener: DataListener<BaseCampaignChannel>? = null
}
