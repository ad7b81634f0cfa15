/*
 * Holds the login result as read by Gson, with each property bound to its JSON key by
 * SerializedName. The token, tractors, dob and name have no defaults, so code that constructs this
 * class must supply them.
 */
package app.login

import com.google.gson.annotations.SerializedName

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor

/**
 * All properties are var, so they can be changed after parsing. subscriptionSupportNo is the only
 * property typed as nullable.
 */
public data class LoginResponse(
    @field:SerializedName("is_dealer")
    public var isDealer: Boolean = false,

    @field:SerializedName("is_hub")
    public var isHub: Boolean = false,

    @field:SerializedName("is_krishe_dealer")
    public var isKrisheDealer: Boolean = false,

    @field:SerializedName("token")
    public var jwtToken: String,

    @field:SerializedName("tractors")
    public var tractors: Array<RentalTractor>,

    @field:SerializedName("dob")
    public var dob: String,

    @field:SerializedName("id")
    public var id: Int = 0,

    @field:SerializedName("simha_uid")
    public var simhaId: Int = 0,

    @field:SerializedName("phone")
    public var phone: Long = 0,

    @field:SerializedName("support_no")
    public var supportNo: Long = 0,

    @field:SerializedName("name")
    public var name: String,

    @field:SerializedName("subscription_support_no")
    public var subscriptionSupportNo: Long? = null
)
