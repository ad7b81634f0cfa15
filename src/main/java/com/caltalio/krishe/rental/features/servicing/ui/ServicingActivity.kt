/*
 * Shows one tractor's servicing status. The tractor comes from a DEVICE_ID extra, or from a
 * stored-tractor lookup when that extra is absent. The screen then either loads the service
 * progress or shows a prompt to enter the last service date. Button handlers check a demo-user
 * flag and usually network state, then pass the work to the presenter. The presenter calls back
 * through the ServicingView overrides, which update the progress bar, the hours text, the complete
 * button, snackbars and the information dialog. presenter must already be set before onCreate,
 * because onCreate dereferences it with !! straight after binding the views.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.EditTractorProfileActivity
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.servicing.ui.dialogs.ServicingInformationDialog
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.OnsiteServiceDashboard
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.RegisterOnsiteService
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import com.caltalio.krishe.rental.models.ServicingDetails
import com.caltalio.krishe.rental.models.Tractor
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import java.util.Locale
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import logging.Logger

class ServicingActivity : ServicingActivityBase(), ServicingView {

    @JvmField
    @BindView(R.id.backButton)
    var backButton: ImageButton? = null

    @JvmField
    @BindView(R.id.containerServiceProgress)
    var containerServiceProgress: FrameLayout? = null

    @JvmField
    @BindView(R.id.enterServicingButton)
    var enterServicingButton: AppCompatButton? = null

    @JvmField
    @BindView(R.id.hoursToService)
    var hoursToService: TextView? = null

    @JvmField
    @BindView(R.id.onsiteServiceButton)
    var onsiteServiceButton: Button? = null

    @JvmField
    @BindView(R.id.progressBar)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.serviceCompleteButton)
    var serviceCompleteButton: Button? = null

    @JvmField
    @BindView(R.id.servicingDatePrompt)
    var servicingDatePrompt: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tractorImage)
    var tractorImage: ImageView? = null

    @JvmField
    @BindView(R.id.tractorModel)
    var tractorModel: TextView? = null

    @JvmField
    @BindView(R.id.tractorName)
    var tractorName: TextView? = null

    @JvmField
    @BindView(R.id.tvRequestCallback)
    var tvRequestCallback: TextView? = null

    /**
     * Not assigned in this class. It is attached to this view in onCreate and cleared in
     * onDestroy.
     */
    @JvmField
    var presenter: ServicingPresenter<ServicingView, ServicingModel>? = null
    /**
     * Holds the most recent progress snackbar so that hideLoading can dismiss it.
     */
    private var loadingSnackbar: Snackbar? = null

    private var preferences: UserPreferences? = null

    /**
     * Set once in onCreate. Most handlers dereference it with !!.
     */
    private var tractor: Tractor? = null

    /**
     * Kept so that showServicingDetails can fill in the dialog when the presenter's result arrives
     * later.
     */
    private var informationDialog: ServicingInformationDialog? = null

    private fun showServicingInformationDialog() {
        informationDialog = ServicingInformationDialog(this).apply { show() }
    }

    /**
     * Online, it calls markServicingDone and then deleteServicing with the tractor id. Offline, it
     * only chooses which snackbar to show. In both cases the onsite button visibility is then set
     * from the make.
     */
    private fun loadServicingStatus() {
        presenter!!.markServicingDone(tractor!!.id)

        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            presenter!!.deleteServicing(tractor!!.id)
        } else {

            // When shouldFetch is true, the user is told no local records exist; otherwise the
            // plain no-internet message is shown.
            if (presenter!!.shouldFetch(applicationContext, tractor!!.id)) {
                UiUtils.showMessage(
                    findViewById(android.R.id.content),
                    getString(R.string.no_service_records_found_locally), false
                )
            } else {
                UiUtils.showMessage(
                    findViewById<View>(android.R.id.content),
                    getString(R.string.no_internet_snackbar), false
                )
            }
        }


        // A null make is treated as no match. Matching is a case-insensitive substring check, so
        // "Mahindra & Mahindra" also shows the onsite service button.
        val make = tractor!!.make?.lowercase(Locale.getDefault()) ?: ""

        onsiteServiceButton!!.visibility = if (make.contains("mahindra")) View.VISIBLE else View.GONE
    }

    private fun openServicingHistory() {
        // The history screen receives the tractor's id under the TRACTOR_ID extra.
        startActivity(Intent(this, ServicingHistory::class.java).putExtra("TRACTOR_ID", tractor!!.id))
    }

    private fun onEnterServicingClicked(view: View) {
        // The demo flag lives in default shared preferences, and a missing key counts as a
        // non-demo user. The same read is repeated in each gated handler.
        val isDemoUser = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        ).getBoolean("com.caltalio.traclytics.DEMO_USER", false)
        if (isDemoUser) {

            UiUtils.showMessage(
                findViewById(android.R.id.content),
                getString(R.string.demo_feature_missing), false
            )
        } else {
            val i = Intent(this, EditTractorProfileActivity::class.java)
            startActivity(i)
        }
    }

    /**
     * Fetches by device_pk, not by the tractor id used in the other presenter calls.
     */
    private fun onRequestCallConfirmed(dialog: DialogInterface, which: Int) {
        if (UtilityFunctions.isNetworkConnected(activityContext)) {
            presenter!!.fetchServicing(tractor!!.device_pk)
        } else {
            showMessage(getString(R.string.no_internet_snackbar))
        }
    }

    private fun onRequestCallDismissed(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    private fun onServiceCompleteConfirmed(dialog: DialogInterface, which: Int) {
        val isDemoUser = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        ).getBoolean("com.caltalio.traclytics.DEMO_USER", false)
        if (isDemoUser) {
            UiUtils.showMessage(
                findViewById(android.R.id.content),
                getString(R.string.demo_feature_missing), false
            )
        } else {
            presenter!!.onServiceSelected(tractor!!.id)
        }

    }

    private fun onServiceCompleteDismissed(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()

    }

    private fun updateProgress(progress: Int) {

        // The two-argument animated setProgress only exists from API N onward, so older devices
        // set the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar!!.setProgress(progress, true)
        } else {
            progressBar!!.progress = progress
        }
    }

    /**
     * Disables the complete button and greys its text. finishView reverses both.
     */
    override fun hideProgress() {
        serviceCompleteButton!!.setEnabled(false)
        Logger.log("Button disabled")
        serviceCompleteButton!!
                .setTextColor(
                        resources.getColor(R.color.color_md_grey_500))

    }

    /**
     * Only replaces the progress bar's maximum with the value given.
     */
    override fun showServicingError(defaultPageSize: Int) {
        progressBar!!.max = defaultPageSize
    }

    override fun navigateTo(cls: Class<*>) {
        val i = Intent(this@ServicingActivity, cls)
        startActivity(i)
    }

    /**
     * Does nothing when showLoading has never run.
     */
    override fun hideLoading() {
        if (loadingSnackbar != null) loadingSnackbar!!.dismiss()
    }

    override fun finishView() {
        serviceCompleteButton!!.setEnabled(true)
        Logger.log("Button Enabled")
        serviceCompleteButton!!
                .setTextColor(
                        resources.getColor(R.color.color_md_grey_50))
    }

    /**
     * Shows the value as text and moves the bar. For example, 120 with a max of 250 displays "120"
     * and fills about half the bar.
     */
    override fun showMessageRes(progress: Int) {

        hoursToService!!.text = progress.toString()
        updateProgress(progress)
    }

    /**
     * When this activity is the task root, back opens SplashActivity instead of leaving. This
     * branch does not finish the activity itself.
     */
    override fun onBackPressed() {

        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))

        } else
            super.onBackPressed()
    }

    /**
     * The checks run in order: demo user, then network, then onsite state. Registered and logged
     * in opens the dashboard; registered only goes through showTimestamp; neither asks the
     * presenter to syncServicings.
     */
    fun onBookButtonClicked(view: View) {
        // Onsite service flags are stored per tractor, keyed with the tractor prefix
        val isRegistered = preferences!!.getBoolean("${AppConstants.defaultSpanCount}mm_is_reg", false)
        val isLoggedIn = preferences!!.getBoolean("${AppConstants.defaultSpanCount}mm_is_login", false)
        val isDemoUser = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        ).getBoolean("com.caltalio.traclytics.DEMO_USER", false)
        if (isDemoUser) {
            UiUtils.showMessage(findViewById(android.R.id.content), getString(R.string.demo_feature_missing), false)
        } else if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            if (isRegistered && isLoggedIn) {
                startActivity(Intent(this, OnsiteServiceDashboard::class.java))
            }
            else if (isRegistered){
                // Kotlin evaluates the default argument on every call, so pendingMessage must be
                // non-null and numeric even when mm_phone is stored. Unlike the flags above, this
                // key has no prefix.
                val phone = preferences!!.getLong("mm_phone", AppConstants.pendingMessage!!.toLong())
                // showTimestamp re-reads the login flag, which is false here, so this always leads
                // to RegisterOnsiteService.
                showTimestamp(phone)
            }

            else
                presenter!!.syncServicings(applicationContext)
        } else {
            showMessage(R.string.no_internet_snackbar)
        }
    }

    public fun onClickBackButton(view: View){
        onBackPressed()
    }

    /**
     * The order matters: the layout is set before binding, and binding happens before the
     * presenter attaches, so presenter callbacks find bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_servicing)
        ButterKnife.bind(this)

        presenter!!.attachView(this)
        presenter!!.onCreate()


        // Must be set before any click handler reads the onsite flags.
        preferences = UserPreferences.getInstance(this)

        enterServicingButton!!.setOnClickListener{ view -> this.onEnterServicingClicked(view) }

        if (intent != null && intent.hasExtra("DEVICE_ID"))
        {
            // A missing or unmatched DEVICE_ID is passed as -1. If the lookup itself returns null,
            // tractor is left null, so the null check below catches both that case and a found
            // entry whose simha_tractor is null.
            tractor = UtilityFunctions.findTractorByDevicePk(intent.getIntExtra("DEVICE_ID",-1), this)?.simha_tractor
            // onBackPressed does not stop onCreate. Execution continues, and the null check below
            // then shows the date prompt.
            if(tractor == null){
                Logger.log(" Tractor should not be null")
                onBackPressed()
            }
            }
        else
        tractor = UtilityFunctions.findStoredTractorById(AppConstants.defaultSpanCount, this)!!.simha_tractor
        // A null tractor, or an onboard_last_service_date equal to the empty string, hides the
        // progress container and shows the date prompt instead.
        if (tractor != null && tractor!!.onboard_last_service_date != "" ) {

            loadServicingStatus()

            // Set after loadServicingStatus has started presenter work. A showServicingError call
            // replaces this maximum.
            progressBar!!.max = AppConstants.defaultPageSize
        } else {
            servicingDatePrompt!!.visibility = View.VISIBLE
            containerServiceProgress!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's data is cleared after the activity's own teardown.
        presenter!!.clearData()
    }

    override fun onError(resId: Int) {
        UiUtils.showMessage(findViewById(android.R.id.content), getString(resId), false)
    }

    fun onGenerateReportsClicked(view: View) {
        openServicingHistory()
    }

    /**
     * The confirmation dialog's Yes button runs the network-checked fetch, and No only dismisses
     * it.
     */
    fun onRequestCalled(view: View) {

        val builder =
            AlertDialog.Builder(activityContext, R.style.AlertDialogStyle)
        builder.setTitle(getString(R.string.label_confirmation))
            .setMessage(getString(R.string.msg_callback_customer_support))
        builder.setPositiveButton("Yes") { dialog, which ->
            onRequestCallConfirmed(dialog, which)
        }
        builder.setNegativeButton("No") { dialog, which ->
            onRequestCallDismissed(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    override fun onResume() {
        super.onResume()
        // Logs the event on every resume, including returns from screens opened here.
        AnalyticsLogger.logEventWithBundle(this, Bundle(), "opened_traclytics_servicing")

    }

    /**
     * Yes goes through the demo check before the presenter's onServiceSelected; No only dismisses.
     */
    override fun onServiceCompleteClicked(view: View) {
        val builder = AlertDialog.Builder(activityContext, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle(getString(R.string.label_confirmation))
        builder.setMessage(getString(R.string.message_have_you_done_servicing))
        builder.setPositiveButton("Yes") { dialog, which ->
            onServiceCompleteConfirmed(
                dialog,
                which
            )
        }
        builder.setNegativeButton("No") { dialog, which ->
            onServiceCompleteDismissed(
                dialog,
                which
            )
            };


        builder.create().show()
    }

    fun onServicingInfoClicked(view: View) {
        val isDemoUser = PreferenceManager.getDefaultSharedPreferences(
            applicationContext
        ).getBoolean("com.caltalio.traclytics.DEMO_USER", false)
        if (isDemoUser) {
            UiUtils.showMessage(
                findViewById(android.R.id.content),
                getString(R.string.demo_feature_missing), false
            )
        } else if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            // The dialog is shown before loading starts, so isShowing is true when
            // showServicingDetails arrives, unless the user closes it first.
            showServicingInformationDialog()
            presenter!!.loadServicing(tractor!!.id)
        } else {
            showMessage(getString(R.string.no_internet_snackbar))
        }
    }

    /**
     * Results are dropped if the dialog was never created or is no longer showing. A null result
     * throws while the dialog is showing.
     */
    override fun showServicingDetails(servicingDetails: ServicingDetails?) {
        informationDialog?.run {
            if (isShowing)
                bindServicingDetails(servicingDetails!!)
        }
    }

    override fun showServicingItem(tractorId: Int) {
        val customerName = tractor!!.make
        val tractorModel = tractor!!.model


        tractorName!!.text = tractor!!.name
        // String templates print null fields literally. For example, make "Mahindra" with model
        // "575" gives "(Mahindra 575)", and a null make gives "(null 575)".
        this.tractorModel!!.text = "($customerName $tractorModel)"

        // A null or empty URL falls back to a bundled drawable chosen from the model and make.
        if (tractor?.tractor_img_url == null || tractor?.tractor_img_url!!.isEmpty()) {
            val drawRes = HomeActivity.getTractorImageRes(tractor!!.model, tractor!!.make)
            tractorImage!!.setImageResource(drawRes)
        } else {
            // Any exception thrown while starting the Glide load is printed, and the image view
            // keeps whatever it showed before.
            try {
                Glide.with(tractorImage!!.context).load(tractor?.tractor_img_url).into(tractorImage!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    override fun showLoading(message: String) {
        loadingSnackbar = UiUtils.makeProgressSnackbar(findViewById(android.R.id.content),applicationContext, message  )
        loadingSnackbar!!.show()
    }

    override fun showMessage(message: String) {

        UiUtils.showMessage(findViewById(android.R.id.content), message, false)
    }

    /**
     * Logged-in users go to the dashboard. Others open registration with login=true and the given
     * phone.
     */
    override fun showTimestamp(phone: Long) {
        val isLoggedIn = preferences!!.getBoolean("${AppConstants.defaultSpanCount}mm_is_login", false)

        if (isLoggedIn){
            navigateTo(OnsiteServiceDashboard::class.java)
        }
        else {
            val registerIntent = Intent(this, RegisterOnsiteService::class.java)
            registerIntent.putExtra("login", true)
            registerIntent.putExtra("phone", phone)
            startActivity(registerIntent)
        }

    }

    /**
     * Resolves the resource string, then reuses the string overload.
     */
    override fun showLoading(resId: Int) {
        showLoading(getString(resId))
    }




}
