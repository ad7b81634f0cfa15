/*
 * Describes a circular geofence, a radius around a lat/lng point, stored as a Room table row, read
 * from JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must stay in step: values are written and read by position, so the field order in both
 * is the contract.
 */
package com.caltalio.krishe.rental.features.security.data.local.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
data class GeofenceDetails(
    @PrimaryKey
    @SerializedName("geo_id")
    var geoId: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var tractor: Int = 0,
    @JvmField var status: Int = 0,
    @JvmField var radius: Float = 0f,
    @JvmField var lat: Float = 0f,
    @JvmField var lng: Float = 0f,
    @JvmField var isLive: Boolean = false,
    @SerializedName("is_default_geofence")
    @JvmField var isDefaultGeofence: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(geoId)
        writeString(name)
        writeInt(tractor)
        writeInt(status)
        writeFloat(radius)
        writeFloat(lat)
        writeFloat(lng)
        // Booleans go out as ints 1 or 0; the read side treats any nonzero int as true.
        writeInt(if (isLive) 1 else 0)
        writeInt(if (isDefaultGeofence) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeofenceDetails> {
            override fun createFromParcel(parcel: Parcel): GeofenceDetails {
                // Arguments are positional and match the constructor order, so reordering fields
                // on either side breaks decoding.
                return GeofenceDetails(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GeofenceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
