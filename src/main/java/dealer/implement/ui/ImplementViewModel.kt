/*
 * Serves the implement form: each call turns a DealerImplement into a JSON body, sends it through
 * ApiService with subscription on the io scheduler, and after a successful reply stores the
 * implement the server returned through DealerDao before results move to the main thread. Every
 * outcome, including in-flight and error states, is reported only as text in statusMessage, which
 * the form reads by keyword; the type lookup returns its own LiveData as well. All subscriptions
 * go into one CompositeDisposable that is disposed in onCleared.
 */
package dealer.implement.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import app.dealer.dao.DealerDao
import app.remote2.ApiService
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
     * Starts at "init", which the form ignores; because the LiveData holds a value, each observer
     * receives it as soon as it starts observing.
     */
    val statusMessage =  MutableLiveData("init")
    /**
     * Only showLoading sets this, and nothing here resets it.
     */
    val isLoading = MutableLiveData(false)
    private val disposables = CompositeDisposable()
    private val implementDao: DealerDao = AppDatabase.getDatabase(application).dealerDao()

    override fun onCleared() {
        super.onCleared()
        // Disposing drops pending requests, so their callbacks no longer write to the database or
        // to statusMessage.
        disposables.dispose()
    }

    fun showLoading(){
        isLoading.value = true
    }

    fun addImplement(implement: DealerImplement) {
        // Set on the calling thread before the request starts, so the form shows its progress
        // dialog first.
        statusMessage.value = "Adding implement..."
        val params = JSONObject()
        try {
            params.put("implement_type", implement.implementType)
            // org.json's put removes the key when the value is null, so a blank rate is left out
            // of the body rather than sent as null.
            params.put("price_per_day", implement.pricePerDay)
            params.put("price_per_hour", implement.pricePerHour)
            params.put("price_per_acre", implement.pricePerAcre)
            params.put("price", implement.price)
            params.put("price_unit", implement.priceUnit)
            params.put("is_available", implement.isAvailable)
            params.put("category", implement.category)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        disposables.add(ApiService.addDealerImplement(getApplication(), params)
            .doOnNext {
                if (it.isSuccessful){
                    // This step sits before observeOn, so it runs ahead of the move to the main
                    // thread and the local copy is written before the status changes; a successful
                    // reply has to carry dealerImplement.
                    implementDao.insertImplement(it.dealerImplement!!)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            // The dialog depends on "success" and "added" in this text to close itself; an
            // unsuccessful response shows the server's message instead.
            statusMessage.value = if (it.isSuccessful) "Successfully added" else it.message
        }, {
            Timber.i("[ADD IMPLEMENT] Error: %s", it.message)
            statusMessage.value = "Error: ${it.message}"
        }))
    }

    /**
     * Each call builds a new LiveData and a new request. The list is set only on success, while
     * the server's message goes to statusMessage either way.
     */
    fun getImplementTypes(): LiveData<List<String>> {
        val data = MutableLiveData<List<String>>()

        disposables.add(ApiService.getImplementTypes(getApplication())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                statusMessage.value = it.message
                if (it.isSuccessful){
                    data.setValue(it.implementTypes)
                }
            }, {
                Timber.i("[GET DEALER IMPLEMENTS] Error: %s", it.message)
                // This text contains "error", so the form closes when the types cannot be fetched.
                statusMessage.value = "Error: failed to fetch implement types"
            }))
        return data
    }
    fun updateAvailability(implement: DealerImplement?, isAvailable:Boolean){
        statusMessage.value = "Updating..."
        var params = JSONObject()
        try {
            // Gson serialises the whole implement; category is then removed and is_available
            // overwritten, so only availability differs from the stored fields.
            params = JSONObject(Gson().toJson(implement))
            if (params.has("category"))
                params.remove("category")
            params.put("is_available", isAvailable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // implement has to be non-null here, and its id selects the record to update.
        disposables.add(ApiService.updateDealerImplement(getApplication(), params, implement!!.id)
            .doOnNext {
                if (it.isSuccessful){
                    implementDao.updateImplement(it.dealerImplement!!)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccessful){
                    statusMessage.value = "Successfully updated"
                }else{
                    statusMessage.value = it.message
                }
            }, {
                statusMessage.value = "Error: Failed to update availability"
                Timber.d("[UPDATE AVAILABILITY] Error: %s", it.message)
            }))
    }

    fun updateImplement(implement: DealerImplement){
        statusMessage.value = "Updating..."
        var params = JSONObject()
        try {
            // Unlike updateAvailability, the body keeps every field Gson writes, id and category
            // included.
            params = JSONObject(Gson().toJson(implement))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        disposables.add(ApiService.updateDealerImplement(getApplication(), params, implement.id)
            .doOnNext {
                if (it.isSuccessful){
                    // As in the other calls, the local copy comes from the server's reply, not
                    // from the implement that was sent.
                    implementDao.updateImplement(it.dealerImplement!!)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccessful){
                    statusMessage.value = "Successfully updated"
                }else {
                    statusMessage.value = it.message
                }
            }, {
                statusMessage.value = "Error: Failed to update implement details"
                Timber.d("[UPDATE IMPLEMENT] Error: %s", it.message)
            }))
    }
}
