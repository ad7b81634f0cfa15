/*
 * Gives one access point to people channels in the accounting database and to fuel and servicing
 * expenses in the app database. Read and observe calls go straight to the DAOs on the caller's
 * thread. The channel writes are launched on the IO dispatcher in the given scope and return their
 * Job. The two expense merge methods run synchronously, so the caller chooses their thread.
 */
package accounting.people.db

import android.content.Context
import app.dao.FuelExpenseDao
import app.dao.ServicingExpenseDao
import app.data.ChannelDao
import app.people.model.PeopleChannel
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.features.accountingnew.data.local.AccountingDatabase
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PeopleDbRepository(private val appContext: Context,
                         private val scope: CoroutineScope) {

    private val peopleDao: ChannelDao = AccountingDatabase.getDatabase(appContext).ledgerDao()
    private val fuelDao: FuelExpenseDao = AppDatabase.getDatabase(appContext).fuelExpenseDao()
    private val servicingDao: ServicingExpenseDao = AppDatabase.getDatabase(appContext).servicingExpenseDao()

    fun clearFuelExpenses() = fuelDao.deleteDeleted()
    fun clearServicingExpenses() = servicingDao.deleteDeleted()
    fun observePeople() = peopleDao.getChannelSummaries()
    fun findNameByPhone(phoneNumber: String) = peopleDao.getChannelIdByNumber(phoneNumber)
    fun observePeopleByMobile(mobilNo: String) = peopleDao.getChannelsByNumber(mobilNo)
    fun getPeople() = peopleDao.getUnsyncedChannels()
    fun observeFuelCount() = fuelDao.observeTotalCost()
    fun observeServicingCount() = servicingDao.observeTotalCost()

    /**
     * Returns the launched Job, and the insert runs later on an IO thread, so a read made right
     * after this call may not yet see the new channels.
     */
    fun insertPeople(list: List<PeopleChannel>) = scope.launch(Dispatchers.IO) {
        peopleDao.insert(list)
    }

    fun nuke() = scope.launch(Dispatchers.IO) {
        peopleDao.deleteAllChannels()
    }

    /**
     * Stamps the channel with the current wall-clock time in milliseconds since the epoch.
     */
    fun updateLastModified(channelId: String) = scope.launch(Dispatchers.IO) {
        val modified = Calendar.getInstance().timeInMillis
        peopleDao.updateLastModified(modified, channelId)
    }

    /**
     * Edit time serves as the record's identity here. Each incoming record that matches a stored
     * one by edit time overwrites that record's fields, and any other record is inserted as new.
     * An empty list only logs.
     */
    fun updateFuelExpenses(fuelExpenses: List<ExpenseRecord>) {
        Timber.i("Local update: %d", fuelExpenses.size)
        for (te:ExpenseRecord in fuelExpenses) {
            val txn = fuelDao.findByEditTime(te.editTime)
            if (txn != null) {
                // The fields are copied onto the stored entity so that the object read from the
                // DAO, not the incoming one, is passed to the update.
                txn.editTime = te.editTime
                txn.expenseDate = te.expenseDate
                txn.quantity = te.quantity
                txn.cost = te.cost
                txn.deviceId = te.deviceId
                txn.isDeleted = te.isDeleted
                Timber.i("Updating transaction: %s", txn.toString())
                fuelDao.updateFuelExpense(txn)

            } else {
                fuelDao.insertFuelExpense(te)
            }

        }
    }

    /**
     * Works like the fuel merge, with a description in place of quantity. The insert branch runs
     * when the lookup by edit time finds nothing.
     */
    fun updateServicingExpenses(servicingExpenses: List<ServicingExpense>) {
        Timber.i("Local update: %d", servicingExpenses.size)
        for (se:ServicingExpense in servicingExpenses) {
            val txn = servicingDao.findByEditTime(se.editTime)
            txn?.let {
                it.editTime = se.editTime
                it.expenseDate = se.expenseDate
                it.cost = se.cost
                it.description = se.description
                it.deviceId = se.deviceId
                it.isDeleted = se.isDeleted

                Timber.i("Updating transaction: %s", it.toString())
                servicingDao.updateServicingExpense(it)
            } ?: run {
                servicingDao.insertServicingExpense(se)
            }

        }
    }

    /**
     * Uses one DAO call per channel, made in list order inside a single coroutine, so a list of n
     * channels makes n calls.
     */
    fun updateSynced(list: List<PeopleChannel>) = scope.launch(Dispatchers.IO) {
        for (channel:PeopleChannel in list) {
            peopleDao.setChannelSynced(channel.channelId, true)
        }
    }
}
