package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class MetaData(): Parcelable {
    /**
     * id of table - Auto generated
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Expose
    @SerializedName("action_key")
    var action_key: String? = ""

    @Expose
    @SerializedName("crop")
    var crop: String? = ""

    @Expose
    @SerializedName("type")
    var type: String? = ""

    /**
     * The id is left out of equality, so a stored row and an unsaved copy with the same fields
     * compare equal. hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as MetaData

        if (action_key != other.action_key) return false
        if (crop != other.crop) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three strings with the usual multiplier of 31 and counts a null as 0. For
        // example, all three null gives 31 * (31 * 0 + 0) + 0 = 0.
        var result = action_key?.hashCode() ?: 0
        result = 31 * result + (crop?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }


    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(action_key)
        parcel.writeString(crop)
        parcel.writeString(type)
    }

    /**
     * Reads in writeToParcel's order. Nulls stay null because the fields are nullable, and id
     * keeps its default of 0.
     */
    constructor(parcel: Parcel) : this() {
        action_key = parcel.readString()
        crop = parcel.readString()
        type = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }
}
