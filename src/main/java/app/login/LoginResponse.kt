package app.login

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import uf.c

/**
 * Only the three flags, the numeric ids, phone and support numbers have defaults; token, tractors,
 * dob and name must be supplied when constructing.
 */
public data class LoginResponse(
    @field:c("is_dealer")
    public var isDealer: Boolean = false,

    @field:c("is_hub")
    public var isHub: Boolean = false,

    @field:c("is_krishe_dealer")
    public var isKrisheDealer: Boolean = false,

    @field:c("token")
    public var jwtToken: String,

    @field:c("tractors")
    public var tractors: Array<RentalTractor>,

    @field:c("dob")
    public var dob: String,

    @field:c("id")
    public var id: Int = 0,

    @field:c("simha_uid")
    public var simhaId: Int = 0,

    @field:c("phone")
    public var phone: Long = 0,

    @field:c("support_no")
    public var supportNo: Long = 0,

    @field:c("name")
    public var name: String,

    @field:c("subscription_support_no")
    public var subscriptionSupportNo: Long? = null
)
