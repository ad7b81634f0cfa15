/*
 * Edits and deletes one activity, writing the change to the local activity store first and then
 * sending it to the server when the device is online. Progress and outcome go through one
 * MutableLiveData of RequestState, exposed as status. Observers see PROGRESS, then SUCCESSFUL once
 * the local write is done, and possibly ERROR or UNSUCCESSFUL later from the server callback. For
 * an edit, editActivity either uploads the image and swaps in the returned path, or uses
 * prepareImageUrl to keep the local file in loadUrl. It then calls saveActivity, which serialises
 * the transaction.
 */
package app.activities

import accounting.people.db.PeopleActivityDbRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.helpers.ActivityJsonMapper
import app.helpers.BlobUploader
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.helpers.UserPreferences
import app.remote.ChannelApi
import app.remote.RequestState
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.krishe.rentalpartner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import api.ApiObserver
import org.json.JSONObject
import com.google.gson.Gson
import java.io.File
import io.reactivex.rxjava3.core.SingleObserver

class ActivityEditRepository(val context: Context, private val scope: CoroutineScope) {
    private val activityStore = PeopleActivityDbRepository(context, scope)
    /**
     * Backing field for status; the getter returns this same instance, so callers can also post to
     * it.
     */
    private val activityStatus = MutableLiveData<RequestState>()
    val status: MutableLiveData<RequestState>
        get() = activityStatus

    fun editActivity(activityId: String, transaction: Transaction, isOnline: Boolean) {
        // The caller's isOnline flag and a live connectivity check must both hold, otherwise no
        // upload is tried here.
        if (isOnline && NetworkUtils.isOnline(context)) {
            // saveActivity runs from this job's invokeOnCompletion, once the block has returned
            // after calling subscribe.
            scope.launch {
                // The !! requires imageUrl to be non-null here; the file at that path is what gets
                // uploaded.
                BlobUploader.uploadFile(transaction.imageUrl!!).subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        val state = RequestState.PROGRESS
                        state.label = context.getString(R.string.updating_your_image)
                        activityStatus.postValue(state)
                    }

                    override fun onSuccess(t: String) {
                        val state = RequestState.PROGRESS
                        state.label = context.getString(R.string.image_added)
                        activityStatus.postValue(state)

                        Logger.log("EditActivityRepository onSuccess: $t")
                        // On success the local path moves to loadUrl and imageUrl takes the path
                        // string returned by the upload.
                        transaction.loadUrl = transaction.imageUrl
                        transaction.imageUrl = t
                    }

                    override fun onError(e: Throwable) {
                        // A failed upload takes the same rewrite as the offline branch, so the
                        // local file stays in loadUrl and imageUrl gets the prod path.
                        prepareImageUrl(transaction, true)
                        Logger.log("EditActivityRepository onError: ${e.message}")
                    }
                })
            }.invokeOnCompletion { saveActivity(activityId, transaction) }
        } else {
            // imageUrl is rewritten only when the caller passed isOnline true; the activity is
            // then saved either way.
            prepareImageUrl(transaction, isOnline)
            saveActivity(activityId, transaction)
        }

    }

    // Keeps the local file in loadUrl and points imageUrl at the remote storage path
    private fun prepareImageUrl(transaction: Transaction, isOnline: Boolean) {
        // Example: imageUrl "/sdcard/pics/a.jpg" with current user u1 gives loadUrl
        // "/sdcard/pics/a.jpg" and imageUrl "prod/u1/a.jpg". An empty imageUrl or isOnline false
        // leaves both fields untouched.
        if (transaction.imageUrl.length > 0 && isOnline) {
            transaction.loadUrl = transaction.imageUrl
            transaction.imageUrl =
                    "prod/" + UserPreferences.getCurrentUser() + "/" +
                    File(transaction.imageUrl).name
        }
    }

    private fun saveActivity(activityId: String, transaction: Transaction) {
        val editActivity = JSONObject()
        editActivity.put("id", activityId)
        // The transaction is turned into JSON with Gson and nested under activity_details next to
        // the id. This body is used only for the server call.
        editActivity.put("activity_details", JSONObject(Gson().toJson(transaction)))

        RequestState.PROGRESS.apply { label = context.getString(R.string.progress) }
                .also { activityStatus.postValue(it) }
        // The local store is updated before any network call, so SUCCESSFUL is posted even when
        // offline or when the server later rejects the edit.
        activityStore.updateByActivityId(activityId, transaction)
        RequestState.SUCCESSFUL.apply { label = context.getString(R.string.activity_updated) }
                .also { activityStatus.postValue(it) }

        if (NetworkUtils.isOnline(context)) {
            // Written by onSuccess and read by onComplete; if it stays false, UNSUCCESSFUL is
            // posted.
            var editSuccessful = false
            var editResponse = JSONObject()
            ChannelApi.editActivity(editActivity, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {}
                override fun onSuccess(o: Any?) {
                    editResponse = o as JSONObject
                    // The response's status boolean decides success; getBoolean throws a
                    // JSONException if the key is missing.
                    editSuccessful = editResponse.getBoolean("status")
                    if (editSuccessful) {
                        val activity = ActivityJsonMapper.parseActivity(editResponse.getJSONObject("data"))
                        // The server's copy of the activity is stored, then its image path is
                        // written again through updateImageUrl.
                        activityStore.insertActivities(arrayListOf(activity))
                        activityStore.updateImageUrl(activity.activityId, activity.transaction.imageUrl)
                    }
                }

                override fun onError(e: Throwable?) {
                    val state = RequestState.ERROR
                    // e?.message.toString() yields the text "null" when there is no throwable or
                    // no message.
                    state.label = e?.message.toString()
                    activityStatus.postValue(state)
                }

                override fun onComplete() {
                    if (!editSuccessful) {
                        val state = RequestState.UNSUCCESSFUL
                        state.label = context.getString(R.string.unsuccessful)
                        activityStatus.postValue(state)
                    }
                }
            })
        }
    }

    /**
     * Marks the activity deleted locally and reports SUCCESSFUL at once, then asks the server to
     * delete it when online.
     */
    fun deleteActivity(activityId: String) {
        val deleteActivity = JSONObject().apply { put("id", activityId) }

        RequestState.PROGRESS.apply { label = context.getString(R.string.progress) }
                .also { activityStatus.postValue(it) }
        activityStore.setDeleted(activityId)
        RequestState.SUCCESSFUL.apply { label = context.getString(R.string.activity_updated) }
                .also { activityStatus.postValue(it) }

        if (NetworkUtils.isOnline(context)) {
            var deleteSuccessful = false
            var deleteResponse = JSONObject()
            ChannelApi.deleteActivity(deleteActivity, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {}
                override fun onSuccess(o: Any?) {
                    deleteResponse = o as JSONObject
                    deleteSuccessful = deleteResponse.getBoolean("status")
                    if (deleteSuccessful) {
                        val activity =
                                ActivityJsonMapper.parseActivity(
                                        deleteResponse.getJSONObject("data")
                                )
                        // On success the activity record returned by the server is inserted into
                        // the local store.
                        activityStore.insertActivities(arrayListOf(activity))
                    }
                }

                override fun onError(e: Throwable?) {
                    val state = RequestState.ERROR
                    state.label = e?.message.toString()
                    activityStatus.postValue(state)
                }

                override fun onComplete() {
                    if (!deleteSuccessful) {
                        val state = RequestState.UNSUCCESSFUL
                        // Uses the delete-specific message string rather than the generic one used
                        // for edits.
                        state.label = context.getString(R.string.unable_to_delete_activity)
                        activityStatus.postValue(state)
                    }
                }
            })
        }
    }
}
