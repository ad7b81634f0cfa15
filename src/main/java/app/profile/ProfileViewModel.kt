/*
 * Loads the stored name and date of birth from shared preferences into LiveData when created, and
 * sends profile edits to the remote API. Preferences are rewritten only when the response is
 * successful, and every outcome reports text through the message LiveData. Subscriptions collect
 * in a CompositeDisposable that is disposed in onCleared.
 */
package app.profile

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import org.json.JSONException
import org.json.JSONObject
import app.remote2.ApiService

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = application.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)

    private val nameData = MutableLiveData<String>()
    private val dobData = MutableLiveData<String>()
    private val messageData = MutableLiveData<String>()

    val name: LiveData<String> get() = nameData
    val dob: LiveData<String> get() = dobData
    val message: LiveData<String> get() = messageData

    private val disposables = CompositeDisposable()

    init {
        loadSavedDetails()
    }

    private fun loadSavedDetails() {
        val savedName = prefs.getString("user_name", "")
        val savedDob = prefs.getString("bod_user", "")!!
        // An empty stored date skips conversion and shows as empty. Otherwise, the two patterns
        // are passed in the reverse order of the write in updateProfile.
        val formattedDob = if (savedDob.isNotEmpty()) {
            TimeUtils2.convertDateFormat(savedDob, "MMMM dd, yyyy", "yyyy-MM-dd")
        } else {
            ""
        }

        // The value setter is used rather than postValue, so the ViewModel must be constructed on
        // the main thread.
        nameData.value = savedName
        dobData.value = formattedDob
    }

    fun updateProfile(name: String, dob: String) {
        // Set before the request starts, so observers show progress until a callback replaces it.
        messageData.value = "updating your details..."

        try {
            val request = JSONObject().apply {
                put("name", name)
                put("dob", dob)
            }

            // The network call runs on the io scheduler. Callbacks arrive on the main thread,
            // which lets them assign LiveData values directly.
            disposables.add(
                ApiService.updateUserProfile(getApplication(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            if (response.isSuccessful) {
                                // Persisting only inside the success branch keeps stored details
                                // unchanged when the server rejects the update.
                                prefs.edit().apply {
                                    putString("user_name", name)
                                    putString("bod_user", TimeUtils2.convertDateFormat(dob,"yyyy-MM-dd", "MMMM dd, yyyy"))
                                    apply()
                                }
                            }
                            messageData.value = response.message
                        },
                        { error ->
                            Timber.e("updateProfile error: %s", error.message)
                            messageData.value = "error: ${error.message}"
                        },
                    ),
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending request from invoking callbacks after the ViewModel is
        // cleared.
        disposables.dispose()
    }
}
