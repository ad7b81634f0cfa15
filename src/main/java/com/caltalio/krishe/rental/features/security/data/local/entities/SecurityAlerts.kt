/*
 * Holds one security alert as a Room row that Gson fills from JSON and that travels between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion routes unparcelling to that constructor.
 * The day and timeStampInLong values are recomputed from timeStamp on each read, so timeStamp is
 * the only time field to keep correct.
 */
package com.caltalio.krishe.rental.features.security.data.local.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2

import com.google.gson.annotations.SerializedName

@Entity
class SecurityAlerts() : Parcelable {
    @PrimaryKey()
    @SerializedName("id")
    var id = 0L

    @SerializedName("alert_id")
    var alertId = 0L

    @SerializedName("time_stamp")
    var timeStamp = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    /**
     * Nullable and parcelled with writeValue, so a null centre survives the round trip; the map
     * mapper substitutes 0.0 for null.
     */
    @SerializedName("center_latitude")
    var centerLatitude: Double? = 0.0

    @SerializedName("center_longitude")
    var centerLongitude: Double? = 0.0

    @SerializedName("radius")
    var radius: Double? = 0.0

    @SerializedName("speed")
    var speed = 0L

    @SerializedName("alert_icon_url")
    var alertIconUrl = ""

    /**
     * Has no SerializedName, so Gson matches it by the property name itself.
     */
    var isSeen = false

    @SerializedName("device_id")
    var deviceId = 0L

    @SerializedName("is_enabled")
    var isEnabled = false


    // Always derived from timeStamp; the stored value is not read back.
    var day: String = ""
        get() = TimeUtils2.reformatDate(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd",
            timeStamp
        ) ?: ""

    // Always derived from timeStamp; the stored value is not read back.
    var timeStampInLong: Long = -1L
        get() = TimeUtils2.parseIsoDate(timeStamp).time


    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        alertId = parcel.readLong()
        // Interpolation turns a null read into the four-character text "null", so this non-null
        // field still gets a value; description, being nullable, is read directly instead.
        timeStamp = "${parcel.readString()}"
        title = "${parcel.readString()}"
        description = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        // readValue reads the type tag that writeValue wrote, giving a boxed Double or null; the
        // safe cast leaves null for any other type.
        centerLatitude = parcel.readValue(Double::class.javaPrimitiveType?.classLoader) as? Double
        centerLongitude = parcel.readValue(Double::class.javaPrimitiveType?.classLoader) as? Double
        radius = parcel.readValue(Double::class.javaPrimitiveType?.classLoader) as? Double
        speed = parcel.readLong()
        alertIconUrl = "${parcel.readString()}"
        isSeen = parcel.readByte() != 0.toByte()
        deviceId = parcel.readLong()
        isEnabled = parcel.readByte() != 0.toByte()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeLong(alertId)
        writeString(timeStamp)
        writeString(title)
        writeString(description)
        writeDouble(latitude)
        writeDouble(longitude)
        writeValue(centerLatitude)
        writeValue(centerLongitude)
        writeValue(radius)
        writeLong(speed)
        writeString(alertIconUrl)
        // Booleans are stored as a single byte; any nonzero byte reads back as true.
        writeByte(if (isSeen) 1 else 0)
        writeLong(deviceId)
        writeByte(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overloads rather than overrides equals, so == and collections still use identity from Any;
     * only a call with a SecurityAlerts-typed argument reaches this method. A null argument fails
     * the first check, since id is never null. isSeen, radius and the derived values are not
     * compared.
     */
    fun equals(alerts: SecurityAlerts?): Boolean {
        return (id == alerts?.id
                && alertId == alerts.alertId
                && timeStamp == alerts.timeStamp
                && title == alerts.title
                && description == alerts.description
                && latitude == alerts.latitude
                && longitude == alerts.longitude
                && speed == alerts.speed
                && alertIconUrl == alerts.alertIconUrl
                && deviceId == alerts.deviceId
                && isEnabled == alerts.isEnabled
                && centerLatitude == alerts.centerLatitude
                && centerLongitude == alerts.centerLongitude
                )
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<SecurityAlerts> {
        override fun createFromParcel(parcel: Parcel): SecurityAlerts {
            return SecurityAlerts(parcel)
        }

        override fun newArray(size: Int): Array<SecurityAlerts?> {
            return arrayOfNulls(size)
        }
    }
}
