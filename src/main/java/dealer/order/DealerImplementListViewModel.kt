/*
 * Exposes, as LiveData, the implements that the dealer DAO reports as available; nothing here
 * fetches from the network, so the list changes only when other code writes to the local database.
 */
package dealer.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import app.dealer.dao.DealerDao

class DealerImplementListViewModel(application: Application) : AndroidViewModel(application) {
    private val dao: DealerDao

    init {
        dao = AppDatabase.getDatabase(application).dealerDao()
    }

    fun getDealerImplements(): LiveData<List<DealerImplement>> {
        return dao.observeAvailableImplements()
    }
}
