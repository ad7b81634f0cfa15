/*
 * Fetches reminders for a channel from the remote API and stores them locally, while giving
 * callers a LiveData read from the local store. refreshMessages starts the request only when the
 * device is online and returns the local observation at once. FetchCallback then reports progress
 * and outcome through the status LiveData. On a successful response it parses the JSON into
 * activities, flags them synced and inserts them through the database repository.
 */
package app.channel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

import app.helpers.ActivityJsonMapper
import app.helpers.DateFormatter
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.people.model.PeopleActivity
import app.people.model.PeopleReminder
import app.remote.ChannelApi
import app.remote.RequestState

import accounting.people.db.PeopleActivityDbRepository

import com.krishe.rentalpartner.R

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Calendar

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import api.ApiObserver

class FeedbackRepository(private val context: Context, scope: CoroutineScope) {
    private val dataSource: PeopleActivityDbRepository =
        PeopleActivityDbRepository(context, scope)
    /**
     * Receives each request state posted by FetchCallback; postValue is used so the callbacks may
     * run off the main thread.
     */
    private var statusLiveData = MutableLiveData<RequestState>()
    private var messages: List<PeopleActivity> = ArrayList()
    fun getStatus(): MutableLiveData<RequestState> {
        return statusLiveData
    }

    fun observeRecentMessages(
        channelId: String,
        channelType: String
    ): LiveData<List<PeopleReminder>> {
        // The current time is written out with a pattern that has no milliseconds and parsed back,
        // and the result is the lower bound for the observed activities.
        val wsCalendar = Calendar.getInstance()
        val msecs = DateFormatter.parseUtcMillis(
            DateFormatter.formatMillis(
                wsCalendar.timeInMillis,
                "yyyy-MM-dd HH:mm:ss", true
            )
        )
        return dataSource.observeActivitiesSince(channelId, msecs)
    }

    fun refreshMessages(
        channelId: String,
        channelType: String,
        context: Context
    ): LiveData<List<PeopleReminder>> {
        // Shared cells let onNext pass the response and its status flag to onComplete; status
        // starts false, so a completion with no onNext counts as unsuccessful.
        val status = Ref.BooleanRef()
        val response = Ref.ObjectRef<JSONObject>()
        response.element = JSONObject()

        // When offline, no request is made and only the locally stored activities are observed.
        if (NetworkUtils.isOnline(context)) {
            val remoteDataSource = ChannelApi
            remoteDataSource.getReminders(channelId,context,object:FeedbackRepository.FetchCallback(context,this,response,status){})
        }
        return observeRecentMessages(channelId, channelType)
    }

    open class FetchCallback(
        private val context: Context,
        private val repository: FeedbackRepository,
        private val response: Ref.ObjectRef<JSONObject>,
        private val status: Ref.BooleanRef
    ) : ApiObserver {
        override fun onSubscribe(disposable: Disposable?) {
            val requestState = RequestState.PROGRESS
            requestState.label = (context.getString(R.string.fetching_data))
            repository.getStatus().postValue(requestState)
        }
        override fun onNext(o: Any?) {
            response.element = o as JSONObject
            // getBoolean throws JSONException when the key is missing or its value is not a
            // boolean.
            status.element = response.element!!.getBoolean("status")
        }
        override fun onComplete() {
            val requestState: RequestState
            if (status.element) {
                requestState = RequestState.SUCCESSFUL
                requestState.label = (context.getString(R.string.data_received))
                // The parsed list also replaces the repository's cached messages before it is
                // written to the database.
                repository.messages = ActivityJsonMapper.parseActivities(response.element!!)
                for (people in repository.messages) people.isSynced = true
                repository.dataSource.insertActivities(repository.messages)
            } else {
                requestState = RequestState.UNSUCCESSFUL
                requestState.label = (context.getString(R.string.failed_to_fetch_data))
            }
            repository.getStatus().postValue(requestState)
        }
        override fun onError(e: Throwable?) {
            val requestState = RequestState.ERROR
            requestState.label = (context.getString(R.string.something_went_wrong))
            repository.getStatus().postValue(requestState)
        }
    }
}
