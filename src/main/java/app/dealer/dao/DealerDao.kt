/*
 * Room queries and writes for dealer order items and implements. The LiveData methods re-emit
 * whenever their table changes, and the rest run on the calling thread. Dates are strings, so the
 * >= filters and ORDER BY are correct only if the stored format sorts as text in date order.
 */
package app.dealer.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

@Dao
interface DealerDao {

    /**
     * Returns only orders that are neither cancelled nor completed, earliest start first.
     */
    @Query("SELECT * FROM DealerOrderItem WHERE startDate >= :date AND cancelled = 0 AND completed = 0 Order By startDate ASC ")
    fun observeOrdersFrom(date: String): LiveData<List<DealerOrderItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImplements(implements: List<DealerImplement>)

    @Query("SELECT * FROM DealerImplement")
    fun observeAllImplements(): LiveData<List<DealerImplement>>

    @Query("DELETE FROM DealerImplement")
    fun deleteAllImplements()

    /**
     * An empty result (no date on or after the given one) yields null.
     */
    @Query("SELECT startDate FROM DealerOrderItem WHERE startDate >= :date Order By startDate ASC LIMIT 1")
    fun findEarliestStartDate(date: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImplement(inImplement: DealerImplement)

    /**
     * Uses Room's default abort strategy, so inserting an item whose primary key already exists
     * throws, unlike insertOrderItems.
     */
    @Insert
    fun insertOrderItem(inImplement: DealerOrderItem)

    @Query("SELECT * FROM DealerImplement WHERE available = 1")
    fun observeAvailableImplements(): LiveData<List<DealerImplement>>

    /**
     * Matching uses SQL LIKE, so the caller must put any % or _ wildcards into date; without them
     * only equal strings match.
     */
    @Query("SELECT * FROM DealerOrderItem WHERE startDate LIKE :date")
    fun observeOrdersLike(date: String): LiveData<List<DealerOrderItem>>

    /**
     * Unlike observeOrdersFrom, this keeps completed orders and ignores the date.
     */
    @Query("SELECT startDate FROM DealerOrderItem WHERE cancelled = 0")
    fun getActiveStartDates(): List<String>

    // update implement
    @Update
    fun updateImplement(inImplement: DealerImplement)

    @Update
    fun updateOrderItem(inImplement: DealerOrderItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderItems(orders: List<DealerOrderItem>)

    @Query("DELETE FROM DealerOrderItem")
    fun deleteAllOrderItems()

}
