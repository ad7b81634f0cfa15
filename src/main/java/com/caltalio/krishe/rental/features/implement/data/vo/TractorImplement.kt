/*
 * Implement record used both as a Room entity keyed by id and as a Gson-parsed model, and
 * Java-serializable so it can be passed as a whole object.
 */
package com.caltalio.krishe.rental.features.implement.data.vo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class TractorImplement : Serializable {
    @SerializedName("category")
    var category: String? = null

    @PrimaryKey
    var id: Long = 0

    @SerializedName("global_iid")
    var globalIid: String? = null

    @SerializedName("imp_type")
    var type: String? = null
    var model: String? = null
    var name: String? = null

    @SerializedName("price_per_day")
    var pricePerDay: Int? = null

    @SerializedName("price_per_hour")
    var pricePerHour: Int? = null

    @SerializedName("price_per_acre")
    var pricePerAcre: Int? = null

    @SerializedName("user_id")
    var userId = 0

    /**
     * JSON key is_available but Room column available, whose SQL default 1 applies only to rows
     * written without that column.
     */
    @SerializedName("is_available")
    @ColumnInfo(defaultValue = "1", name = "available")
    var isAvailable = true

    /**
     * Held as Int here, while AddImplementRequestItem sends tractor_fk_id as a String.
     */
    @SerializedName("tractor_fk_id")
    var tractorId = 0
    var rate = 0
}
