/*
 * Saves a new activity locally and sends it to the server, uploading a receipt image first when
 * there is one. submitActivity picks the path: a transaction with an image while online is
 * uploaded through BlobUploader in an IO coroutine, and addActivity runs when that job ends;
 * otherwise the image path is made relative and addActivity runs at once. addActivity inserts
 * locally, then, if online, posts the activity as JSON to ChannelApi and marks returned records as
 * synced, reporting through status.
 */
package app.accounting

import accounting.people.db.PeopleActivityDbRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiObserver
import app.helpers.ActivityJsonMapper
import app.helpers.BlobUploader
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.helpers.UserPreferences
import app.people.model.PeopleActivity
import app.remote.ChannelApi
import app.remote.RequestState
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.krishe.rentalpartner.R
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.rxjava3.core.SingleObserver
import timber.log.Timber

class AddActivityRepository(val context : Context,scope: CoroutineScope) {
    private val parentScope = scope
    private val api = PeopleActivityDbRepository(context,scope)
    /**
     * Written by onNext from the response's status flag and read by onComplete to decide whether
     * to report failure.
     */
    private var success = false
    /**
     * Updated with postValue because updates come from IO coroutines and network callbacks; each
     * update sets label on the shared RequestState constant before posting it.
     */
    var status = MutableLiveData<RequestState>()
        private set
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val scope = CoroutineScope(dispatcher)

    private fun addActivity(activity: PeopleActivity) {
        val jsonArray = JSONArray()
        jsonArray.put(ActivityJsonMapper.toJson(activity))

        status.postValue(RequestState.PROGRESS.apply {
            label = context.getString(R.string.adding_given)
        })
        // The local insert comes before any network call and SUCCESSFUL is posted right after it,
        // so an offline activity is still saved and reported as added.
        api.insertActivities(listOf(activity))
        status.postValue(RequestState.SUCCESSFUL.apply {
            label = context.getString(R.string.given_added)
        })

        if (NetworkUtils.isOnline(context)) {
            ChannelApi.addActivity(jsonArray, context, object : ApiObserver {

                override fun onNext(o: Any?) {

                    val data: JSONObject = o as JSONObject
                    success = data.getBoolean("status")
                    if (success) {
                        val activities = ActivityJsonMapper.parseActivities(data)
                        api.updateSyncedById(activities)
                        if (activities.isNotEmpty()) {
                            // Only the first parsed activity's image URL is written back, matching
                            // the single activity sent in jsonArray.
                            api.updateImageUrl(activities[0].activityId,activities[0].transaction.imageUrl)
                        }
                        Timber.d("transaction array  $activities")
                    }
                }
                override fun onComplete() {
                    if (!success) {
                        status.postValue(RequestState.UNSUCCESSFUL.apply {
                            label = context.getString(R.string.unsuccessful)
                        })
                    }
                }

                override fun onError(e: Throwable?) {
                    status.postValue(RequestState.ERROR.apply {
                        label = e?.message.toString()
                    })
                }
                override fun onSubscribe(d: Disposable?) {}

            })
        }
    }

    /**
     * Keeps the local path in loadUrl and replaces imageUrl with a relative path, e.g.
     * /sdcard/pics/bill.jpg becomes prod/<UserPreferences.getDefaultValue()>/bill.jpg; an empty
     * imageUrl is left untouched.
     */
    private fun prepareImageUrl(transaction: Transaction) {
        if (transaction.imageUrl.isNotEmpty()) {
            transaction.loadUrl = transaction.imageUrl
            transaction.imageUrl =
                "prod/" + UserPreferences.getDefaultValue() + "/" + File(transaction.imageUrl).name
        }
    }

    fun submitActivity(activity: PeopleActivity) {
        val transaction = activity.transaction

        if ( activity.activityType == ActivityType.TRANSACTION.type
            && transaction.imageUrl.isNotEmpty() && NetworkUtils.isOnline(context)) {
            // Upload the image first; the activity is stored once the upload job completes
            scope.launch {
                BlobUploader.uploadFile(transaction.imageUrl)
                    .subscribe(object :  SingleObserver<String> {
                        override fun onSubscribe(d: Disposable) {
                            status.postValue(RequestState.PROGRESS.apply {
                                label = context.getString(R.string.adding_image)
                            })
                        }

                        override fun onSuccess(data: String) {
                            status.postValue(RequestState.PROGRESS.apply {
                                label = context.getString(R.string.image_added)
                            })
                            Timber.d("AddReceivedRepository onSuccess: $data")
                            transaction.loadUrl = transaction.imageUrl
                            // The string returned by the upload replaces imageUrl, while the local
                            // path moves to loadUrl.
                            transaction.imageUrl = data
                            activity.transaction = transaction
                        }

                        override fun onError(e: Throwable) {
                            // On upload failure imageUrl is rewritten the same way as in the
                            // offline case before addActivity runs.
                            prepareImageUrl(transaction)
                            Timber.d("AddReceivedRepository onError: ${e.message}")
                        }
                    })
            }.invokeOnCompletion {
                // invokeOnCompletion also fires if the job fails or is cancelled, so addActivity
                // runs in every outcome of the launched coroutine.
                addActivity(activity)
            }
        } else{
            // Reached for non-transaction activities, transactions without an image, or when
            // offline.
            prepareImageUrl(transaction)
            addActivity(activity)
        }
    }

    fun cancel() {
        // Cancels the scope passed in by the caller, not the IO scope created here.
        parentScope.cancel()
    }
}
