package com.caltalio.krishe.rental.features.dealer.data.vo

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import uf.c
import java.io.Serializable

@Keep
@Entity
class DealerOrderItem : Serializable{

    @PrimaryKey
    var id: Long = 0

    @c("order_id")
    var orderId: String? = null

    @c("dealer_fk")
    var dealerId: Int = 0

    @c("implement_fk")
    var implementId: Long = 0

    @c("user_name")
    var userName: String? = null

    @c("user_phone")
    var userPhone: String? = null

    var area: String? = null

    @c("created_at")
    var createdAt: String? = null

    @c("start_date")
    var startDate: String? = null

    @c("end_date")
    var endDate: String? = null

    /**
     * Dates and timestamps stay as raw strings, so this class does no parsing or time-zone
     * handling.
     */
    @c("start_ts")
    var startTimestamp: String? = null

    @c("remind_at")
    var remindAt: String? = null

    @c("updated_at")
    var updatedAt: String? = null

    @c("paid_at")
    var paidAt: String? = null

    var completedAt: String? = null

    var duration: Int = 0

    @c("bill_amount")
    var billAmount: Int = 0

    @c("pricing_type")
    var pricingType: String? = null

    /**
     * Each flag is a 0/1 column defaulting to 0, so a row with no value reads as false.
     */
    @ColumnInfo(name = "cancelled", defaultValue = "0")
    var isCancelled: Boolean = false

    @ColumnInfo(name = "completed", defaultValue = "0")
    var isCompleted: Boolean = false

    @ColumnInfo(name = "paid", defaultValue = "0")
    var isPaid: Boolean = false

    // order remove
    @ColumnInfo(name = "deleted", defaultValue = "0")
    var isDeleted: Boolean = false

}
