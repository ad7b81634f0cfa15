package app.otp

import com.google.gson.annotations.SerializedName

/**
 * Body of the login and register OTP requests: the phone number and the debug flag (the same keys
 * the re-login dialog sends).
 */
data class OtpRequest(
    @field:SerializedName("phone")
    val phone: String,

    @field:SerializedName("debug")
    val debug: Boolean
)
