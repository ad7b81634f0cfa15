/*
 * Turns job tags into jobs for JobManager: MyApplication registers this creator and schedules the
 * daily LocationDailyJob, which this creator turns into a LocationSyncJob.
 */
package com.caltalio.krishe.rental

import android.content.Context
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import app.sync.LocationSyncJob

class MyJobCreator : JobCreator {

    override fun create(tag: String): Job? {
        // Any other tag gets null.
        return if ("LocationDailyJob" == tag) LocationSyncJob() else null
    }

    class AddReceiver : JobCreator.AddJobCreatorReceiver() {
        override fun addJobCreator(context: Context, manager: JobManager) {

        }
    }
}
