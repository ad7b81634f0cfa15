/*
 * Keeps the local implement table in step with the server and shows that table to the UI. Creating
 * the view model starts one fetch. A successful, non-empty response is written through the DAO
 * inside the stream. The screen observes the DAO query rather than the network result, so a failed
 * fetch is only logged and the list shows whatever is already stored. Clearing the view model
 * disposes the pending request.
 */
package app.rental.dealer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.implement.dao.TractorImplementDao
import app.remote2.ApiService
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.remote.responses.UserAllImplementResponse
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerImplementListViewModel(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()
    private val implementDao: TractorImplementDao

    init {
        // The DAO is assigned before fetchImplements is called, because the fetch writes through
        // it.
        implementDao = AppDatabase.getDatabase(getApplication()).tractorImplementDao()
        // fetch from server and save into local DB
        fetchImplements()
    }

    private fun fetchImplements() {
        // doOnNext sits upstream of observeOn, so the insert runs on the background scheduler
        // rather than the main thread. That leaves nothing for the success callback to do.
        disposables.add(
            ApiService.getUserImplements(getApplication())
                .doOnNext { response: UserAllImplementResponse -> onImplementsFetched(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: UserAllImplementResponse -> ignoreFetchResponse(response) },
                    { throwable: Throwable -> onFetchError(throwable) })
        )
    }

    private fun ignoreFetchResponse(response: UserAllImplementResponse) {
        // no-op; success handled in onImplementsFetched
    }

    private fun onImplementsFetched(response: UserAllImplementResponse) {
        // An empty list skips the insert, which leaves the rows already stored untouched.
        if (response.isSuccessful && !response.tractorImplementList!!.isEmpty()) {
            implementDao.insertAll(response.tractorImplementList!!)
        }
    }

    private fun onFetchError(throwable: Throwable) {
        Timber.d("[DEALER-IMPLEMENTS] Fetch error: %s", throwable.message)
    }

    // Expose the DB query as LiveData
    val implementList: LiveData<List<TractorImplement>>
        get() = implementDao.getImplements()

    /**
     * Disposing cancels a fetch that is still in flight, so no insert or log happens for it after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
