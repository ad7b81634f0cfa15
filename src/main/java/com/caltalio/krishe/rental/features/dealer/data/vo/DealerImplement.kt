/*
 * Describes one rentable implement kept as a Room table row and filled from JSON by Gson, with a
 * flat price and optional per-hour, per-day and per-acre rates.
 */
package com.caltalio.krishe.rental.features.dealer.data.vo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class DealerImplement : Serializable{
    @PrimaryKey
    var id: Int = 0

    @SerializedName("implement_model_fk")
    var implementModelId: Int = 0

    @SerializedName("implement_type")
    var implementType: String? = null

    @SerializedName("category")
    var category: String? = null

    /**
     * Having no SerializedName, these three take JSON keys equal to their field names.
     */
    var implementModel: String? = null
    var price: Int =0
    var implementImageUrl: String? = null

    @SerializedName("price_unit")
    var priceUnit: String? = null

    @SerializedName("price_per_hour")
    var pricePerHour: Int? = null

    @SerializedName("price_per_day")
    var pricePerDay: Int? = null

    @SerializedName("price_per_acre")
    var pricePerAcre: Int? = null

    /**
     * The JSON key and the column name differ; the column default of 1 only applies to SQL inserts
     * that omit it.
     */
    @SerializedName("is_available")
    @ColumnInfo(name = "available", defaultValue = "1")
    var isAvailable: Boolean = true

}
