/*
 * Connects the login screens to the auth use case. Each action starts a coroutine in
 * viewModelScope on Dispatchers.IO and calls the matching use case method, so the work is
 * cancelled when the view model is cleared. Results come back only through the LiveData fields
 * taken from the use case, never as return values.
 */
package com.caltalio.krishe.rental.features.login.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth.usecase.AuthUseCase
import app.verify.VerifyOtpRequest
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(var authUseCase: AuthUseCase, applicationContext: Application)
    : AndroidViewModel(applicationContext) {

    /**
     * loginResult carries the OTP request and the registration (both post to registerLiveData);
     * verifyOtpResult the OTP check, resendOtpResult a resend from the OTP screen.
     */
    val loginResult = authUseCase.registerLiveData
    val verifyOtpResult = authUseCase.verifyLiveData
    val resendOtpResult = authUseCase.resendLiveData

    /**
     * A null email starts a coroutine that does nothing, so loginResult gets no new value and the
     * screen shows no error. The same holds for a null phone in the two methods below.
     */
    fun registerNumber(email: String?, pushToken: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            email?.let {
                authUseCase.registerNumber(email, pushToken)
            }
        }
    }
    fun requestOtp(phone: String?, pushToken: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            phone?.let {
                authUseCase.requestOtp(phone, pushToken)
            }
        }
    }
    /**
     * The outcome goes to resendOtpResult, not loginResult, so an observer of loginResult does not
     * react to a resend.
     */
    fun resendOtp(phone: String?, pushToken: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            phone?.let {
                authUseCase.resendOtp(phone, pushToken)
            }
        }
    }
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest) {
        viewModelScope.launch(Dispatchers.IO){
            authUseCase.verifyOtp(verifyOtpRequest)
        }
    }
}
