/*
 * Gives the order screens the locally stored tractor implements by reading them straight from the
 * app database's implement DAO. getTractorImplements runs the query on the calling thread and
 * returns the list directly. The CompositeDisposable is disposed when the ViewModel is cleared.
 */
package com.caltalio.krishe.rental.features.order.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.implement.dao.TractorImplementDao
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TractorImplementListViewModel(application: Application) :
    AndroidViewModel(application) {
    private val implementDao: TractorImplementDao =
        AppDatabase.getDatabase(application).tractorImplementDao()
    private val disposables = CompositeDisposable()

    fun getTractorImplements(): List<TractorImplement> {
        return implementDao.getAll()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
