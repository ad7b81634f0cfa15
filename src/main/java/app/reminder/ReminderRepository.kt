/*
 * Saves reminder activities to the local activity store first and then, when the device is online,
 * sends the same change to the remote channel API, reporting each stage through one shared
 * LiveData of ApiResponse. Add, update and delete each post a PROGRESS response, write the store,
 * and then call a ChannelApi method with an ApiObserver. In that observer, onNext reads a "status"
 * boolean, onError posts ERROR, and onComplete posts UNSUCCESSFUL unless a true status was seen.
 * Successful server replies are parsed back into activities and written to the store as synced.
 */
package app.reminder

import accounting.people.db.PeopleActivityDbRepository
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.helpers.ActivityJsonMapper
import app.helpers.DateFormatter
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.people.model.PeopleActivity
import app.remote.ChannelApi
import app.remote.RequestState
import com.caltalio.krishe.rental.features.accountingnew.data.models.ApiResponse
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.krishe.rentalpartner.R
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import api.ApiObserver
import com.google.gson.Gson

/**
 * The coroutine scope is handed to the local store, which runs its writes in it.
 */
class ReminderRepository(val context: Context, private val scope: CoroutineScope) {
    /**
     * Every local insert, update, delete and synced mark in this class goes through this one
     * store.
     */
    private val store = PeopleActivityDbRepository(context, scope)
    /**
     * All three operations post into this same LiveData with postValue, so observer callbacks on
     * any thread can use it. Values posted in quick succession, such as PROGRESS and then
     * SUCCESSFUL in updateReminder, may reach observers only as the last one.
     */
    private val reminderLiveData = MutableLiveData<ApiResponse>()
    /**
     * Reads the reply's "data" object as a single activity and marks it synced in the store;
     * channelType is not read. A reply without "data" makes getJSONObject throw a JSONException.
     */
    private fun saveReminderFromResponse(response: JSONObject, channelType: String) {
        val activity = ActivityJsonMapper.parseActivity(response.getJSONObject("data"))
        store.updateSyncedById(arrayListOf(activity))
    }

    /**
     * Returns the same instance on every call, so all callers observe the results of every
     * operation.
     */
    fun getReminderLiveData(): MutableLiveData<ApiResponse> {
        return reminderLiveData
    }

    /**
     * The first argument must be a PeopleActivity, or the cast below throws a ClassCastException.
     * Message strings are read from the context parameter, not from the class property.
     */
    fun addReminder(any: Any, channelType: String, context: Context, editInStore: Boolean = false) {
        var statusSuccess = false
        var reminderJsonObject = JSONObject()
        var reminderList = JSONArray()
        // date and time are filled before the network call so both success paths can put them into
        // the same message.
        var time = ""
        var date = ""
        reminderLiveData.postValue(
            ApiResponse(
                context.getString(R.string.setting_reminder),
                RequestState.PROGRESS
            )
        )
        val activity = any as PeopleActivity
        date = DateFormatter.reformatDate(
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy",
            activity.reminder.remindTs
        )
        // Keeps only the time of day, with a trailing space; in an English locale "14:30:00"
        // becomes "02.30 PM ".
        time = DateFormatter.reformatDate(
            "yyyy-MM-dd HH:mm:ss",
            "hh.mm aaa ",
            activity.reminder.remindTs
        )
        val reminderObject = ActivityJsonMapper.toJson(activity)
        // The reminder is stored before any network call, so it stays on the device even when
        // offline or when the server refuses it.
        store.insertActivities(arrayListOf(activity))
        reminderList.put(reminderObject)
        if (NetworkUtils.isOnline(context)) {
            ChannelApi.addActivity(reminderList, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {

                }

                override fun onNext(t: Any?) {
                    // The reply must be a JSONObject holding a "status" boolean, otherwise the
                    // cast or getBoolean throws. statusSuccess is shared with onComplete.
                    reminderJsonObject = t as JSONObject
                    statusSuccess = reminderJsonObject.getBoolean("status")
                    if (statusSuccess) {
                        // Activities from the reply are inserted before being marked synced, so
                        // the rows exist when updateSyncedById runs.
                        val activities = ActivityJsonMapper.parseActivities(reminderJsonObject)
                        store.insertActivities(activities)
                        store.updateSyncedById(activities)
                        reminderLiveData.postValue(
                            ApiResponse(
                                String.format(
                                    context.getString(R.string.reminder_added_message),
                                    time,
                                    date
                                ), RequestState.SUCCESSFUL
                            )
                        )
                    }
                }

                override fun onError(e: Throwable?) {
                    // A null exception or null message is posted as the text "null".
                    reminderLiveData.postValue(ApiResponse(e?.message.toString(), RequestState.ERROR))
                }

                override fun onComplete() {
                    // If onNext never ran, or ran with a false status, statusSuccess is still
                    // false and the user sees UNSUCCESSFUL.
                    if (!statusSuccess) {
                        reminderLiveData.postValue(
                            ApiResponse(
                                context.getString(R.string.reminder_not_et),
                                RequestState.UNSUCCESSFUL
                            )
                        )
                    }
                }

            })
        } else {
            // Offline, the same success message is posted as on the online path, though nothing
            // has been sent.
            reminderLiveData.postValue(
                ApiResponse(
                    String.format(
                        context.getString(R.string.reminder_added_message),
                        time,
                        date
                    ), RequestState.SUCCESSFUL
                )
            )
        }


    }

    /**
     * channelType is only passed on to saveReminderFromResponse.
     */
    fun deleteReminder(activityId: String, channelType: String) {
        var statusSuccess = false
        var response: JSONObject
        val reminderObject = JSONObject()
        reminderObject.put("id", activityId)
        reminderLiveData.postValue(
            ApiResponse(
                context.getString(R.string.progress),
                RequestState.PROGRESS
            )
        )
        // The block runs once the local delete job finishes, whether it completes or fails.
        // SUCCESSFUL is posted before the server is contacted, so a later ERROR or UNSUCCESSFUL
        // can follow it.
        store.setDeleted(activityId).invokeOnCompletion {
            reminderLiveData.postValue(
                ApiResponse(
                    context.getString(R.string.reminder_deleted),
                    RequestState.SUCCESSFUL
                )
            )
            if (NetworkUtils.isOnline(context)) {
                ChannelApi.deleteActivity(reminderObject, context, object : ApiObserver {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onError(e: Throwable?) {

                        reminderLiveData.postValue(
                            ApiResponse(
                                e?.message.toString(),
                                RequestState.ERROR.also {
                                    it.label = e?.message.toString()
                                }
                            )
                        )
                    }

                    override fun onNext(t: Any?) {
                        // A true status saves the reply's "data" activity as synced; a false one
                        // leaves statusSuccess false for onComplete.
                        response = t as JSONObject
                        statusSuccess = response.getBoolean("status")
                        if (statusSuccess) {
                            saveReminderFromResponse(response, channelType)
                        }
                    }

                    override fun onComplete() {
                        if (!statusSuccess) {
                            reminderLiveData.postValue(
                                ApiResponse(
                                    context.getString(R.string.unable_to_delete_reminder),
                                    RequestState.UNSUCCESSFUL
                                )
                            )
                        }
                    }

                })
            }

        }

    }

    /**
     * The store is changed and SUCCESSFUL posted before the network call, so the screen shows the
     * edit even offline.
     */
    fun updateReminder(activityId: String, updatedReminder: Reminder, channelType: String) {
        var statusSuccess = false
        var response = JSONObject()
        val params = JSONObject()
        params.put("id", activityId)
        // The Reminder is turned into JSON by Gson and wrapped in a JSONObject, so its field names
        // follow Gson's default naming.
        params.put(
            "activity_details", JSONObject(
                Gson()
                    .toJson(updatedReminder)
            )
        )
        reminderLiveData.postValue(
            ApiResponse(
                context.getString(R.string.progress),
                RequestState.PROGRESS
            )
        )
        store.updateReminder(activityId, updatedReminder)
        Log.d("editActivity", "onNext: $updatedReminder")
        reminderLiveData.postValue(
            ApiResponse(
                context.getString(R.string.reminder_edited),
                RequestState.SUCCESSFUL
            )
        )
        // When online, a true reply status re-saves the returned activity as synced; otherwise
        // UNSUCCESSFUL or ERROR follows the earlier SUCCESSFUL.
        if (NetworkUtils.isOnline(context)) {
            ChannelApi.editActivity(params, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: Any?) {
                    response = t as JSONObject
                    statusSuccess = response.getBoolean("status")
                    if (statusSuccess) {
                        saveReminderFromResponse(response, channelType)
                    }
                }

                override fun onError(e: Throwable?) {
                    reminderLiveData.postValue(
                        ApiResponse(
                            message = e?.message.toString(),
                            status = RequestState.ERROR.also {
                                it.label = e?.message.toString()
                            }
                        )
                    )
                }

                override fun onComplete() {
                    if (!statusSuccess) {
                        reminderLiveData.postValue(
                            ApiResponse(
                                context.getString(R.string.unable_to_update_reminder),
                                RequestState.UNSUCCESSFUL
                            )
                        )
                    }
                }

            })
        }
    }
}
