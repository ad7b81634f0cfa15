package app.verify

import com.google.gson.annotations.SerializedName


/**
 * Field names in the serialized form come from the SerializedName annotations, so renaming a property does not
 * change the wire key.
 */
data class VerifyOtpRequest(
    @field:SerializedName("phone")
    private val phone: String,

    @field:SerializedName("user_phone")
    private val userPhone: String,

    @field:SerializedName("otp")
    private val otp: String,

    @field:SerializedName("name")
    private var name: String?,

    @field:SerializedName("dob")
    private var dob: String?
)
