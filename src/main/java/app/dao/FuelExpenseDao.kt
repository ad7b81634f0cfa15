/*
 * Room access to the FuelExpense table, whose rows are ExpenseRecord objects, with a live listing,
 * an inclusive edit-time query and an edit-time lookup that truncates stored milliseconds to whole
 * seconds. Rows marked deleted stay in the table until deleteDeleted removes them.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import app.servicing.entity.ExpenseRecord
import com.caltalio.krishe.rental.DBModels.FuelAndServicingExpense

@Dao
interface FuelExpenseDao {
    /**
     * REPLACE removes any row with the same primary key and inserts the new one, so inserting an
     * existing record overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuelExpense(expense: ExpenseRecord)

    @Update
    fun updateFuelExpense(expense: ExpenseRecord)

    @Query("DELETE FROM FuelExpense WHERE isDeleted = 1")
    fun deleteDeleted()

    @Query("DELETE FROM FuelExpense")
    fun nuke()

    @Query("SELECT * FROM FuelExpense")
    fun observeAll(): LiveData<List<ExpenseRecord>>

    @Query("SELECT * FROM FuelExpense WHERE editTime >= :datetime")
    fun findModifiedSince(datetime: Long): List<ExpenseRecord>

    // Compares edit times truncated to whole seconds.
    @Query("SELECT * FROM FuelExpense WHERE editTime / 1000 * 1000 = :editTime")
    fun findByEditTime(editTime: Long): ExpenseRecord?

    @Query("SELECT SUM(quantity) FROM FuelExpense")
    fun observeTotalCost(): LiveData<Int?>

    /**
     * A cross join of two one-row subqueries gives exactly one row with both table counts, and
     * rows marked deleted are counted too.
     */
    @Query("SELECT t1.fuelDbEntryCount, t2.servicingDbEntryCount FROM (SELECT count(*) as fuelDbEntryCount FROM FuelExpense) as t1, (SELECT count(*) as servicingDbEntryCount FROM ServicingExpense) as t2")
    fun observeEntryCounts(): LiveData<FuelAndServicingExpense>
}
