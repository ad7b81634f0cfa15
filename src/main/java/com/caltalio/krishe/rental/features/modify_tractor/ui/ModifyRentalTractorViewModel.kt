/*
 * Backs the tractor add-and-edit screen by holding the tractor state and passing the screen's
 * writes to the repository. On construction it fetches the make-to-models table twice. One fetch
 * goes through an ApiService callback that fills manufacturerModels and statusLiveData. The other
 * goes through the repository, whose result arrives on modelsLiveData. It also reloads tractors
 * saved in preferences into tractorsLiveData, exposes the repository's list and selected-tractor
 * LiveData, and launches adds and updates on the IO dispatcher. Subscriptions collected from the
 * callback are disposed when the model is cleared.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import api.ApiObserver
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UserPreferences
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.repository.TractorsRepository
import resource.Resource
import com.google.gson.Gson
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ModifyRentalTractorViewModel (tractorRepo: TractorsRepository, application: Application) :
    AndroidViewModel(application) {

    /**
     * Written only by the ApiService callback: a progress text, then "successful" or "Error: "
     * plus the message.
     */
    private val statusLiveData = MutableLiveData("initializing")
    private val tractorsSource = MutableLiveData<List<RentalTractor>?>()
    val tractorsLiveData : LiveData<List<RentalTractor>?>
    val modelsLiveData: LiveData<Resource<HashMap<String, ArrayList<String>>>>
    val rentalTractorsLiveData : LiveData<Resource<ArrayList<RentalTractor>>>
    val tractorLiveData: LiveData<Resource<RentalTractor>>
    private val disposables = CompositeDisposable()

    /**
     * Make to model names. The callback fills it in place, and the activity replaces it whole when
     * the repository reports SUCCESS. TractorEditDialog receives whichever map is current when the
     * dialog opens.
     */
    var manufacturerModels : HashMap<String, ArrayList<String>> = HashMap()
    private val sharedPrefs: UserPreferences = UserPreferences.getInstance(application)
    private val gson: Gson = Gson()

    val repository = tractorRepo

    /**
     * The property initializers above run before this block, so disposables, sharedPrefs and gson
     * exist when the loaders use them. The constructor runs on the main thread, which lets
     * setValue be called here.
     */
    init {
        tractorsLiveData = tractorsSource
        modelsLiveData = repository.makeAndModelLiveData
        rentalTractorsLiveData = repository.tractorListLiveData
        tractorLiveData = repository.selectedTractorLiveData
        loadManufacturerModels()
        restoreSavedTractors()
        fetchManufacturersModelList()
    }

    private fun loadManufacturerModels() {
        statusLiveData.value = "Loading tractor details..."
        val makes: MutableList<String> = ArrayList()
        val observer = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(o: Any) {
                // Each emission is expected to be a JSONObject. The catch below handles only
                // JSONException.
                val jsonObject = o as JSONObject
                try {
                    // Each key of "data" is a make whose value lists its models
                    val modelsByMake = jsonObject.getJSONObject("data")
                    val nameList = modelsByMake.keys()
                    while (nameList.hasNext()) {
                        makes.add(nameList.next())
                    }
                    for (i in makes.indices) {
                        val models: MutableList<String> = ArrayList()
                        val modelsArr = modelsByMake.getJSONArray(makes[i])
                        val len = modelsArr.length()
                        for (j in 0 until len) {
                            models.add(modelsArr.getString(j))
                        }
                        Timber.d("models for %s are %s", makes[i], models)
                        // The cast succeeds because models was created as an ArrayList. A make
                        // that appears again overwrites its earlier entry.
                        manufacturerModels[makes[i]] = models as ArrayList<String>
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                statusLiveData.setValue("successful")
            }

            override fun onError(e: Throwable) {
                Timber.d("Error in tractor sku: %s", e.message)
                statusLiveData.setValue("Error: " + e.localizedMessage)
            }
        }
        // The observer's onSubscribe adds the Disposable to disposables, which onCleared releases.
        ApiService.fetchTractorSkus(observer, getApplication())
    }

    fun fetchManufacturersModelList() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchMakeAndModelList("Loading tractor details...", )
        }
    }

    fun restoreSavedTractors() {
        // An empty string means nothing is stored. Otherwise the value is read as a JSON array of
        // RentalTractor objects.
        val tractorsJsonRaw = sharedPrefs.getString("tractor_arr", "")
        if (tractorsJsonRaw != "") {
            val tractors = gson.fromJson(
                tractorsJsonRaw,
                Array<RentalTractor>::class.java
            )
            // Arrays.asList gives a fixed-size list. The activity copies its items into its own
            // list rather than keeping it. Because this uses .value, callers must be on the main
            // thread, which is why the activity wraps the call in runOnUiThread.
            tractorsSource.value = Arrays.asList<RentalTractor>(*tractors)
        }
    }

    fun postTractorsDataToBackend(tractors: List<AddTractorRequestItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read on the IO thread when the coroutine runs, not when the method is called.
            val selectedIndex = AppConstants.selectedIndex

            repository.addRentalTractor(selectedIndex, tractors, "submitting your tractor details...")
        }
    }

    fun updateRentalTractor(tractor: RentalTractor){
        viewModelScope.launch(Dispatchers.IO) {

            repository.updateRentalTractor(
                tractor.id.toLong(),
                tractor = tractor,
            "submitting your tractor details..."
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the ApiService subscription so the callback above stops updating statusLiveData
        // after the screen is gone.
        disposables.dispose()
    }
}
