/*
 * Holds one call-to-action as plain strings plus a nested MetaData. The paired annotations map
 * each field to the same snake_case key for Gson and for Firebase Realtime Database, and Ignore
 * keeps the fields out of Room columns. The object crosses Android component boundaries as a
 * Parcelable. writeToParcel emits the seven values in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Equality compares every field and
 * leaves the nested part to MetaData's own equals.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.firebase.database.PropertyName

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Call-to-action item with its display fields and [metaData].
 */
class Cta() : Parcelable {

    @Expose
    @SerializedName("click_url")
    @Ignore
    @get:PropertyName("click_url")
    @set:PropertyName("click_url")
    var clickUrl: String = ""

    @Expose
    @SerializedName("text")
    @Ignore
    @get:PropertyName("text")
    @set:PropertyName("text")
    var text: String = ""

    @Expose
    @SerializedName("type")
    @Ignore
    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: String = ""

    @Expose
    @SerializedName("view_type")
    @Ignore
    @get:PropertyName("view_type")
    @set:PropertyName("view_type")
    var viewType: String = ""

    @Expose
    @SerializedName("analytics_event")
    @Ignore
    @get:PropertyName("analytics_event")
    @set:PropertyName("analytics_event")
    var analyticsEvent: String = ""

    @Expose
    @SerializedName("image_url")
    @Ignore
    @get:PropertyName("image_url")
    @set:PropertyName("image_url")
    var imageUrl: String? = ""

    /**
     * Starts as an empty MetaData rather than null, so a newly built Cta already carries a nested
     * object whose strings are empty.
     */
    @Expose
    @SerializedName("dl_metadata")
    @Ignore
    @get:PropertyName("dl_metadata")
    @set:PropertyName("dl_metadata")
    var metaData: MetaData? = MetaData()

    /**
     * Compares the runtime classes exactly, so a subclass instance never equals a Cta. The
     * metaData check uses MetaData.equals, which ignores the stored id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Cta

        if (clickUrl != other.clickUrl) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (viewType != other.viewType) return false
        if (analyticsEvent != other.analyticsEvent) return false
        if (imageUrl != other.imageUrl) return false
        if (metaData != other.metaData) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(clickUrl)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(viewType)
        parcel.writeString(analyticsEvent)
        parcel.writeString(imageUrl)
        // Written last, so the nested object's own three strings follow the six Cta strings in the
        // parcel.
        parcel.writeParcelable(metaData, i)
    }

    /**
     * Each read must follow writeToParcel's order exactly. Swapping two lines would shift every
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        clickUrl = "${parcel.readString()}"
        text = "${parcel.readString()}"
        type = "${parcel.readString()}"
        viewType = "${parcel.readString()}"
        analyticsEvent = "${parcel.readString()}"
        imageUrl = "${parcel.readString()}"
        // Passing MetaData's class loader lets the Parcel find that class's CREATOR when it
        // rebuilds the nested object.
        metaData = parcel.readParcelable(MetaData::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Cta objects and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Cta> {
        override fun createFromParcel(parcel: Parcel): Cta {
            return Cta(parcel)
        }

        override fun newArray(size: Int): Array<Cta?> {
            return arrayOfNulls(size)
        }
    }
}
