/*
 * Runs the Play Core in-app update flow for its host activity. Building the object is enough to
 * start it: the constructor asks for update info and, if an update is available, opens the
 * flexible or immediate flow, then registers the object to receive install state changes. The host
 * must forward `onActivityResult`, `onResume` and `onDestroy` to it. When a flexible update
 * finishes downloading, it shows a restart snackbar. If the user cancels an immediate update, it
 * closes the app.
 */
package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.system.exitProcess

/**
 * currentType is an AppUpdateType, FLEXIBLE or IMMEDIATE, the values the branches below test.
 */
class InAppUpdate @JvmOverloads constructor(
        private val parentActivity: Activity,
        private var currentType: Int = AppUpdateType.FLEXIBLE
) : InstallStateUpdatedListener {

    /**
     * These request codes let `onActivityResult` tell the two update flows apart; the host
     * activity's other request codes must not reuse 501 or 502.
     */
    private val OPTIONAL_REQUEST_CODE = 501
    private val IMMEDIATE_REQUEST_CODE = 502

    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(parentActivity)

    /**
     * The availability check runs asynchronously and only on success, so a failed request does
     * nothing.
     */
    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    startUpdate(appUpdateInfo, currentType)
                }
        }
        // This listener stays registered until `onDestroy` removes it.
        appUpdateManager.registerListener(this)
    }

    private fun flexibleUpdateDownloadCompleted() {
        try {
            val snackbar = Snackbar.make(
                    parentActivity.window.decorView.findViewById(android.R.id.content),
                    "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE
            )
            // `completeUpdate` installs the downloaded update and restarts the app.
            snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.show()
        }
        catch (e: Exception) {}
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, currentType: Int) {
        // The branch is chosen by the field, but the flow is started with the parameter type, and
        // the field then takes that parameter. In every call shown here the two are equal.
        if (this.currentType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    currentType,
                    parentActivity,
                    OPTIONAL_REQUEST_CODE
            )
        }
        else if (this.currentType == AppUpdateType.IMMEDIATE) {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    currentType,
                    parentActivity,
                    IMMEDIATE_REQUEST_CODE
            )
        }
        this.currentType = currentType
    }

    /**
     * The host activity must call this from its own `onActivityResult`, since the update flow
     * reports its result to the activity.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OPTIONAL_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) Log.e("ERROR", "Update flow failed! Result code: $resultCode")
            }
            IMMEDIATE_REQUEST_CODE -> {
                // For an immediate update, a cancel or `RESULT_FIRST_USER` finishes the activity
                // and ends the process with status 0, so the app cannot be used until it is
                // updated.
                if (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER) {
                    try {
                        parentActivity.finish()
                        exitProcess(0)
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Call this when the host is destroyed so the manager no longer holds a reference to this
     * listener.
     */
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Call this from the host's `onResume`. In flexible mode it shows the restart prompt again if
     * a download finished while the app was away. In immediate mode it starts the immediate flow
     * again without checking availability.
     */
    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (currentType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted()
                }
            }
            else if (currentType == AppUpdateType.IMMEDIATE) {
                startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
            }
        }
    }

    /**
     * This fires on every install state change but acts only on DOWNLOADED, whatever the current
     * update type.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }
}
