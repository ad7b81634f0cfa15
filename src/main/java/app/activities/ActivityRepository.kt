/*
 * Asks the remote API for up to 20 activities of a channel when the device is online, and returns
 * a LiveData read from the local store rather than the network reply. Successful replies are
 * marked as synced and written to the store. Request progress and outcome are reported separately
 * through stateLiveData. The callbacks share success and activityList, so onNext must run before
 * onComplete reads them.
 */
package app.activities

import accounting.people.db.PeopleActivityDbRepository
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.ActivityJsonMapper
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.people.model.PeopleActivity
import app.remote.ChannelApi
import app.remote.RequestState
import io.reactivex.rxjava3.disposables.Disposable
import com.krishe.rentalpartner.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import api.ApiObserver
import logging.Logger

class ActivityRepository(
    val context: Context,
    scope: CoroutineScope
) {

    private val store: PeopleActivityDbRepository = PeopleActivityDbRepository(context, scope)
    private var success: Boolean = false
    val stateLiveData = MutableLiveData<RequestState>()
    private lateinit var activityList: List<PeopleActivity>

    fun fetchActivities(channelId: String, activityId: String?): LiveData<List<PeopleActivity>> {
        val payload = JSONObject().apply {
            put("channel_id", channelId)
            // activity_id is sent only when one is given; a null id leaves the key out of the
            // payload.
            activityId?.let { put("activity_id", it) }
            put("n_activities", 20)
        }

        // When offline, no request is made and stateLiveData is left unchanged; only the stored
        // activities are returned.
        if (NetworkUtils.isOnline(context)) {
            ChannelApi.getActivityList(payload, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {
                    val state = RequestState.PROGRESS
                    state.label = context.getString(R.string.getting_your_activities)
                    stateLiveData.value = state
                }

                override fun onNext(t: Any?) {
                    val response = t as JSONObject
                    // activityList is assigned only when status is true, which is the only case in
                    // which onComplete reads it.
                    success = response.getBoolean("status")
                    if (success) {
                        activityList = ActivityJsonMapper.parseActivities(response)
                        Logger.log("activities list ${activityList.size}")
                    }
                }

                override fun onComplete() {
                    val state: RequestState
                    if (success) {
                        state = RequestState.SUCCESSFUL
                        state.label = context.getString(R.string.successful)

                        // An empty list skips the store write entirely.
                        if (activityList.isNotEmpty()) {
                            // Rows are flagged as synced before insertion because they came from
                            // the server.
                            activityList.forEach { it.isSynced = true }
                            store.insertActivities(activityList)
                        }

                    } else {
                        state = RequestState.UNSUCCESSFUL
                        state.label = context.getString(R.string.unsuccessful)
                    }
                    stateLiveData.value = state
                }

                override fun onError(e: Throwable?) {
                    val state = RequestState.ERROR
                    state.label = e?.message.toString()
                    stateLiveData.value = state
                }
            })
        }

        // Returned immediately, before the request finishes, whether or not a request was started.
        return store.observeActivities(channelId)
    }
}
