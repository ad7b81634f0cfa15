/*
 * Room access to ServicingExpense rows: insert, update, a live listing, an inclusive edit-time
 * query and a lookup by edit time truncated to seconds. Rows marked deleted stay until
 * deleteDeleted removes them.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import app.servicing.entity.ServicingExpense

@Dao
interface ServicingExpenseDao {
    /**
     * Default ABORT strategy: a duplicate primary key throws, unlike the REPLACE insert in
     * FuelExpenseDao.
     */
    @Insert
    fun insertServicingExpense(expense: ServicingExpense)

    @Update
    fun updateServicingExpense(expense: ServicingExpense)

    @Query("DELETE FROM ServicingExpense WHERE isDeleted = 1")
    fun deleteDeleted()

    @Query("DELETE FROM ServicingExpense")
    fun nuke()

    @Query("SELECT * FROM ServicingExpense")
    fun observeAll(): LiveData<List<ServicingExpense?>?>

    /**
     * Inclusive cutoff that also returns rows marked deleted.
     */
    @Query("SELECT * FROM ServicingExpense WHERE editTime >= :lastServicingPushSyncTime")
    fun findModifiedSince(lastServicingPushSyncTime: Long): List<ServicingExpense>

    // Compares edit times truncated to whole seconds.
    @Query("SELECT * FROM ServicingExpense WHERE editTime / 1000 * 1000 = :editTime")
    fun findByEditTime(editTime: Long): ServicingExpense?

    @Query("SELECT SUM(cost) FROM ServicingExpense")
    fun observeTotalCost(): LiveData<Int?>
}
