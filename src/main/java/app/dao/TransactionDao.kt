/*
 * Room access to the Transaction table, quoted in backticks because TRANSACTION is an SQL keyword.
 * Deletion has two stages: the markDeleted queries set isDeleted and a new editTime so
 * findModifiedSince returns the change, and deleteDeleted later removes those rows. The due-today
 * totals net each mobile's due sales against its credits and add up only the positive balances,
 * and the monthly query groups credits by UTC calendar month.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Delete
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.caltalio.krishe.rental.DBModels.Transaction

@Dao
interface TransactionDao {
    @Insert
    fun insertTransaction(trans: Transaction)

    @Delete
    fun deleteTransaction(trans: Transaction)

    @Update
    fun updateTransaction(trans: Transaction)

    // Compares transaction times truncated to whole seconds.
    @Query("SELECT * FROM `Transaction` WHERE transactionDateTime / 1000 * 1000 = :datetime")
    fun findByTransactionDateTime(datetime: Long): Transaction?

    @Query("SELECT * FROM `Transaction` WHERE editTime >= :datetime")
    fun findModifiedSince(datetime: Long): List<Transaction>

    /**
     * Marks every transaction of the mobile as deleted in one statement and gives each the same
     * newEditTime.
     */
    @Query("UPDATE `transaction` SET isDeleted = 1, editTime =:newEditTime WHERE mobile =:mobile")
    fun markDeletedByMobile(mobile: String, newEditTime: Long)

    /**
     * Matches transactionDateTime exactly, without the truncation to seconds that
     * findByTransactionDateTime uses; a null mobile matches no row, because = NULL is never true
     * in SQL.
     */
    @Query("UPDATE `transaction` SET isDeleted = 1, editTime =:newEditTime WHERE transactionDateTime =:dateTime AND mobile =:mobile ")
    fun markDeletedByDateTimeAndMobile(newEditTime: Long, dateTime: Long, mobile: String?)

    @Query("DELETE FROM `transaction` WHERE isDeleted = 1")
    fun deleteDeleted()

    /**
     * For each mobile, adds due SALE amounts and CREDIT effectiveAmounts, then sums only balances
     * above zero, so an overpaid customer adds 0 instead of lowering the total: balances 300 and
     * -200 give 300. Customers marked deleted are not excluded, and the outer SUM is NULL when the
     * table has no rows.
     */
    @Query(
        "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) " +
            "FROM (" +
            "SELECT t.mobile, t.isDeleted, " +
            "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount " +
            "WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount " +
            "ELSE 0 END) AS dueToday " +
            "FROM `Transaction` t " +
            "GROUP BY t.mobile" +
            ") x",
    )
    fun observeTotalDueToday(): LiveData<Long>

    @Query("SELECT SUM(t.effectiveAmount) FROM `Transaction` t WHERE t.isDeleted = 0")
    fun observeTotalEffectiveAmount(): LiveData<Long>

    @Query("SELECT * FROM `Transaction` WHERE orderId =:orderId")
    fun findByOrderId(orderId: Long): Transaction?

    @Query(
        "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) " +
            "FROM (" +
            "SELECT t.mobile, " +
            "SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= :datetimeMillis THEN t.amount " +
            "WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount " +
            "ELSE 0 END) AS dueToday " +
            "FROM `Transaction` t " +
            "GROUP BY t.mobile" +
            ") x",
    )
    /**
     * Same total as observeTotalDueToday, except that sales count as due up to the caller's cutoff
     * in epoch milliseconds, and the call blocks.
     */
    fun computeTotalDueToday(datetimeMillis: Long): Long

    /**
     * Sums amount, not effectiveAmount, of non-deleted CREDIT rows per UTC month;
     * transactionDateTime is divided by 1000 for 'unixepoch', so a value of 0 falls in '1970-01'.
     * At most nMonths months are returned, newest first, and months with no credits are absent.
     */
    @Query(
        "SELECT SUM(t.amount) AS amount, strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') AS monthYear " +
            "FROM `Transaction` t \n        " +
            "WHERE t.mobile = :mobile AND t.flag = 'CREDIT' AND t.isDeleted = 0 " +
            "GROUP BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') \n        " +
            "ORDER BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') DESC " +
            "LIMIT :nMonths",
    )
    fun observeMonthlyCredits(mobile: String, nMonths: Int): LiveData<MutableList<MonthlyTotal>?>

    /**
     * Newest first, with rows marked deleted left out.
     */
    @Query("SELECT * FROM `Transaction` WHERE mobile = :phoneNumber AND isDeleted = 0 ORDER BY transactionDateTime DESC")
    fun observeByPhoneNumber(phoneNumber: String): LiveData<MutableList<Transaction>?>

    @Query("DELETE FROM `Transaction`")
    fun nuke()

    /**
     * Row shape for observeMonthlyCredits; Room fills the public fields from the amount and
     * monthYear column aliases.
     */
    class MonthlyTotal {
        @JvmField
        var amount: Long = 0

        @JvmField
        var monthYear: String = ""
    }
}
