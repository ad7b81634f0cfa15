/*
 * Loads the user's tractor implements from the API into the local Room table and exposes that
 * table to the UI. The request starts in init. Its success payload is written to the DAO inside
 * doOnNext on the IO thread, so the screen learns of new data through the LiveData returned by
 * getImplements, not through the subscriber. The main-thread subscriber does nothing with the
 * result. Errors, including exceptions thrown while caching, are only logged. Saved tractors come
 * separately from a JSON array kept in shared preferences.
 */
package app.implement2

import com.google.gson.Gson

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.implement.dao.TractorImplementDao
import app.remote2.ApiService
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.remote.responses.UserAllImplementResponse
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ImplementListViewModel(application: Application) : AndroidViewModel(application) {
    private val disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * implementStore and implementCache are obtained from the same database's DAO. Writes through
     * one show up in the LiveData read through the other.
     */
    private val implementStore: TractorImplementDao =
        AppDatabase.getDatabase(application).tractorImplementDao()
    private val implementCache: TractorImplementDao =
        AppDatabase.getDatabase(getApplication()).tractorImplementDao()

    init {
        fetchImplements()
    }

    private fun fetchImplements() {
        // doOnNext comes before observeOn, so insertAll runs on the io scheduler chosen by
        // subscribeOn. Room does not allow writes on the main thread. The disposable is kept so
        // onCleared can cancel the request.
        disposables!!.add(
            ApiService.getUserImplements(getApplication())
                .doOnNext { userAllImplementResponse: UserAllImplementResponse?
                    ->
                    this.handleResponse(
                        userAllImplementResponse
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ userAllImplementResponse: UserAllImplementResponse? ->
                    this.onResponseReceived(
                        userAllImplementResponse
                    )
                },
                    { throwable: Throwable? ->
                        this.logError(
                            throwable
                        )
                    })
        )
    }


    private fun handleResponse(
        userAllImplementResponse: UserAllImplementResponse?
    ) {
        // A response that is not successful caches nothing. A null response or a null list throws
        // inside doOnNext, and RxJava turns that into onError, which ends in logError.
        if (userAllImplementResponse!!.isSuccessful) {
            val tractorImplementList: List<TractorImplement> =
                userAllImplementResponse.tractorImplementList!!
            // An empty list is skipped, so rows already cached stay as they are.
            if (tractorImplementList.size > 0) {
                implementCache.insertAll(userAllImplementResponse.tractorImplementList!!)
            }
        }
    }

    /**
     * Called on the main thread after caching. It is empty because the UI reads the DAO's
     * LiveData.
     */
    private fun onResponseReceived(
        userAllImplementResponse: UserAllImplementResponse?
    ) {
    }

    private fun logError(throwable: Throwable?) {
        Timber.d("error data: %s", throwable!!.message)
    }

    fun getSavedTractors(): List<RentalTractor>? {
        val prefs: SharedPreferences =
            getApplication<Application>().getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // A missing key falls back to the empty string, which makes the method return null rather
        // than an empty list.
        val fromJson: String? = prefs.getString("tractor_arr", "")
        val gson = Gson()
        if (fromJson != "") {
            val tractorAllTractorsResponse =
                gson.fromJson(
                    fromJson,
                    Array<RentalTractor>::class.java
                )
            // Spreads the parsed array into a read-only list.
            return listOf(*tractorAllTractorsResponse)
        }
        return null
    }

    fun getImplements(): LiveData<List<TractorImplement>> {
        return implementStore.getImplements()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a request still in flight, so handleResponse does not write after the ViewModel
        // is gone.
        disposables?.dispose()
    }
}
