/*
 * Declares three suspending Retrofit POSTs for the OTP login flow, each to an absolute URL. Each
 * sends a request body and returns the raw Response wrapping ApiEnvelope<LoginResponse>, so
 * callers must check the status and body themselves. Requesting and registering share the
 * OtpRequest body.
 */
package com.caltalio.krishe.rental.features.login.data.api

import app.login.LoginResponse
import app.network.ApiEnvelope
import app.otp.OtpRequest
import app.verify.VerifyOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("https://api.example/users/auth/login/")
    suspend fun requestOtp(@Body request: OtpRequest): Response<ApiEnvelope<LoginResponse>>

    @POST("https://api.example/users/auth/verify/")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<ApiEnvelope<LoginResponse>>

    @POST("https://api.example/users/auth/register/")
    suspend fun registerNumber(@Body request: OtpRequest): Response<ApiEnvelope<LoginResponse>>
}
