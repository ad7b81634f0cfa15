package app.login2

import retrofit2.Response
import app.login.LoginResponse
import app.network.ApiEnvelope
import app.otp.OtpRequest
import app.verify.VerifyOtpRequest

/**
 * Abstraction boundary for auth API calls.
 */
interface OtpRepository {
    /**
     * Every call returns the API envelope wrapped in Response, so callers unwrap both layers before
     * reading LoginResponse.
     */
    suspend fun requestOtp(request: OtpRequest): Response<ApiEnvelope<LoginResponse>>
    suspend fun verifyOtp(request: VerifyOtpRequest): Response<ApiEnvelope<LoginResponse>>
    suspend fun registerNumber(request: OtpRequest): Response<ApiEnvelope<LoginResponse>>
}
