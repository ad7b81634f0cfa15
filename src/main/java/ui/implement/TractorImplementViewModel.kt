/*
 * Drives adding, editing and toggling the availability of implements, and loads the list of
 * implement types. Each write turns a TractorImplement into a JSON body and sends it through
 * ApiService on the io scheduler. In doOnSuccess, before the switch to the main thread, it writes
 * the returned implement to the local DAO. It then reports the outcome on the main thread through
 * statusMessage. Each model load returns a new LiveData that is filled when the response arrives.
 * All subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package ui.implement

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.implement.dao.TractorImplementDao
import app.remote2.ApiService
import app.remote2.AppConstants

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.remote.responses.AllImplementResponse
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.models.ImplementResponse

import org.json.JSONException
import org.json.JSONObject

import logging.Logger
import json.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers

class TractorImplementViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Starts as "init". Each operation first sets a progress text, then a success text, the
     * server's message, or "error: " followed by the throwable's message.
     */
    val statusMessage = MutableLiveData("init")

    /**
     * Only the empty-string key is written, and each successful model load replaces it.
     */
    private val implementModelsCache = HashMap<String, HashMap<String, List<String>>>()

    /**
     * Starts false; showLoading switches it to true.
     */
    var loading = MutableLiveData(false)

    private val implementDao: TractorImplementDao

    private val disposables = CompositeDisposable()

    init {
        val tractorImplements = MutableLiveData<HashMap<String, List<String>>>()
        application.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // The DAO comes from the database obtained through the application context, so it does not
        // hold on to an Activity.
        implementDao = AppDatabase.getDatabase(getApplication()).tractorImplementDao()
    }

    private fun onAvailabilityUpdated(response: ImplementResponse) {
        if (response.isSuccessful) {
            statusMessage.value = "successfully updated"
        } else {
            statusMessage.value = response.message
        }
    }

    private fun onAvailabilityError(throwable: Throwable) {
        val message = throwable.message
        statusMessage.value = "error: $message"
        Logger.error("Update availability error: %s", message)
    }

    /**
     * This runs inside doOnSuccess. If a successful response has no tractorImplement, the !!
     * throws, and the subscriber's error callback then sets "error: ..." in place of the success
     * text.
     */
    private fun saveAvailabilityUpdate(response: ImplementResponse) {
        if (response.isSuccessful) {
            implementDao.update(response.tractorImplement!!)
        }
    }

    /**
     * implement must be non-null, because the request at the subscribe step dereferences it with
     * !!.
     */
    fun updateAvailability(implement: TractorImplement?, availability: Boolean) {
        statusMessage.value = "updating..."
        var json = JSONObject()

        // If the JSONException comes from the constructor, json stays the empty object. If it
        // comes from put, json holds the serialized implement without is_available.
        try {
            json = JSONObject(JsonParser().toJson(implement))
            // The server body must not carry tractor_fk_id, so it is stripped from the serialized
            // object.
            if (json.has("tractor_fk_id")) {
                json.remove("tractor_fk_id")
            }
            json.put("is_available", availability)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The implement's id goes to ApiService as a separate Long argument, not only inside the
        // body.
        disposables.add(ApiService.postImplement(getApplication(), json, implement!!.id.toLong())
            .doOnSuccess { response: ImplementResponse -> saveAvailabilityUpdate(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ImplementResponse -> onAvailabilityUpdated(response) }, { e: Throwable -> onAvailabilityError(e) })
        )
    }

    private fun saveUpdatedImplement(response: ImplementResponse) {
        if (response.isSuccessful) {
            implementDao.update(response.tractorImplement!!)
        }
    }

    private fun onUpdateError(throwable: Throwable) {
        val message = throwable.message
        statusMessage.value = "error: $message"
        Logger.error("error data: %s", message)
    }

    private fun onUpdateResult(response: ImplementResponse) {
        if (response.isSuccessful) {
            statusMessage.value = "successfully updated"
        } else {
            statusMessage.value = response.message
        }
    }

    /**
     * Same flow as updateAvailability, but it sends the implement's current fields unchanged apart
     * from dropping tractor_fk_id.
     */
    fun updateImplement(implement: TractorImplement) {
        statusMessage.value = "updating..."
        var json = JSONObject()
        try {
            json = JSONObject(JsonParser().toJson(implement))
            if (json.has("tractor_fk_id")) {
                json.remove("tractor_fk_id")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        disposables.add(ApiService.postImplement(getApplication(), json, implement.id.toLong())
            .doOnSuccess { response: ImplementResponse -> saveUpdatedImplement(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ImplementResponse -> onUpdateResult(response) }, { e: Throwable -> onUpdateError(e) })
        )
    }

    /**
     * A new implement is inserted rather than updated, and the row comes from the server's
     * response.
     */
    private fun saveAddedImplement(response: ImplementResponse) {
        if (response.isSuccessful) {
            implementDao.insert(response.tractorImplement!!)
        }
    }

    private fun onImplementAdded(response: ImplementResponse) {
        // An unsuccessful response shows the server's message instead of the success text.
        statusMessage.value = if (response.isSuccessful) "successfully added" else response.message
    }

    private fun onAddImplementError(throwable: Throwable) {
        Logger.warning("addImplement error: %s", throwable.message)
        statusMessage.value = "error: " + throwable.message
    }

    /**
     * Only seven listed fields are sent, so the implement's id is not part of the body.
     */
    fun addImplement(implement: TractorImplement) {
        statusMessage.value = "Adding your implement..."

        val json = JSONObject()
        try {
            json.put("user_id", implement.userId)
            json.put("imp_type", implement.type)
            json.put("model", implement.model)
            json.put("name", implement.name)
            json.put("price_per_day", implement.pricePerDay)
            json.put("price_per_hour", implement.pricePerHour)
            json.put("price_per_acre", implement.pricePerAcre)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        disposables.add(ApiService.addImplement(getApplication(), json)
            .doOnSuccess { response: ImplementResponse -> saveAddedImplement(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ImplementResponse -> onImplementAdded(response) }, { e: Throwable -> onAddImplementError(e) })
        )
    }

    private fun onLoadImplementsError(throwable: Throwable) {
        Logger.warning("updateImplementList error: %s", throwable.message)
        statusMessage.value = "error: " + throwable.message
    }

    /**
     * The server message is shown whether or not the request succeeded. A successful response must
     * include implementModels. Example: with showTutorial false and {"A": ["x:1"], "B": [":y"],
     * "C": []}, only A is kept. B's first model splits to ["", "y"], and C has no models.
     */
    private fun onAllImplementsLoaded(container: MutableLiveData<HashMap<String, List<String>>>, response: AllImplementResponse) {
        statusMessage.value = response.message
        if (response.isSuccessful) {
            val models = response.implementModels!!.keys
            var usefulImplements = HashMap<String, List<String>>()
            for (model in models) {
                val modelList = response.implementModels?.get(model)
                // Only the first model string of each type is examined; types with an empty model
                // list are skipped.
                if (modelList!!.isEmpty()) {
                    continue
                }
                // An empty model string also splits to [""], so it is filtered out the same way as
                // a leading colon.
                val parts = modelList[0].split(":".toRegex()).toTypedArray()
                // Types whose first model has an empty prefix are only listed when showTutorial is set
                if (parts[0] == "" && !AppConstants.showTutorial) {
                    continue
                }
                val tmpHash = response.implementModels?.get(model)!!
                usefulImplements[model] = tmpHash
            }
            // The cache and the caller's LiveData receive the same map instance.
            implementModelsCache[""] = usefulImplements
            container.value = usefulImplements
        }
    }

    /**
     * On error the returned LiveData never receives a value; only statusMessage reports the
     * failure.
     */
    private fun loadAllImplements(): LiveData<HashMap<String, List<String>>> {
        val data = MutableLiveData<HashMap<String, List<String>>>()
        disposables.add(ApiService.getImplementModels(getApplication())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: AllImplementResponse -> onAllImplementsLoaded(data, response) }, { e: Throwable -> onLoadImplementsError(e) }))
        return data
    }

    /**
     * Disposing stops pending requests, so their callbacks no longer update statusMessage or the
     * DAO.
     */
    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
    }

    /**
     * Every call starts a new request and returns a new LiveData, so observers of an earlier
     * result do not see later loads.
     */
    fun getImplementModels(): LiveData<HashMap<String, List<String>>> {
        return loadAllImplements()
    }

    fun showLoading() {
        loading.value = true
    }

}
