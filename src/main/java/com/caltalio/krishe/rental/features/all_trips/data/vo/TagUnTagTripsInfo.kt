/*
 * Holds one trip's patch details for a list row: display text, reward and order values, patch
 * location and outline, UI click states, and the flags that turn off in-app corrections. Instances
 * travel between Android components as Parcelables. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. Any field added or moved
 * must change both in step, or every later field will decode wrongly.
 */
package com.caltalio.krishe.rental.features.all_trips.data.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.remote2.AlertFormatter

/**
 * The var fields are changed in place by callers. Because this is a data class, those changes also
 * change the results of equals and hashCode.
 */
data class TagUnTagTripsInfo(
    val area: Double,
    val date: String,
    val time: String,
    val orderValue: String,
    val rewardAmount: String,
    val isTagged: Boolean = false,
    val imgEndPoint: String,
    val serviceName: String? = null,
    val farmerName: String? = null,
    val patchId: Int,
    var isTagFarmClicked: Boolean = false,
    var isEditClicked: Boolean = false,
    val displayDate: String,
    val patchTime: Long,
    val imageUrl: String? = null,
    var inAppCorrectionUnderReview: Boolean = false,
    var isFarmViewClicked: Boolean = false,
    val patchDistrict: String? = "",
    val patchState: String? = "",
    val patchName: String? = "",
    var patchCoords: List<LatLng>? = null,
    val latCentroid: Double? = 0.0,
    val lonCentroid: Double? = 0.0,
    var inAppCorrectionDisabled: Boolean,
    var inAppCorrectionDisabledReason: String? = null,
    var inAppCorrectionDisabledSplit: Boolean = false,
    var inAppCorrectionDisabledModify: Boolean = false,
    var inAppCorrectionDisabledDelete: Boolean = false
) : Parcelable {
    // Missing strings are read back as empty strings
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ArrayList<LatLng>().apply { parcel.readList(this, LatLng::class.java.classLoader) },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Leaves the stored time string unchanged and returns a converted copy made by the formatter.
     */
    fun get12HourTime(): String {
        return AlertFormatter.convertTime24To12(time)
    }

    /**
     * Booleans are written as one byte each, 1 or 0, and the constructor treats any nonzero byte
     * as true. A null date or name string comes back as an empty string where the constructor
     * applies the elvis operator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(area)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(orderValue)
        parcel.writeString(rewardAmount)
        parcel.writeByte(if (isTagged) 1 else 0)
        parcel.writeString(imgEndPoint)
        parcel.writeString(serviceName)
        parcel.writeString(farmerName)
        parcel.writeInt(patchId)
        parcel.writeByte(if (isTagFarmClicked) 1 else 0)
        parcel.writeByte(if (isEditClicked) 1 else 0)
        parcel.writeString(displayDate)
        parcel.writeLong(patchTime)
        parcel.writeString(imageUrl)
        parcel.writeByte(if (inAppCorrectionUnderReview) 1 else 0)
        parcel.writeByte(if (isFarmViewClicked) 1 else 0)
        parcel.writeString(patchDistrict)
        parcel.writeString(patchState)
        parcel.writeString(patchName)
        // A null patchCoords is read back as an empty list, not null.
        parcel.writeList(patchCoords)
        // A null centroid is written as 0.0, so after a round trip it reads back as 0.0, never
        // null.
        parcel.writeDouble(latCentroid ?: 0.0)
        parcel.writeDouble(lonCentroid ?: 0.0)
        parcel.writeByte(if (inAppCorrectionDisabled) 1 else 0)
        parcel.writeString(inAppCorrectionDisabledReason)
        parcel.writeByte(if (inAppCorrectionDisabledSplit) 1 else 0)
        parcel.writeByte(if (inAppCorrectionDisabledModify) 1 else 0)
        parcel.writeByte(if (inAppCorrectionDisabledDelete) 1 else 0)
    }

    /**
     * Returning 0 declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks for when it
     * recreates parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<TagUnTagTripsInfo> {
        override fun createFromParcel(parcel: Parcel): TagUnTagTripsInfo {
            return TagUnTagTripsInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TagUnTagTripsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
