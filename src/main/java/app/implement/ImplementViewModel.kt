/*
 * Runs the network calls behind the implement form and reports their progress through one status
 * string, which the dialog reads by keyword. Each call subscribes on the IO scheduler and delivers
 * its result on the main thread, where the status or a fresh LiveData is set. Successful add and
 * update responses are also written to the local implement DAO before the switch to the main
 * thread. The type and model lookups each return a new LiveData per call. All subscriptions go
 * into one CompositeDisposable, which onCleared disposes so no callback fires after the view model
 * is gone.
 */
package app.implement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote2.ApiService
import app.remote2.AppConstants
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.models.ImplementResponse
import app.implement.dao.TractorImplementDao
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ImplementViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as "init", which the dialog ignores. Each later value steers the dialog's keyword
     * matching (success, added, updated, loading, adding, updating, error), so rewording a message
     * here can change what the dialog does.
     */
    val status: MutableLiveData<String> = MutableLiveData<String>("init")
    val isLoading = MutableLiveData(false)
    private val disposables = CompositeDisposable()
    private val implementDao: TractorImplementDao

    /**
     * Each read of this property calls loadImplementModels, which starts a new request and returns
     * a new LiveData, so each observer gets its own request.
     */
    val implementModels: LiveData<HashMap<String, List<String>>>
        get() = loadImplementModels()

    init {
        // The DAO is taken once at construction and used by the doOnSuccess steps below.
        this.implementDao = AppDatabase.getDatabase(getApplication()).tractorImplementDao()
    }

    private fun loadImplementModels(): LiveData<HashMap<String, List<String>>> {
        val models = MutableLiveData<HashMap<String, List<String>>>()
        val application = getApplication<Application>()
        disposables.add(
            ApiService
                .getImplementModels(application)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    status.value = response.message
                    // Status is set to the server message before the success check, so even a
                    // failed response reaches the dialog, where a message with no known keyword
                    // becomes a toast.
                    if (response.isSuccessful) {
                        val set = response.implementModels!!.keys
                        val result = HashMap<String, List<String>>()
                        for (k in set) {
                            val list = response.implementModels!![k]
                            // The first model string is split on ":"; when its part before the
                            // colon is empty, the key is dropped unless the tutorial flag is set.
                            // For "Fieldco:Straw Reaper" the first part is "Fieldco", so it is
                            // kept. A key with an empty list is dropped.
                            if (list!!.isEmpty()) continue
                            val rates = list[0].split(":".toRegex())
                            if (rates[0] == "" && !AppConstants.showTutorial) continue
                            result[k] = list
                        }
                        // models gets a value only for a successful response; on failure or error
                        // its observers receive nothing.
                        models.setValue(result)
                    }
                }, { throwable ->
                    Timber.i("[GET ALL IMPLEMENTS] Error: %s", throwable.message)
                    // The lowercase "error: " prefix still matches the dialog's error branch,
                    // which closes the form.
                    status.value = "error: " + throwable.message
                })
        )
        return models
    }

    /**
     * Returns a LiveData that is set only when the response is successful; the list itself may be
     * null, which the dialog checks for.
     */
    fun loadDealerImplementTypes(): LiveData<List<String>> {
        val types = MutableLiveData<List<String>>()
        val application = getApplication<Application>()
        disposables.add(
            ApiService
                .getImplementTypes(application)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    status.value = response.message
                    if (response.isSuccessful) {
                        types.setValue(response.implementTypes)
                    }
                }, { throwable ->
                    Timber.i("[GET DEALER IMPLEMENTS] Error: %s", throwable.message)
                    status.value = "Error: failed to fetch implement types"
                })
        )
        return types
    }

    fun addImplement(newImplement: TractorImplement) {
        status.value = "Adding implement..."
        // org.json's put with a null value removes the key, so rates left empty in the form are
        // left out of the request. For example, setting only the hourly rate sends price_per_hour
        // with no price_per_acre or price_per_day.
        val requestParams = JSONObject()
        try {
            requestParams.put("user_id", newImplement.userId)
            requestParams.put("imp_type", newImplement.type)
            requestParams.put("model", newImplement.model)
            requestParams.put("name", newImplement.name)
            requestParams.put("price_per_day", newImplement.pricePerDay)
            requestParams.put("price_per_hour", newImplement.pricePerHour)
            requestParams.put("price_per_acre", newImplement.pricePerAcre)
            requestParams.put("is_available", newImplement.isAvailable)
            requestParams.put("category", newImplement.category)

        } catch (e: JSONException) {
            // A JSON failure is only printed, and the request still goes out with the keys put
            // before it.
            e.printStackTrace()
        }
        val application = getApplication<Application>()
        // doOnSuccess sits before observeOn, so the DAO insert runs on the thread that delivered
        // the response, not the main thread, and only for a successful response. subscribeOn puts
        // the call itself on the IO scheduler whatever its position in the chain.
        disposables.add(
            ApiService
                .addImplement(application, requestParams)
                .doOnSuccess { response: ImplementResponse ->
                    if (response.isSuccessful) implementDao.insert(
                        response.tractorImplement!!
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Contains both "success" and "added", so the dialog shows it and closes.
                        status.value = ("Successfully added")
                    } else {
                        status.value = response.message
                    }
                }, { throwable: Throwable ->
                    Timber.i("[ADD IMPLEMENT] Error: %s", throwable.message)
                    status.value = ("Error: " + throwable.message)
                })
        )
    }

    /**
     * Sets isLoading to true; nothing in this class sets it back.
     */
    fun showLoading() {
        isLoading.value = true
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun updateImplement(updatedImplement: TractorImplement) {
        status.value = ("updating...")
        var requestParams = JSONObject()
        try {
            // The whole object is serialized with Gson, so the JSON keys are its serialized field
            // names, and Gson leaves out null fields by default. tractor_fk_id is then stripped.
            requestParams = JSONObject(Gson().toJson(updatedImplement))
            // remove tractor_fk_id key from the request
            if (requestParams.has("tractor_fk_id")) requestParams.remove("tractor_fk_id")
        } catch (e: JSONException) {
            // On failure the request body stays an empty JSON object.
            e.printStackTrace()
        }
        val application = getApplication<Application>()
        // Uses the same threading as addImplement, but updates the DAO row instead of inserting
        // one, and passes the id to postImplement apart from the body.
        disposables.add(
            ApiService
                .postImplement(application, requestParams, updatedImplement.id)
                .doOnSuccess { response: ImplementResponse ->
                    if (response.isSuccessful) implementDao.update(
                        response.tractorImplement!!
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        status.value = ("Successfully updated")
                    } else {
                        status.value = response.message
                    }
                }, { throwable: Throwable ->
                    val message = throwable.message
                    // The detail is only logged; the dialog sees a fixed message that matches its
                    // error branch.
                    status.value = ("Error: Failed to update implement details")
                    Timber.d("[UPDATE IMPLEMENT] Error: %s", message)
                })
        )
    }

    /**
     * Sends the stored implement rather than the form's current values, with only is_available
     * replaced; category is removed from the body as well as tractor_fk_id.
     */
    fun updateAvailability(implement: TractorImplement?, isAvailable: Boolean) {
        status.value = ("Updating...")
        var requestParams = JSONObject()
        try {
            requestParams = JSONObject(Gson().toJson(implement))
            // remove category and tractor_fk_id keys from the request
            if (requestParams.has("category")) requestParams.remove("category")
            if (requestParams.has("tractor_fk_id")) requestParams.remove("tractor_fk_id")
            // Put after the removals, so the switch value overrides whatever availability the
            // serialized implement held.
            requestParams.put("is_available", isAvailable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val application = getApplication<Application>()
        disposables.add(
            ApiService
                .postImplement(application, requestParams, implement!!.id)
                .doOnSuccess { response: ImplementResponse ->
                    if (response.isSuccessful) implementDao.update(
                        response.tractorImplement!!
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { apiResponse: ImplementResponse ->
                        if (apiResponse.isSuccessful) {
                            // Lowercase, but it contains "success" and "updated", so the dialog
                            // closes after a toggle just as it does after Save.
                            status.value = ("successfully updated")
                        } else {
                            status.value = apiResponse.message
                        }
                    },
                    { throwable: Throwable ->
                        val message = throwable.message
                        // This fixed message hits the dialog's error branch, which closes the
                        // form.
                        status.value = ("Error: Failed to update availability")
                        Timber.d("[UPDATE AVAILABILITY] Error: %s", message)
                    }
                )
        )
    }
}
