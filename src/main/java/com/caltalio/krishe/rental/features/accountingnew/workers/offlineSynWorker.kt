/*
 * Runs as a WorkManager Worker that logs its start, calls ActivitySyncManager's syncToServer with
 * the stored context on the worker thread, and then reports success.
 */
package com.caltalio.krishe.rental.features.accountingnew.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.activities.ActivitySyncManager
import timber.log.Timber

class offlineSynWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private val appContext = context
    override fun doWork(): Result {

        Timber.d("network sync worker started")

        ActivitySyncManager(appContext).syncToServer()

        return Result.success()
    }
}
