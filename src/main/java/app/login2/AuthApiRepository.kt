/*
 * Implements OtpRepository by passing each request straight to the injected AuthApi and returning
 * its Retrofit Response unchanged, so callers check the HTTP status and the envelope.
 */
package app.login2

import retrofit2.Response
import app.login.LoginResponse
import app.network.ApiEnvelope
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
     * Exceptions thrown by the AuthApi call go on to the caller.
     */
    override suspend fun requestOtp(request: OtpRequest): Response<ApiEnvelope<LoginResponse>> {
        return apiCalls.requestOtp(request)
    }

    override suspend fun verifyOtp(request: VerifyOtpRequest): Response<ApiEnvelope<LoginResponse>> {
        return apiCalls.verifyOtp(request)
    }

    override suspend fun registerNumber(request: OtpRequest): Response<ApiEnvelope<LoginResponse>> {
        return apiCalls.registerNumber(request)
    }
}
