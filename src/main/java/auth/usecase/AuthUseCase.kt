/*
 * Runs the phone-number login calls against OtpRepository and publishes their progress as Resource
 * values on LiveData streams for screens to observe. Each public suspend method hands three
 * lambdas to apiCall, which either reports no connectivity or runs the request and routes any
 * thrown exception to an error handler. Inside a request, a loading state is posted first. Then
 * success is posted when the body is present with isStatus true, or else an error carrying the
 * server's message. registerNumber and requestOtp share registerLiveData, verifyOtp uses
 * verifyLiveData and resendOtp uses resendLiveData.
 */
package auth.usecase

import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import resource.Resource
import app.login.LoginResponse
import app.login2.OtpRepository
import app.otp.OtpRequest
import app.verify.VerifyOtpRequest
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.krishe.rentalpartner.R

class AuthUseCase(private val authRemoteDataSource: OtpRepository) {
    /**
     * Receives results from both registerNumber and requestOtp, so an observer sees whichever of
     * the two posted last and cannot tell them apart from the value alone.
     */
    val registerLiveData: MutableLiveData<Resource<LoginResponse?>> =
        MutableLiveData<Resource<LoginResponse?>>()
    val verifyLiveData: MutableLiveData<Resource<LoginResponse?>> =
        MutableLiveData<Resource<LoginResponse?>>()

    /**
     * Results of a resend from the OTP screen, kept apart from the first request's stream.
     */
    val resendLiveData: MutableLiveData<Resource<LoginResponse?>> =
        MutableLiveData<Resource<LoginResponse?>>()

    /**
     * Checks connectivity before anything else, so when NetworkUtils.isInternetAvailable() returns
     * false no loading state is posted and only onNoInternet runs. Any Exception thrown by call
     * goes to onError instead of reaching the caller. This includes the CancellationException
     * raised when the calling coroutine is cancelled.
     */
    suspend fun apiCall(
        call: suspend () -> Unit,
        onNoInternet: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        if (!NetworkUtils.isInternetAvailable()) {
            onNoInternet()
        } else {
            try {
                call()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Registers the number through authRemoteDataSource.registerNumber. Thrown exceptions are
     * logged to Timber and recorded in Crashlytics, then a generic network_error string is posted,
     * so the UI never shows the exception text.
     */
    suspend fun registerNumber(phoneNumber: String, isScrapPartner: Boolean) {
        // Uses postValue, which may be called from a background thread. LiveData delivers only the
        // last of several values posted before the main thread runs, so a fast response can
        // replace the loading state before observers see it.
        apiCall(
            call = {
                registerLiveData.postValue(
                    Resource.loading(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.label_loading)
                    )
                )
                val response = authRemoteDataSource.registerNumber(
                    OtpRequest(phoneNumber, isScrapPartner)
                )

                val responseData = response.body()
                if (responseData != null && responseData.isStatus) {
                    registerLiveData.postValue(
                        Resource.success(
                            responseData.data,
                            responseData.message
                        )
                    )
                } else {
                    // Error path for a missing body or isStatus false; a null body makes
                    // responseData?.message.toString() the literal text "null".
                    registerLiveData.postValue(
                        Resource.error(
                            null,
                            responseData?.message.toString()
                        )
                    )
                }
            },
            onNoInternet = {
                registerLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)
                    )
                )
            },
            onError = { e: Exception ->
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                registerLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.network_error)
                    )
                )
            }
        )
    }

    /**
     * Same flow and error handling as registerNumber, but it calls authRemoteDataSource.requestOtp
     * and still posts to registerLiveData.
     */
    suspend fun requestOtp(phoneNumber: String, isScrapPartner: Boolean) {
        apiCall(
            call = {
                registerLiveData.postValue(
                    Resource.loading(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.label_loading)
                    )
                )
                val response = authRemoteDataSource.requestOtp(
                    OtpRequest(phoneNumber, isScrapPartner)
                )

                val responseData = response.body()
                if (responseData != null && responseData.isStatus) {
                    // Success carries responseData.data as the payload with the server's message
                    // alongside it.
                    registerLiveData.postValue(
                        Resource.success(
                            responseData.data,
                            responseData.message
                        )
                    )
                } else {
                    registerLiveData.postValue(
                        Resource.error(
                            null,
                            responseData?.message.toString()
                        )
                    )
                }
            },
            onNoInternet = {
                registerLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)
                    )
                )
            },
            onError = { e: Exception ->
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                registerLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.network_error)
                    )
                )
            }
        )
    }

    /**
     * Passes the request unchanged to authRemoteDataSource.verifyOtp and posts every state to
     * verifyLiveData.
     */
    suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest) {
        // Unlike the other methods, onError here neither logs the exception nor records it in
        // Crashlytics; it only posts network_error.
        apiCall(
            call = {
                verifyLiveData.postValue(
                    Resource.loading(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.label_loading)
                    )
                )
                val response = authRemoteDataSource.verifyOtp(verifyOtpRequest)
                val responseData = response.body()
                if (responseData != null && responseData.isStatus) {
                    verifyLiveData.postValue(
                        Resource.success(
                            responseData.data,
                            responseData.message
                        )
                    )
                } else {
                    // A body with isStatus false surfaces its message as the error text; a null
                    // body yields "null".
                    verifyLiveData.postValue(
                        Resource.error(
                            null,
                            responseData?.message.toString()
                        )
                    )
                }
            },
            onNoInternet = {
                verifyLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)
                    )
                )
            },
            onError = { t: Exception ->
                verifyLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.network_error)
                    )
                )
            }
        )
    }

    /**
     * Sends the login OTP again for the same number (the same call as requestOtp), posting to
     * resendLiveData.
     */
    suspend fun resendOtp(phoneNumber: String, isScrapPartner: Boolean) {
        // onError logs to Timber but, unlike registerNumber and requestOtp, does not record the
        // exception in Crashlytics.
        apiCall(
            call = {
                resendLiveData.postValue(
                    Resource.loading(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.label_loading)
                    )
                )
                val response = authRemoteDataSource.requestOtp(
                    OtpRequest(phoneNumber, isScrapPartner)
                )
                val responseData = response.body()
                if (responseData != null && responseData.isStatus) {
                    resendLiveData.postValue(Resource.success(responseData.data, responseData.message))
                } else {
                    // Error text follows the same rule as the other methods: the server's message,
                    // or "null" when the body is missing.
                    resendLiveData.postValue(Resource.error(null, responseData?.message.toString()))
                }
            },
            onNoInternet = {
                resendLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)
                    )
                )
            },
            onError = { e: Exception ->
                Timber.e(e)
                resendLiveData.postValue(
                    Resource.error(
                        null,
                        MyApplication.getAppContext().resources.getString(R.string.network_error)
                    )
                )
            }
        )
    }
}
