package app.verify

import uf.c

/**
 * Field names in the serialized form come from the c annotations, so renaming a property does not
 * change the wire key.
 */
internal data class VerifyOtpRequest(
    @field:c("phone")
    private val phone: String,

    @field:c("user_phone")
    private val userPhone: String,

    @field:c("otp")
    private val otp: String,

    @field:c("name")
    private var name: String?,

    @field:c("dob")
    private var dob: String?
)
