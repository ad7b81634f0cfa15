package com.caltalio.android.sdk.cointech.features.referral.data.local

import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactInfoModel(
    var id: String,
    @SerializedName("person_name")
    var name: String,
    @SerializedName("person_phone")
    var mobileNo: String,
    var isSelected: Boolean = false,
    var district: String? = null
) : Serializable {

    /**
     * No-arg form gives empty id, name and phone, so all such instances compare equal to each
     * other.
     */
    constructor() : this("", "", "")

    /**
     * Overload chosen only for a statically typed ReferralHistoryModel; compares phone numbers
     * case-sensitively.
     */
    fun equals(other: ReferralHistoryModel) = other.personPhone.equals(this.mobileNo, false)

    /**
     * Equal when either id or phone matches, which is not transitive; hashCode is therefore
     * constant so that equal contacts always hash alike.
     */
    override fun equals(other: Any?) = when (other) {
        is ContactInfoModel ->  this.id == other.id || other.mobileNo == this.mobileNo
        else -> super.equals(other)
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ContactInfoModel(id=$id, name=$name, mobileNo=$mobileNo, isSelected=$isSelected, district=$district)"
    }


}
