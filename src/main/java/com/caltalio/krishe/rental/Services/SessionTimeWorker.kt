/*
 * Background work that calls SettingsActivity.setSessionTimeout with true for its context and then
 * always reports success, without reading any input data.
 */
package com.caltalio.krishe.rental.Services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity

class SessionTimeWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        SettingsActivity.setSessionTimeout(context, true)
        return Result.success()
    }

}
