/*
 * Describes a rentable implement service that Gson reads from snake_case keys and that can be
 * passed between Android components as a Parcelable or a Serializable. Identity rests on
 * implementId alone, so sets and maps treat any two items with the same id as one. Rates arrive as
 * strings. The conversion methods parse rate and, unless rateType is "hour", scale it through
 * AreaConverter into or out of the standard area unit.
 */
package com.caltalio.krishe.rental.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.settings2.AreaConverter

data class ServiceItem(
    @SerializedName("implement_id")
    var implementId: Int,
    @SerializedName("implement_name")
    var serviceName: String,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("rate_per_acre")
    var ratePerAcre: String?,
    @SerializedName("rate")
    var rate: String?,
    @SerializedName("rate_type")
    var rateType: String? = "acre",
) : Parcelable, Serializable {
    /**
     * Reads fields in the same order that writeToParcel writes them. A null serviceName in the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Two items are equal whenever implementId matches, even if name or rates differ. hashCode
     * is likewise taken from implementId alone.
     */
    override fun equals(other: Any?): Boolean {
        if(other is ServiceItem) {
            return other.implementId == this.implementId
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return implementId
    }

    /**
     * An hourly rate is returned unscaled. Any other rateType, including null, converts rate
     * through AreaConverter, and a non-numeric rate throws NumberFormatException. ratePerAcre is
     * never read.
     */
    fun toPerUnit(context: Context): Double? {
        if (rateType == "hour") {
            return this.rate?.toDouble()
        }
        return if(this.rate !=null ) AreaConverter.convertToStandard(context, this.rate!!.toDouble()) else null
    }
    /**
     * Works like toPerUnit but converts in the opposite direction.
     */
    fun toPerAcre(context: Context): Double? {
        if (rateType == "hour") {
            return this.rate?.toDouble()
        }
        return if(this.rate !=null ) AreaConverter.convertFromStandard(context, this.rate!!.toDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(implementId)
        parcel.writeString(serviceName)
        parcel.writeString(imageUrl)
        parcel.writeString(ratePerAcre)
        parcel.writeString(rate)
        parcel.writeString(rateType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceItem> {
        override fun createFromParcel(parcel: Parcel): ServiceItem {
            return ServiceItem(parcel)
        }

        override fun newArray(size: Int): Array<ServiceItem?> {
            return arrayOfNulls(size)
        }
    }
}
