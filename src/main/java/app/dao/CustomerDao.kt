/*
 * Room data access for customers: plain inserts, updates and lookups, an edit-time query, and a
 * family of live queries that join each non-deleted customer to its transactions and roll them up
 * into CustomerDisplay rows. The display queries share one SELECT and GROUP BY and differ only in
 * ORDER BY or in filtering to one mobile, so a change to how the totals are computed must be
 * repeated in all eight. Customers marked isDeleted = 1 are hidden from the display queries and
 * are removed for good only when deleteDeletedCustomers runs.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.caltalio.krishe.rental.DBModels.Customer

@Dao
interface CustomerDao {

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a customer whose primary key
     * already exists throws instead of overwriting.
     */
    @Insert
    fun insertCustomer(customer: Customer)

    /**
     * Matches the stored row by primary key; if no row matches, nothing changes and no error is
     * raised.
     */
    @Update
    fun updateCustomer(customer: Customer)

    /**
     * Compares the mobile text exactly and does not filter on isDeleted, so a soft-deleted
     * customer is still returned; null when no row matches.
     */
    @Query("SELECT * FROM Customer WHERE mobile = :mobile ")
    fun findByMobile(mobile: String): Customer?

    @Query("SELECT * FROM Customer WHERE mobileNumeric = :mobileNumeric")
    fun findByMobileNumeric(mobileNumeric: Long): Customer?

    @Query("DELETE FROM Customer")
    fun nuke()

    /**
     * Inclusive cutoff: a row whose editTime equals datetime is returned again on the next call
     * with that same time, and soft-deleted rows are included.
     */
    @Query("SELECT * FROM Customer WHERE editTime >= :datetime")
    fun findModifiedSince(datetime: Long): List<Customer>
    /**
     * Result row for the display queries: Room fills the inherited Customer fields from the c
     * columns and these three from the aliased sums. A customer with no transactions gets one LEFT
     * JOIN row of NULLs, so every CASE falls to ELSE 0 and all three totals are 0.
     */
    class CustomerDisplay: Customer() {
        // Sum of amount on non-deleted SALE rows due at or before midnight UTC starting tomorrow;
        // date('now', '+1 day') gives tomorrow's UTC date, strftime('%s') turns it into seconds,
        // and times 1000 gives milliseconds.
        var amountDueToday: Long = 0
        // Negated sum of effectiveAmount on non-deleted CREDIT rows, so credits with
        // effectiveAmount -200 and -50 give 250.
        var amountPaidSoFar: Long = 0
        // Sum of effectiveAmount over every non-deleted transaction of the customer, whatever its
        // flag.
        var totalAmountDue: Long = 0

        // Prints only the three totals, not the inherited customer fields.
        override fun toString(): String {
            return "CustomerDisplay{" +
                "amountDueToday=" + amountDueToday +
                ", amountPaidSoFar=" + amountPaidSoFar +
                ", totalAmountDue=" + totalAmountDue +
                '}'
        }
    }

    /**
     * Sorted by the customer's own amount column, largest first, not by any of the transaction
     * sums.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric,t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0  THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount DESC")
    fun observeDisplaysByAmountDesc(): LiveData<List<CustomerDisplay>>

    /**
     * Sorted by amountDueToday minus amountPaidSoFar, largest first: due 500 with 200 paid gives
     * 300, which comes ahead of due 100 with nothing paid at 100.
     */
    @Query("SELECT c.mobile, c.isDeleted,c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar DESC")
    fun observeDisplaysByBalanceDesc(): LiveData<List<CustomerDisplay>>

    /**
     * Physically removes customers already marked deleted; this query leaves their transactions in
     * place.
     */
    @Query("DELETE FROM customer WHERE isDeleted = 1")
    fun deleteDeletedCustomers()

    /**
     * Same rows as observeDisplaysByAmountDesc, smallest amount first.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0  GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount ASC")
    fun observeDisplaysByAmountAsc(): LiveData<List<CustomerDisplay>>

    /**
     * Same balance as observeDisplaysByBalanceDesc, smallest first, so a customer who has paid
     * more than is due, with a negative balance, comes before those who owe nothing.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar ASC")
    fun observeDisplaysByBalanceAsc(): LiveData<List<CustomerDisplay>>

    /**
     * Uses SQLite's default BINARY collation, so names starting with uppercase letters sort before
     * lowercase ones.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name ASC")
    fun observeDisplaysByNameAsc(): LiveData<List<CustomerDisplay>>

    /**
     * Reverse of observeDisplaysByNameAsc, with the same case-sensitive order.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name DESC")
    fun observeDisplaysByNameDesc(): LiveData<List<CustomerDisplay>>

    /**
     * Emits null while no non-deleted customer has this mobile, and emits again whenever Customer
     * or Transaction rows change.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = :mobile AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric")
    fun observeDisplayByMobile(mobile: String): LiveData<CustomerDisplay?>

    /**
     * Blocking form of observeDisplayByMobile; returns null when the customer is missing or marked
     * deleted.
     */
    @Query("SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = :mobile AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric")
    fun getDisplayByMobile(mobile: String): CustomerDisplay?


}
