/*
 * Gives screens a view-model-scoped view of the implement table: the DAO is looked up once when
 * the view model is built, and every read of implementList queries it again.
 */
package app.rental.dealer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.implement.dao.TractorImplementDao
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement

/**
 * Exposes the implement list from the DAO as LiveData.
 */
class ImplementListViewModel(application: Application) : AndroidViewModel(application) {

    private val implementDao: TractorImplementDao = AppDatabase.getDatabase(application).tractorImplementDao()

    val implementList: LiveData<List<TractorImplement>>
        get() = implementDao.getImplements()
}
