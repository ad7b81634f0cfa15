/*
 * Saves a received-money activity to the local store and, when the device is online, sends it to
 * the server, uploading an attached image first when there is one. addActivity chooses the route:
 * a transaction-type activity with an image path while online starts an upload through
 * BlobUploader in a separate IO coroutine and submits once that job completes; any other activity
 * has its image path rewritten by prepareTransaction and is submitted at once. submitActivity
 * inserts the activity locally, posts progress labels to progressStatus, then posts a one-element
 * JSON array through ChannelApi. The success field is shared by the observer's onNext and
 * onComplete.
 */
package app.accounting.addtaken

import accounting.people.db.PeopleActivityDbRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.helpers.ActivityJsonMapper
import app.helpers.BlobUploader
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.helpers.UserPreferences
import app.people.model.PeopleActivity
import api.ApiObserver
import app.remote.ChannelApi
import app.remote.RequestState
import app.remote.RequestState.ERROR
import app.remote.RequestState.PROGRESS
import app.remote.RequestState.SUCCESSFUL
import app.remote.RequestState.UNSUCCESSFUL
import logging.Logger
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.krishe.rentalpartner.R
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AddReceivedRepository(
    val context: Context,
    private val scope: CoroutineScope,
) {

    /**
     * Local database repository, built on the injected scope that cancelScope later cancels.
     */
    private val store = PeopleActivityDbRepository(context, scope)
    /**
     * Set only in onNext from the reply's "status" and read in onComplete, so a value from an
     * earlier submission stays until the next onNext overwrites it.
     */
    private var success = false
    val progressStatus = MutableLiveData<RequestState>()
    val resultStatus = MutableLiveData<RequestState>()
    private val dispatcher = Dispatchers.IO
    /**
     * Separate IO scope used only for the image upload launch, not tied to the injected scope.
     */
    private val coroutineScope = CoroutineScope(dispatcher)

    private fun submitActivity(
        activity: PeopleActivity,
    ) {
        // The activity is wrapped in a one-element array because ChannelApi.addActivity takes a
        // JSONArray.
        val json = JSONArray()
        json.put(
            ActivityJsonMapper.toJson(activity)
        )
        progressStatus.postValue(
            PROGRESS.apply { label = context.getString(R.string.adding_received) }
        )
        // The local insert comes before any network check, so the activity is stored whether or
        // not the device is online or the request succeeds.
        store.insertActivities(mutableListOf(activity))
        progressStatus.postValue(
            SUCCESSFUL.apply { label = context.getString(R.string.received_added) }
        )
        // When offline, submission ends after the local insert and no request is made.
        if (NetworkUtils.isOnline(context)) {
            ChannelApi.addActivity(json, context, object : ApiObserver {
                override fun onSubscribe(d: Disposable?) {

                }

                override fun onNext(t: Any?) {
                    val jsonObject = t as JSONObject
                    // getBoolean throws JSONException if the reply has no "status" key.
                    success = jsonObject.getBoolean("status")
                    if (success) {
                        val array = ActivityJsonMapper.parseActivities(jsonObject)
                        store.updateSyncedById(array)
                        // Only the first parsed activity's image URL is written back, matching the
                        // single activity that was sent.
                        if (array.isNotEmpty()) {
                            store.updateImageUrl(
                                array[0].activityId,
                                array[0].transaction.imageUrl
                            )
                        }
                        Logger.log("transaction array  $array")
                    }
                }

                override fun onComplete() {
                    if (!success) {
                        progressStatus.postValue(
                            UNSUCCESSFUL.apply { label = context.getString(R.string.unsuccessful) }
                        )
                    }
                }

                override fun onError(e: Throwable?) {
                    progressStatus.postValue(
                        ERROR.apply {
                            // A null throwable or null message gives the label "null", since
                            // toString on a null value returns that text.
                            label = e?.message.toString()
                        }
                    )
                }
            })
        }
    }

    /**
     * For a non-empty imageUrl of "/sdcard/a/pic.jpg" and a getDefaultValue() of "u1", loadUrl
     * becomes "/sdcard/a/pic.jpg" and imageUrl becomes "prod/u1/pic.jpg"; an empty imageUrl leaves
     * both fields untouched.
     */
    private fun prepareTransaction(transaction: Transaction) {
        if (transaction.imageUrl.isNotEmpty()) {
            transaction.loadUrl = transaction.imageUrl
            var blobUrl = "prod/"
            blobUrl += UserPreferences.getDefaultValue() + "/"
            blobUrl += File(transaction.imageUrl).name
            transaction.imageUrl = blobUrl
        }
    }

    fun addActivity(activity: PeopleActivity) {
        val transaction = activity.transaction
        if (activity.activityType == ActivityType.TRANSACTION.type &&
            transaction.imageUrl.isNotEmpty() &&
            NetworkUtils.isOnline(context)
        ) {
            val job = coroutineScope.launch {
                BlobUploader.uploadFile(transaction.imageUrl).subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        progressStatus.postValue(
                            PROGRESS.apply {
                                label = context.getString(R.string.add_image)
                            }
                        )
                    }

                    // Keeps the local path in loadUrl and stores the string returned by the upload
                    // as imageUrl before the activity is submitted.
                    override fun onSuccess(t: String) {
                        progressStatus.postValue(
                            PROGRESS.apply {
                                label = context.getString(R.string.image_added)
                            }
                        )
                        Logger.log("AddReceivedRepository onSuccess: $t")
                        transaction.loadUrl = transaction.imageUrl
                        transaction.imageUrl = t
                        activity.transaction = transaction
                    }

                    // On upload failure the path is rewritten to the derived prod/... form
                    // instead, so submission still goes ahead with a blob-style path.
                    override fun onError(e: Throwable) {
                        prepareTransaction(transaction)
                        Logger.log("AddReceivedRepository onError: ${e.message}")
                    }
                })
            }
            // The activity is submitted once the upload job finishes, whatever its outcome
            job.invokeOnCompletion {
                submitActivity(activity)
            }
        } else {
            prepareTransaction(transaction)
            submitActivity(activity)
        }
    }

    /**
     * Cancels the scope passed to the constructor, which the local store also runs on.
     */
    fun cancelScope() {
        scope.cancel()
    }
}
