/*
 * Pushes locally stored people channels and their activities to the server in one request, then
 * records which channels the server accepted. startSync only enqueues a unique one-time worker
 * job. syncToServer does the work: it reads channels and the channel ids that have activities,
 * starts the image uploads, and when that job completes it builds the payload and calls
 * ChannelApi.updateServer. The response is checked in onSuccess and acted on in onComplete, where
 * storeSyncedChannels marks the returned people channels as synced in both stores.
 */
package app.activities

import accounting.people.db.PeopleActivityDbRepository
import accounting.people.db.PeopleDbRepository
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.helpers.ActivityJsonMapper
import app.helpers.BlobUploader
import app.helpers.UserPreferences
import app.people.model.PeopleChannel
import app.remote.ChannelApi
import com.caltalio.krishe.rental.features.accountingnew.workers.offlineSynWorker
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import api.ApiObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.SingleObserver

class ActivitySyncManager(val context: Context) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localStore = PeopleActivityDbRepository(context, scope)
    private val channelStore = PeopleDbRepository(context, scope)
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Set from the response's status in onSuccess and read in onComplete. Because it is a field,
     * its value carries over between calls.
     */
    private var syncSucceeded = false

    fun startSync() = enqueueSyncWorker()

    private fun enqueueSyncWorker() {
        // The job waits for a connected network and a battery that is not low.
        val constraints =
                Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
        val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<offlineSynWorker>().setConstraints(constraints).build()

        // With KEEP, a new request is dropped while work named worker_sync_single is still queued
        // or running.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("worker_sync_single", ExistingWorkPolicy.KEEP, workRequest)
    }

    fun syncToServer() {
        val channels = channelStore.getPeople()
        val channelIds = ArrayList(localStore.getChannelIds())

        Logger.log("syncToServer call required ${channels.isEmpty() && channelIds.isEmpty()}")
        // Nothing is sent when there are neither channels nor channel ids with stored activities.
        if (channels.isEmpty() && channelIds.isEmpty()) return

        // Images are uploaded first so the payload carries their remote paths
        uploadImages(channelIds).invokeOnCompletion {
            var sync = JSONObject()
            val body = buildRequestBody(channels, channelIds)
            ChannelApi.updateServer(body, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {}
                override fun onSuccess(o: Any?) {
                    sync = (o as JSONObject)
                    syncSucceeded = sync.getBoolean("status")
                    Logger.log("network sync data Response: $sync")
                }

                override fun onError(e: Throwable?) {}
                override fun onComplete() {
                    if (syncSucceeded) {
                        storeSyncedChannels(sync)
                    }
                }
            })
        }
    }

    /**
     * Uploads each activity's loadUrl file, the local path kept aside by the edit flow. The
     * returned job completes once every subscribe call has been made.
     */
    private fun uploadImages(channelIds: List<String>) = scope.launch {
        channelIds.forEach { channelId ->
            localStore.getActivities(channelId).forEach { activity ->
                val transaction = activity.transaction
                var activityId = ""
                BlobUploader.uploadFile(transaction.loadUrl).subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        // The activity id is captured at subscription and later used to store the
                        // returned path.
                        activityId = activity.activityId
                    }

                    override fun onSuccess(t: String) {
                        Logger.log("network image upload onSuccess: $t")
                        // The stored imageUrl of that activity becomes the path returned by the
                        // upload; upload errors are only logged.
                        activityId.apply { localStore.updateImageUrl(activityId, t) }
                    }

                    override fun onError(e: Throwable) {
                        Logger.log("network image upload onError: ${e.message}")
                    }
                })
            }
        }

    }

    private fun buildRequestBody(
            channels: List<PeopleChannel>,
            channelIds: ArrayList<String>
    ): JSONObject {
        val channelArray = buildChannelArray(channels, channelIds)
        val objec = JSONObject()
        try {
            // A JSONException is caught and printed, and the object is returned with whatever
            // fields were already set.
            objec.put("user_id", UserPreferences.getCurrentUser())

            objec.put("payload", channelArray)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logger.log("network sync data Final JsonObject: $objec")
        return objec
    }

    private fun buildChannelArray(
            channels: List<PeopleChannel>,
            channelIds: ArrayList<String>
    ): JSONArray {
        val jsonArray = JSONArray()

        for (channel in channels) {
            val objec = JSONObject()
            objec.put("channel_id", channel.channelId)
            objec.put("channel_type", "people")
            objec.put("channel_metadata", JSONObject(gson.toJson(channel)))
            // Each channel that has a record is removed from channelIds, which changes the
            // caller's list, so the second loop covers only ids with activities but no channel
            // record. Example: channels A and B with ids B and C give entries A and B with
            // metadata and C without.
            if (channelIds.contains(channel.channelId)) channelIds.remove(channel.channelId)
            objec.put("activities", buildActivitiesArray(channel.channelId))
            jsonArray.put(objec)
        }

        for (id in channelIds) {
            val objec = JSONObject()
            objec.put("channel_id", id)
            objec.put("channel_type", "people")
            // These entries carry no channel_metadata, only the id, type and activities.
            objec.put("activities", buildActivitiesArray(id))
            jsonArray.put(objec)
        }

        return jsonArray
    }

    private fun buildActivitiesArray(channelId: String): JSONArray {
            val activities = localStore.getActivities(channelId)
        val jsonArray = JSONArray()
        for (activity in activities)
            // Each stored activity of the channel becomes one element through
            // ActivityJsonMapper.toJson; a channel with no activities gives an empty array.
            jsonArray.put(ActivityJsonMapper.toJson(activity))

        return jsonArray
    }

    private fun storeSyncedChannels(json: JSONObject) {
        // Throws if data is missing or is not an array; each item must carry channel_type and
        // channel_id.
        val channelArray = json.get("data") as JSONArray
        val channels = ArrayList<PeopleChannel>()
        val channelIds = ArrayList<String>()
        for (i in 0 until channelArray.length()) {
            val item = channelArray.get(i) as JSONObject
            val channelType = item.get("channel_type")
            channelIds.add(item.get("channel_id").toString())
            when (channelType) {
                "people" -> {
                    // Only the channel id is kept and the other two constructor arguments are
                    // empty strings. Types other than people add nothing.
                    channels.add(
                        PeopleChannel(item.get("channel_id").toString(), "", "")
                    )
                }
                // Farm channels are not stored here
                "farm" -> {}
            }
        }

        // The channel store and the activity store are both marked synced for the same list of
        // people channels.
        channelStore.updateSynced(channels)
        localStore.updateSyncedByChannel(channels)
    }
}
