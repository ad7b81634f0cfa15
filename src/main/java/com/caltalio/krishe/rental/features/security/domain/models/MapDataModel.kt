/*
 * Carries one map marker's text, position and icon, plus a circle given by radius and center, and
 * implements Parcelable by hand so it can be passed between Android components. writeToParcel and
 * createFromParcel must use the same field order and types, so a new field means changing both.
 */
package com.caltalio.krishe.rental.features.security.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MapDataModel(
    val title: String,
    val description: String,
    val time: String,
    val latitude: Double,
    val longitude: Double,
    val iconUrl: String,
    val radius: Double,
    val centerLatitude: Double,
    val centerLongitude: Double
): Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is three strings, two doubles, one string, then three doubles.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
      out.writeString(title)
        out.writeString(description)
        out.writeString(time)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(iconUrl)
        out.writeDouble(radius)
        out.writeDouble(centerLatitude)
        out.writeDouble(centerLongitude)
    }
    companion object CREATOR : Parcelable.Creator<MapDataModel> {
        /**
         * readString returns a nullable String, so the !! assertions throw if a string slot comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): MapDataModel {
            return MapDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }
        /**
         * Gives the platform an array of nulls to fill.
         */
        override fun newArray(size: Int): Array<MapDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
