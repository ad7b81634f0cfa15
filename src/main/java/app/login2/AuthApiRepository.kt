package app.login2

import retrofit2.Response
import app.login.LoginResponse
import app.network.ApiResponse2
import app.otp.OtpRequest
import app.verify.VerifyOtpRequest
import com.caltalio.krishe.rental.features.login.data.api.AuthApi

/**
 * Implementation delegating to [AuthApi].
 */
class AuthApiRepository(
    private val apiCalls: AuthApi
) : OtpRepository {

    /**
     * Each method forwards the request unchanged and adds no retry, caching or error mapping.
     */
    override suspend fun requestOtp(request: OtpRequest): Response<ApiResponse2<LoginResponse>> {
        return apiCalls.requestOtp(request)
    }

    override suspend fun verifyOtp(request: VerifyOtpRequest): Response<ApiResponse2<LoginResponse>> {
        return apiCalls.verifyOtp(request)
    }

    /**
     * Registration reuses OtpRequest and returns the same response shape as requestOtp.
     */
    override suspend fun registerNumber(request: OtpRequest): Response<ApiResponse2<LoginResponse>> {
        return apiCalls.registerNumber(request)
    }
}
