/*
 * Describes one rental order both as a Room table row and in the shape Gson reads from the
 * server's JSON keys. The farmer, farm and service details exist in two forms. One is typed
 * objects that Room skips and Gson fills from the nested JSON. The other is JSON text columns that
 * Room stores. pack() copies the objects into the text and must run before saving for the details
 * to persist, and extend() parses the text back after a row is loaded.
 */
package com.caltalio.krishe.rental.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class OrderItem : Serializable {
    @PrimaryKey
    var id: Long = 0L
    var tid: Long = 0

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("pricing_type")
    var pricingType: String? = null

    @SerializedName("system_order_id")
    var systemOrderId: String? = null

    @ColumnInfo(name = "paid")
    @SerializedName("paid")
    var isPaid: Boolean = false

    @SerializedName("category")
    var category: String? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    @SerializedName("start_time")
    var time: String? = null

    @SerializedName("duration")
    var timePeriod: Int = 0

    @ColumnInfo(name = "completed")
    @SerializedName("completed")
    var isCompleted: Boolean = false

    @SerializedName("completed_At")
    var completedAt: String? = null

    /**
     * Rows with no value in this column read as not cancelled through the SQL default of 0.
     */
    @ColumnInfo(defaultValue = "0", name = "cancelled")
    @SerializedName("cancelled")
    var isCancelled: Boolean = false

    @SerializedName("remind_at")
    var remindAt: String? = null

    @SerializedName("farmer_name")
    var farmerName: String? = null
    @SerializedName("farmer_phone")
    var phoneNumber: String? = null
    @SerializedName("system_farmer_phone")
    var systemFarmerPhone: String? = null
    @SerializedName("system_farmer_name")
    var systemFarmerName: String? = null


    /**
     * Room-stored JSON text of orderFarmerDetails, written by pack() and parsed by extend(); the
     * server's farmer_details key maps to orderFarmerDetails instead of this field.
     */
    var farmerDetails: String? = null//json format
    var farmDetails: String? = null//json format
    var serviceDetails: String? = null//json format

    var village: String? = null
    var area: String? = null
    var implement: String? = null
    var address: String? = null
    var source: String? = null
    var latitude = 0.0
    var longitude = 0.0

    @SerializedName("implement_fk_id")
    var implementId: Long = 0
    @SerializedName("images")
    @ColumnInfo(defaultValue = "[]")
    var imagesList: List<String>? = ArrayList()

    @SerializedName("paid_at")
    var paidAt: String? = null

    @ColumnInfo(name = "deleted")
    @SerializedName("deleted")
    var isDeleted: Boolean = false

    @SerializedName("assigned_re_name")
    var assignedReName: String? = null

    @SerializedName("assigned_re_phone")
    var assignedRePhone: String? = null

    @Ignore
    @SerializedName("farmer_details")
    var orderFarmerDetails: OrderFarmerDetails? = null

    @Ignore
    @SerializedName("farm_details")
    var orderFarmDetails: OrderFarmDetails? = null

    @Ignore
    @SerializedName("service_details")
    var orderServiceDetails: OrderServiceDetails? = null

    @SerializedName("bill_amount")
    var billAmount: Int = 0

    @SerializedName("distance_from_home")
    var distanceFromVillage: String? = null


    /**
     * Offsets the numeric system order id by 1,000,000,000, so "42" gives "1000000042";
     * systemOrderId must be non-null and hold a whole number, or !! and toLong() throw.
     */
    fun generateNotificationId(): String {
        return (1000000000 + systemOrderId!!.toLong()).toString()
    }


    /**
     * Parses each JSON text column into its object field in place; a null text yields a null
     * object, since Gson returns null for null input.
     */
    fun extend(): OrderItem {
        val jsonParser = Gson()
        orderFarmDetails = jsonParser.fromJson(farmDetails, OrderFarmDetails::class.java)
        orderFarmerDetails = jsonParser.fromJson(farmerDetails, OrderFarmerDetails::class.java)
        orderServiceDetails = jsonParser.fromJson(serviceDetails, OrderServiceDetails::class.java)
        return this
    }

    /**
     * Serializes each object field to JSON text in place and returns this for chaining; a null
     * object becomes the text null, which extend() turns back into null.
     */
    fun pack(): OrderItem {
        val jsonParser = Gson()
        farmDetails = jsonParser.toJson(orderFarmDetails)
        farmerDetails = jsonParser.toJson(orderFarmerDetails)
        serviceDetails = jsonParser.toJson(orderServiceDetails)
        return this
    }


}
