/*
 * Holds one referral history entry that Gson fills from JSON and that can pass between Android
 * components as a Parcelable. Every field is nullable and starts as null, so a JSON key that is
 * absent leaves its field null. The parcel constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR exposes that constructor to the framework. The companion
 * also holds string constants for icon placeholders, reward types and status values.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReferralHistoryModel() : Parcelable {

    /**
     * Written to and read from the parcel after the other fields, so it survives a Parcel round trip.
     */
    @SerializedName("person_district")
    var personDistrict: String? = null

    @SerializedName("user_referral_id")
    var userReferralId: Int? = null

    @SerializedName("person_name")
    var personName: String? = null

    @SerializedName("person_phone")
    var personPhone: String? = null

    @SerializedName("reward_amount")
    var rewardAmount: Int? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_phone")
    var userPhone: String? = null

    @SerializedName("referral_date")
    var referralDate: String? = null

    @SerializedName("status_message")
    var statusMessage: String? = null

    /**
     * Reads must match writeToParcel in order and type. readValue restores a boxed Int or null, so
     * a null id or reward survives the round trip. A new field must be appended at the same
     * position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        userReferralId = parcel.readValue(Int::class.java.classLoader) as? Int
        personName = parcel.readString()
        personPhone = parcel.readString()
        rewardAmount = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
        userName = parcel.readString()
        userPhone = parcel.readString()
        referralDate = parcel.readString()
        statusMessage = parcel.readString()
        personDistrict = parcel.readString()
    }

    /**
     * writeValue is used for the nullable Int fields because it can record null, which writeInt
     * cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userReferralId)
        parcel.writeString(personName)
        parcel.writeString(personPhone)
        parcel.writeValue(rewardAmount)
        parcel.writeString(status)
        parcel.writeString(userName)
        parcel.writeString(userPhone)
        parcel.writeString(referralDate)
        parcel.writeString(statusMessage)
        parcel.writeString(personDistrict)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Transient
        const val ICON_RUPEE = "%icon_rupee"
        @Transient
        const val ICON_CANCEL = "%icon_cancel"
        @Transient
        const val ICON_CLOCK = "%icon_clock"
        @Transient
        const val ICON_KRISHE_E_COIN = "%icon_krishe_coin"

        @Transient
        const val REWARD_TYPE_CASH = "CASH"
        @Transient
        const val REWARD_TYPE_COIN = "COIN"
        @Transient
        const val STATUS_PENDING = "PENDING"
        @Transient
        const val STATUS_SUCCESS = "SUCCESS"
        /**
         * The value is FAILED, not FAILURE, so compare against this constant rather than against
         * its name.
         */
        @Transient
        const val STATUS_FAILURE = "FAILED"

        @JvmField
        val CREATOR: Parcelable.Creator<ReferralHistoryModel> =
            object : Parcelable.Creator<ReferralHistoryModel> {
                override fun createFromParcel(parcel: Parcel): ReferralHistoryModel {
                    return ReferralHistoryModel(parcel)
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<ReferralHistoryModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
