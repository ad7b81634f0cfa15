/*
 * Holds one dealer's rental order, read from JSON by Gson and stored as a Room row. Dates and
 * timestamps stay as raw strings, with no parsing here. Four boolean columns record cancelled,
 * completed, paid and deleted state.
 */
package com.caltalio.krishe.rental.features.dealer.data.vo

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
@Entity
class DealerOrderItem : Serializable{

    @PrimaryKey
    var id: Long = 0

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("dealer_fk")
    var dealerId: Int = 0

    @SerializedName("implement_fk")
    var implementId: Long = 0

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_phone")
    var userPhone: String? = null

    var area: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    @SerializedName("start_ts")
    var startTimestamp: String? = null

    @SerializedName("remind_at")
    var remindAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("paid_at")
    var paidAt: String? = null

    /**
     * Like area and duration, this has no SerializedName, so Gson matches the JSON key to the
     * field name.
     */
    var completedAt: String? = null

    var duration: Int = 0

    @SerializedName("bill_amount")
    var billAmount: Int = 0

    @SerializedName("pricing_type")
    var pricingType: String? = null

    /**
     * The column default of 0 covers SQL inserts and migrations that skip the column, while new
     * objects start false from the Kotlin initializer.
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
