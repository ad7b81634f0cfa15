/*
 * A crop channel record that Room stores keyed by channelId, Gson maps from snake_case JSON, and
 * Android passes between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, with each boolean carried as one byte, so adding or
 * moving a field means changing both together. CREATOR is how the platform rebuilds instances from
 * a Parcel.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class CropChannel(

    @Expose(serialize = true, deserialize = true)
    @SerializedName("channel_id")
    @PrimaryKey
    @NonNull
    val channelId: String,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("farm_name")
    var farmName: String,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("crop_name")
    var cropName: String,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("farm_area")
    var farmArea: Float,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("area_unit")
    var areaUnit: String,

    @NonNull
    var isShimmering: Boolean = false,

    @SerializedName("notification_count")
    var notificationCount: String? = "0",

    @SerializedName("is_synced")
    var isSynced: Boolean = false,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("other_crop_name")
    var otherCropName: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("adv_version")
    var advVersion: Int = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("total_income")
    var totalIncome: Int = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("total_expense")
    var totalExpense: Int = 0,

    var reminderCount: Int = 0,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("archived")
    var isArchived: Boolean = false,

    @Expose(serialize = false, deserialize = true)
    @SerializedName("index")
    var priorityIndex: Int = 0,

    @Expose(serialize = false, deserialize = true)
    @SerializedName("is_advisory_crop")
    var isAdvisoryCrop: Boolean = false,

    ) : BaseCampaignChannel(), Parcelable {
    // Non-null strings go through toString(), so a null read back becomes the text "null"; the
    // sixteen reads match the sixteen writes below one for one.
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readFloat(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeString(farmName)
        parcel.writeString(cropName)
        parcel.writeFloat(farmArea)
        parcel.writeString(areaUnit)
        // Each boolean is written as 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (isShimmering) 1 else 0)
        parcel.writeString(notificationCount)
        parcel.writeByte(if (isSynced) 1 else 0)
        parcel.writeString(otherCropName)
        parcel.writeInt(advVersion)
        parcel.writeInt(totalIncome)
        parcel.writeInt(totalExpense)
        parcel.writeInt(reminderCount)
        parcel.writeByte(if (isArchived) 1 else 0)
        parcel.writeInt(priorityIndex)
        parcel.writeByte(if (isAdvisoryCrop) 1 else 0)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Parcelable requires this static CREATOR field; createFromParcel just calls the Parcel
    // constructor.
    companion object CREATOR : Parcelable.Creator<CropChannel> {
        override fun createFromParcel(parcel: Parcel): CropChannel {
            return CropChannel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<CropChannel?> {
            return arrayOfNulls(size)
        }
    }
}
