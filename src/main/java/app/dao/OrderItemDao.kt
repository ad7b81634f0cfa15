/*
 * Room access to OrderItem rows, whose startDate is bound as a string, so date filters compare
 * text and keep date order only when every date uses one sortable format. The upcoming lookup
 * returns at most ten items that are neither cancelled nor completed, earliest first. Cancelling
 * sets a flag on every item of a system order rather than deleting rows.
 */
package app.dao

import androidx.room.Delete
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.caltalio.krishe.rental.models.OrderItem

@Dao
interface OrderItemDao {
    @Insert
    fun insertOrderItem(orderItem: OrderItem)

    /**
     * REPLACE overwrites rows whose primary key already exists, whereas insertOrderItem throws on
     * such a clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderItems(orderItems: List<OrderItem>)

    @Update
    fun updateOrderItem(orderItem: OrderItem)

    /**
     * Deletes the row whose primary key matches the given item.
     */
    @Delete
    fun deleteOrderItem(orderItem: OrderItem)

    /**
     * The caller supplies any % or _ wildcards; without them this acts as an exact match that
     * ignores ASCII case.
     */
    @Query("SELECT * FROM OrderItem WHERE startDate LIKE :date")
    fun findByDateLike(date: String): List<OrderItem>?

    @Query("SELECT startDate FROM OrderItem WHERE cancelled = 0")
    fun getStartDates(): List<String>?

    @Query("SELECT * FROM OrderItem WHERE id= :orderItem")
    fun findById(orderItem: Int): OrderItem?

    @Query("SELECT * FROM OrderItem WHERE startDate >= :date AND cancelled = 0 AND completed = 0 Order By startDate ASC LIMIT 10")
    fun findUpcoming(date: String): List<OrderItem>?

    @Query("SELECT * FROM OrderItem WHERE startDate >= :firstDay AND startDate<=:lastDay Order By startDate ASC ")
    fun findBetweenDates(firstDay:String,lastDay:String):List<OrderItem>?

    @Query("SELECT * FROM ORDERITEM WHERE systemOrderId=:systemOrderId")
    fun findBySystemOrderId(systemOrderId:Int):OrderItem?

    @Query("UPDATE OrderItem SET cancelled=1 WHERE systemOrderId = :systemOrderId")
    fun cancelBySystemOrderId(systemOrderId:Int)

    @Query("DELETE FROM OrderItem")
    fun nuke()
}
