/*
 * Fetches the dealer's implements from the remote API as soon as the view model is created, writes
 * a successful non-empty result into the local DAO, and exposes every stored implement as
 * LiveData. The network result reaches the UI only through the database: the insert makes the DAO
 * observation emit again, while the subscriber's success callback does nothing. The fetch is held
 * in a CompositeDisposable that is disposed in onCleared, so a request still running when the
 * screen goes away is cancelled.
 */
package dealer.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerImplementResponse
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import app.dealer.dao.DealerDao
import app.remote2.ApiService
import app.remote2.AppConstants
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerImplementSyncViewModel(application: Application) : AndroidViewModel(application) {
    private val dealerImplementDao: DealerDao
    private val disposables = CompositeDisposable()

    init {
        dealerImplementDao = AppDatabase.getDatabase(application).dealerDao()
        // Loading starts in init, so every new instance of this view model triggers one fetch for
        // AppConstants.currentStep.
        loadDealerImplements()
    }

    private fun loadDealerImplements() {
        // doOnNext sits before observeOn, so saveDealerImplements runs on the thread the response
        // arrives on, which subscribeOn(Schedulers.io()) makes a background thread; moving it
        // below observeOn would put the database write on the main thread, and an exception thrown
        // by the insert is routed to onFetchError.
        disposables.add(
            ApiService.getDealerImplements(
                getApplication(),
                AppConstants.currentStep
            ).doOnNext { response: DealerImplementResponse ->
                this.saveDealerImplements(
                    response
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: DealerImplementResponse ->
                        this.onFetchSuccess(response)
                    },
                    this::onFetchError
                )
        )
    }

    private fun saveDealerImplements(dealerImplementResponse: DealerImplementResponse) {
        if (dealerImplementResponse.isSuccessful) {
            val dealerImplementList: List<DealerImplement>? =
                dealerImplementResponse.dealerImplementList
            // A null or empty list writes nothing, so rows stored by earlier fetches stay
            // unchanged rather than being cleared.
            if (!dealerImplementList.isNullOrEmpty()) {
                dealerImplementDao.insertImplements(dealerImplementList)
            }
        }
    }

    private fun onFetchSuccess(response: DealerImplementResponse?) {
    }

    /**
     * Failures are only logged; the stored list is left as it was and the UI keeps showing it.
     */
    private fun onFetchError(throwable: Throwable) {
        Timber.d("[DEALER-IMPLEMENTS] Fetch error: %s", throwable.message)
    }

    fun getDealerImplements(): LiveData<List<DealerImplement>> {
        return dealerImplementDao.observeAllImplements()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an in-flight fetch, so a late response is neither saved nor delivered.
        disposables.dispose()
    }
}
