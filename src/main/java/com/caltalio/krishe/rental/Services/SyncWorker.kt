/*
 * Background work that runs the shared SyncManager's sync with the flags false and true and then
 * reports success. A null getInstance result throws before sync runs.
 */
package com.caltalio.krishe.rental.Services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sync.SyncManager

class SyncWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val syncManager = SyncManager.getInstance(context)!!
        syncManager.sync(false, true)
        return Result.success()
    }
}
