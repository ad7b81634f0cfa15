/*
 * Parcelable holder of three nullable strings, each starting as an empty string. Gson maps them by
 * their serialized names, and Room skips them because of Ignore. The Parcel constructor reads the
 * fields back in the same order that writeToParcel writes them.
 */
package com.caltalio.android.sdk.cointech.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaData() : Parcelable {

    @Expose
    @Ignore
    @SerializedName("action_key")
    var action_key: String? = ""

    @Expose
    @Ignore
    @SerializedName("crop")
    var crop: String? = ""

    @Expose
    @Ignore
    @SerializedName("type")
    var type: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching on the exact runtime class means a subclass instance is never equal to a
        // MetaData.
        if (MetaData::class.java != other?.javaClass) return false
        other as MetaData
        return (action_key == other.action_key
                && crop == other.crop
                && type == other.type)
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so when all three fields are null the hash is 0. Otherwise
        // each step is 31 times the previous result plus the next field's hash.
        var result = action_key?.hashCode() ?: 0
        result = 31 * result + (crop?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Parcel values carry no names, so this order must stay the same as the reads at
            // 169–171.
            writeString(action_key)
            writeString(crop)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        action_key = parcel.readString()
        crop = parcel.readString()
        type = parcel.readString()
    }

    /**
     * Android looks up this companion as the CREATOR field to rebuild instances. newArray returns
     * an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

}
