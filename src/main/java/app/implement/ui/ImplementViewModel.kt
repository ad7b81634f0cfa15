/*
 * Holds the data for adding implements. On creation it fetches the type-to-models map from
 * ApiService, filters it and publishes it, and it hands out a list of blank request items sized by
 * _valueSelected. addImplements serializes the edited items into one request, stores the returned
 * implements through the DAO, then reports the outcome. Each load, save and error writes a
 * progress or result text into statusMessage, read through getStatus.
 */
package app.implement.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.remote2.ApiService
import app.remote2.AppConstants
import app.implement.dao.TractorImplementDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.remote.requests.AddImplementRequestItem
import com.caltalio.krishe.rental.features.implement.data.remote.responses.AllImplementResponse
import com.caltalio.krishe.rental.features.implement.data.remote.responses.MultipleImplementResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import logging.Logger
import json.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers

class ImplementViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as "init" and is replaced by each load, save or error message, so observers see only
     * the latest one.
     */
    private val statusMessage : MutableLiveData<String> = MutableLiveData("init")
    private val implementModelsData : MutableLiveData<HashMap<String, List<String>>> = MutableLiveData()
    private val implementDao : TractorImplementDao
    /**
     * Changing this value makes rows build a new list of blank items, which drops anything
     * already entered.
     */
    val _valueSelected = MutableLiveData(1) // number of implement rows to show

    private val statusData : LiveData<String> = statusMessage
    private val implementModels : LiveData<HashMap<String, List<String>>> = implementModelsData

    private val disposables = CompositeDisposable()

    init {
        implementDao = AppDatabase.getDatabase(application).tractorImplementDao()
        // Runs from init, so the models request starts as soon as the ViewModel is created.
        loadAllImplements()
    }

    /**
     * Each read of this property builds a new switchMap LiveData; within one instance, every
     * change of _valueSelected swaps in a fresh list from getItems.
     */
    val rows: LiveData<List<AddImplementRequestItem>>
        get() = _valueSelected.switchMap { value: Int -> getItems(value) }

    fun getStatus():LiveData<String>{
        return statusData
    }

    fun getImplementModels():LiveData<HashMap<String, List<String>>>{
        return implementModels
    }

    private fun loadAllImplements(){
        statusMessage.value = "loading all implements..."
        // observeOn main thread lets onModelsLoaded and onModelsError set LiveData values
        // directly, while subscribeOn io keeps the request off the main thread.
        disposables.add(ApiService.getImplementModels(getApplication())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                        .subscribe(
                                this::onModelsLoaded,
                        {throwable -> onModelsError(throwable)}
                        )
        )
    }

    private fun onModelsLoaded(allImplementResponse: AllImplementResponse) {
        statusMessage.value = allImplementResponse.message
        if(allImplementResponse.isSuccessful) {
            val models: HashMap<String?, List<String?>?> = HashMap()
            for(type in allImplementResponse.implementModels!!.keys){
                val tempModels = allImplementResponse.implementModels!![type]
                // Only the first entry of each type's list is checked; a null list throws, and a
                // type with an empty list is left out.
                if (tempModels!!.isEmpty())
                    continue
                // The first model's text is split on colons and only its first part is tested.
                // "12:Plough" keeps the type, while ":Plough" or "" drops it unless
                // AppConstants.showTutorial is true.
                val modelId = tempModels[0]!!.split(":").toTypedArray()
                if(modelId[0] == "" && !AppConstants.showTutorial)
                    continue
                else
                    models[type] = allImplementResponse.implementModels!![type]!!
            }
            // Only a successful response replaces the map; a failed one changes just the status
            // text.
            implementModelsData.value = models as HashMap<String, List<String>>?
        }
    }

    private fun onModelsError(throwable : Throwable){
        Logger.error("updateImplementList error: %s", throwable.message)
        statusMessage.value = "error: " + throwable.message
    }

    /**
     * Builds size blank items, already set as the LiveData value. 3 gives three empty items, and 0
     * or a negative size gives an empty list.
     */
    private fun getItems(size: Int): LiveData<List<AddImplementRequestItem>> {
        val liveData = MutableLiveData<List<AddImplementRequestItem>>()
        val data: MutableList<AddImplementRequestItem> = ArrayList()
        for (i in 0 until size) {
            data.add(AddImplementRequestItem())
        }
        liveData.value = data
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending load and save subscriptions so no callback runs after the
        // ViewModel is cleared.
        disposables.dispose()
    }

    fun addImplements(items : List<AddImplementRequestItem>){
        statusMessage.value = "adding your implements..."

        val jsonParser = JsonParser()
        val implementsArray : JSONArray
        val jsonRequest : JSONObject

        try {
            // If serialization throws JSONException, nothing is sent and the status keeps reading
            // "adding your implements...".
            implementsArray = JSONArray(jsonParser.toJson(items))

            jsonRequest = JSONObject()
            jsonRequest.put("user_id", AppConstants.selectedIndex)
            jsonRequest.put("implements", implementsArray)

            // doOnSuccess sits before observeOn, so the database insert runs on the io thread and
            // finishes before onSaveResult updates the status on the main thread.
            disposables.add(ApiService.addMultipleImplements(getApplication(), jsonRequest)
                    .doOnSuccess {implementResponse -> onImplementsSaved(implementResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            this::onSaveResult,
                            this::onSaveError
                    )
            )
        }catch (ex : JSONException){
            Logger.error("updateImplementList error: %s", ex.toString())
            ex.printStackTrace()
        }
    }

    private fun onImplementsSaved(implementResponse : MultipleImplementResponse){
        if(implementResponse.isSuccessful){
            // A successful response with a null list throws here, and RxJava routes that exception
            // to onSaveError instead of onSaveResult.
            val tractorImplements = implementResponse.implementList!!
            implementDao.insertAll(tractorImplements)
        }
    }

    private fun onSaveResult(implementResponse: MultipleImplementResponse){
        if(implementResponse.isSuccessful)
            statusMessage.value = "successfully added"
        else
            statusMessage.value = implementResponse.message
    }

    private fun onSaveError(throwable : Throwable){
        Logger.error("updateImplementList error: %s", throwable.message)
        statusMessage.value = "error: " + throwable.message
    }

    fun setValueSelected(value: Int) {
        // Must be called on the main thread, since it uses setValue.
        _valueSelected.value = value
    }
}
