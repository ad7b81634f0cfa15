/*
 * Backs a transaction edit screen. The caller must assign transaction before using any update
 * method, getter or submit, because it is lateinit and every one of them reads or writes it. Each
 * update method changes the shared transaction in place and sets dirty. submit uses that flag to
 * decide whether to hand the transaction to the activity edit cache and mark the person's record
 * as modified. results exposes the cache's status LiveData, so the screen can observe how the edit
 * request ended.
 */
package app.accounting2

import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.activities.ActivityEditRepository
import app.helpers.DateFormatter
import app.remote.RequestState
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TransactionViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: PeopleDbRepository = PeopleDbRepository(
        application, viewModelScope
    )
    private val cache: ActivityEditRepository = ActivityEditRepository(
        application, CoroutineScope(Dispatchers.IO)
    )
    lateinit var transaction: Transaction
    var enabled: Boolean = false
    var description: String = ""
    var reference: String = ""
    /**
     * Set by every update method and never cleared here, so after one change every later submit
     * call sends again.
     */
    private var dirty: Boolean = false
    val results: LiveData<RequestState> = cache.status

    fun updateAmount(amount: String) {
        dirty = true
        if (amount.isNotEmpty())
            // toInt accepts only whole-number text: "12" gives 12, while "12.5" or "1,200" throws
            // NumberFormatException. An empty field is stored as 0 instead of throwing.
            transaction.amount = amount.toInt()
        else
            transaction.amount = 0
    }

    fun updateDate(day: Int, month: Int, year: Int) {
        // getInstance starts at the current moment, so only the date changes and the hour, minute
        // and second of now are kept. MONTH is zero-based here, so month 0 is January.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        dirty = true
        // Both fields come from the same millisecond value, so the timestamp and the date string
        // always name the same day.
        transaction.transactionTs =
            DateFormatter.formatTime(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss", true)
        transaction.transactionDate =
            DateFormatter.formatTime(calendar.timeInMillis, "yyyy-MM-dd")
    }

    fun save() {
        // Passes description to the cache's delete call. It does not read or reset dirty.
        cache.deleteActivity(description)
    }

    fun updateComments(comments: String) {
        dirty = true
        transaction.comments = comments
    }

    fun getFormattedDate(): String {
        return transaction.transactionDate?.let {
            // Converts the stored yyyy-MM-dd text to day, short month name and year. If no date is
            // set, it returns an empty string.
            DateFormatter.reformatDate("yyyy-MM-dd", "dd MMM yyyy", it, false)
        } ?: ""
    }

    fun submit() {
        if (dirty) {
            // The edit goes to the cache first. After that, the people repository's last-modified
            // marker is updated for reference.
            cache.editActivity(description, transaction, enabled)
            repository.updateLastModified(reference)
        }
    }

}
