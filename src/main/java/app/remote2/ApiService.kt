/*
 * Builds one Retrofit client for the app server and wraps each endpoint in a static call. Every
 * call first goes through api(), which keeps the application context, rebuilds the endpoints when
 * AppConstants.BASE_URL changes, and adds the stored token to each request; payloads go through
 * body(). Callback calls map the string reply to a JSONObject or a Gson type, turn HTTP failures
 * into ApiException and deliver on the main thread, while the Rx calls only map errors. The patch
 * calls record an outcome code per id in responseCodes, which callers read back with
 * getResponseCode.
 */
package app.remote2

import android.content.Context
import android.view.View
import api.ApiObserver
import app.auth.UserPrefs
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.Utilities.CustomerJsonMapper
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.accountingnew.data.models.ApiResponse
import com.caltalio.krishe.rental.models.PatchOTPResponse
import com.google.gson.Gson
import errors.ApiException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import responses.CampaignCountsResponse
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The app server's REST calls (endpoints in [ApiEndpoints], base URL AppConstants.BASE_URL). Two
 * forms: a callback form that hands the reply to an [ApiObserver] as a JSONObject (on the main
 * thread), and an Rx form that returns the parsed reply for the caller to schedule.
 */
object ApiService {

    /**
     * Headers the rewards SDK sends with its own calls (the auth token of the signed-in user).
     */
    @JvmField
    val cache: HashMap<String, Any> = HashMap()

    /**
     * Kept from the first non-null context passed to api(), so later calls may pass null.
     */
    private var appContext: Context? = null
    /**
     * Built lazily by api() and reused; endpointsBaseUrl records the base URL it was built for, so
     * a change of AppConstants.BASE_URL forces a rebuild.
     */
    private var endpoints: ApiEndpoints? = null
    private var endpointsBaseUrl: String? = null

    /** Response code per request id of the patch calls (200, the server's code, or 999). */
    private val responseCodes = ConcurrentHashMap<Long, Int>()

    /**
     * Media type of every request body built by body().
     */
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * Called by the patch observers when their call ends; a second call for the same id overwrites
     * the earlier code.
     */
    @JvmStatic
    fun setResponseCode(id: Long, code: Int) {
        responseCodes[id] = code
    }

    /**
     * Null while the call for that id is still running or was never made.
     */
    @JvmStatic
    fun getResponseCode(id: Long): Int? = responseCodes[id]

    /** The endpoints on AppConstants.BASE_URL, with the signed-in user's token on every call. */
    @Synchronized
    private fun api(context: Context?): ApiEndpoints {
        // The application context is kept rather than an Activity or View context, with the given
        // context as the fallback when that is null.
        if (context != null) appContext = context.applicationContext ?: context
        // Throws NullPointerException if no caller has yet passed a non-null context.
        val ctx = appContext!!
        val token = UserPrefs.getAuthToken(ctx)
        // Refreshes the header map handed to the rewards SDK; a missing or empty token leaves any
        // earlier entry in place.
        if (!token.isNullOrEmpty()) cache["Authorization"] = "Token $token"
        // Rebuilt only on first use or after the base URL changes; @Synchronized keeps concurrent
        // callers from building two clients.
        if (endpoints == null || endpointsBaseUrl != AppConstants.BASE_URL) {
            // The interceptor reads the token on every request instead of capturing it here, so a
            // token saved later by refreshToken is sent without rebuilding the client.
            val client: OkHttpClient = NetworkUtils.createHttpClient(ctx, false).newBuilder()
                .addInterceptor { chain ->
                    val authToken = UserPrefs.getAuthToken(ctx)
                    val request = if (authToken.isNullOrEmpty()) chain.request() else
                        chain.request().newBuilder().header("Authorization", "Token $authToken").build()
                    chain.proceed(request)
                }
                .build()
            // Scalars is registered before Gson so endpoints declared as returning String receive
            // the raw body text, which subscribe() parses itself; typed replies fall through to
            // Gson.
            endpoints = Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiEndpoints::class.java)
            endpointsBaseUrl = AppConstants.BASE_URL
        }
        // Non-null here because the branch above sets it whenever it is null.
        return endpoints!!
    }

    /** A JSON request body from a JSONObject, a JSON string or any object (through Gson). */
    private fun body(payload: Any?): RequestBody {
        // A null payload becomes an empty JSON object. JSONObject, JSONArray and String are sent
        // as their text, so a String must already be JSON. Anything else is serialized by Gson.
        val text = when (payload) {
            null -> "{}"
            is JSONObject -> payload.toString()
            is org.json.JSONArray -> payload.toString()
            is String -> payload
            else -> Gson().toJson(payload)
        }
        // Sent as UTF-8 with the JSON media type.
        return text.toRequestBody(JSON)
    }

    /**
     * The user id sent with user-scoped calls is AppConstants.selectedIndex.
     */
    private fun userId(): Int = AppConstants.selectedIndex

    /**
     * The dealer id for the dealer calls that take none from the caller is
     * AppConstants.currentStep.
     */
    private fun dealerId(): Int = AppConstants.currentStep

    /**
     * Formats in the JVM default time zone, not the Calendar's own, so a Calendar set in another
     * zone may yield a different day.
     */
    private fun dateOf(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)

    /** An HTTP error as an ApiException carrying the status code. */
    private fun toApiException(e: Throwable): Throwable =
        if (e is HttpException) ApiException(e.code(), e.message()) else e

    /**
     * Placed after the JSON mapping in subscribe(), so only HTTP failures change type; network and
     * parse errors reach onError as they are.
     */
    private fun <T : Any> Observable<T>.withApiErrors(): Observable<T> =
        onErrorResumeNext { e: Throwable -> Observable.error(toApiException(e)) }

    /**
     * Same mapping for endpoints that return a Single.
     */
    private fun <T : Any> Single<T>.withApiErrors(): Single<T> =
        onErrorResumeNext { e: Throwable -> Single.error(toApiException(e)) }

    /** Runs the call on the io thread and delivers its JSON reply to the observer on the main thread. */
    private fun subscribe(request: Observable<String>, observer: Observer<in JSONObject>) {
        // A body that is not a JSON object makes JSONObject throw JSONException, which reaches the
        // observer's onError. The network work runs on the io scheduler and every callback on the
        // Android main thread.
        request.map { JSONObject(it) }
            .withApiErrors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * ForwardingObserver is typed Observer<Any>, so the same wrapper serves JSON replies here and
     * Gson-parsed ones in subscribeParsed.
     */
    private fun subscribe(request: Observable<String>, observer: ApiObserver) =
        subscribe(request, ForwardingObserver(observer))

    /** The reply parsed into [type] before it reaches the observer. */
    private fun <T : Any> subscribeParsed(request: Observable<String>, type: Class<T>, observer: ApiObserver) {
        // Gson maps the raw string to type on the io thread; a malformed body fails with a Gson
        // parse exception delivered to onError.
        request.map { Gson().fromJson(it, type) }
            .withApiErrors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardingObserver(observer))
    }

    /** Forwards the four callbacks unchanged. */
    private class ForwardingObserver(private val observer: ApiObserver) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(value: Any) {
            observer.onNext(value)
        }

        override fun onError(e: Throwable) {
            observer.onError(e)
        }

        override fun onComplete() {
            observer.onComplete()
        }
    }

    // ================================================================ session and app

    /** Requests an OTP for the phone in [json] (sign-in again). */
    @JvmStatic
    fun postLogin(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postLogin(body(json)), observer)

    /** Verifies an OTP or the demo code ([json]: phone, user_phone, otp). */
    @JvmStatic
    fun sendAuthVerify(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).sendAuthVerify(body(json)), observer)

    /** Renews the auth token; a reply with "status" true and a "token" is stored with its time. */
    @JvmStatic
    fun refreshToken(observer: ApiObserver, context: Context) {
        // The request carries user_id from userId() and the token currently stored.
        val json = JSONObject()
        json.put("user_id", userId())
        json.put("token", UserPrefs.getAuthToken(context))
        // doOnNext runs on the io thread before the reply reaches the observer, so the new token
        // is stored by the time onNext fires; the session-expired flag is cleared in the same
        // step.
        val request = api(context).refreshToken(body(json)).doOnNext {
            // The reply is parsed here and again by subscribe(); a body that is not a JSON object
            // throws here first and ends in onError with nothing stored.
            val reply = JSONObject(it)
            if (reply.optBoolean("status") && reply.has("token")) {
                UserPrefs.saveAuthToken(context, reply.getString("token"))
                UserPrefs.saveLoginTime(context, System.currentTimeMillis())
                UserPrefs.setSessionExpired(context, false)
            }
        }
        // TokenObserver turns a reply with no "status" key into an error.
        subscribe(request, TokenObserver(observer))
    }

    @JvmStatic
    fun checkForceUpdate(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).checkForceUpdate(body(json)), observer)

    @JvmStatic
    fun logAppUpdate(data: JSONObject, context: Context?, observer: ApiObserver) =
        subscribe(api(context).logAppUpdate(body(data)), observer)

    /** Registers the FCM token for a tractor (0: the dealer account); the reply is only logged. */
    @JvmStatic
    fun registerFcmToken(token: String?, tractorId: Int, context: Context?) {
        // A null token makes JSONObject.put remove the key, so the request then has no fcm_token
        // field.
        val json = JSONObject()
        json.put("user_id", userId())
        json.put("tractor_id", tractorId)
        json.put("fcm_token", token)
        // Failures are also only logged, so callers get no signal either way.
        subscribe(api(context).registerFcmToken(body(json)), object : ApiObserver {
            override fun onNext(o: Any?) {
                Logger.log("FCM token registered: %s", o)
            }

            override fun onError(e: Throwable?) {
                Logger.error(e, "FCM token registration failed")
            }
        })
    }

    @JvmStatic
    fun fetchAuthParams(observer: ApiObserver, context: Context?) =
        subscribe(api(context).fetchAuthParams(userId()), observer)

    /**
     * Rx form; the user id goes into the call from userId().
     */
    @JvmStatic
    fun updateUserProfile(context: Context?, request: JSONObject) =
        api(context).updateUserProfile(userId(), body(request)).withApiErrors()

    @JvmStatic
    fun postStoreLocation(observer: ApiObserver, body: JSONObject, context: Context?) =
        subscribe(api(context).postStoreLocation(body(body)), observer)

    @JvmStatic
    fun postCallbackRequest(observer: ApiObserver, payload: JSONObject, context: Context?) =
        subscribe(api(context).postCallbackRequest(body(payload)), observer)

    @JvmStatic
    fun checkKskUser(context: Context?, params: JSONObject) =
        api(context).checkKskUser(body(params)).withApiErrors()

    // ================================================================ kit and tractors

    @JvmStatic
    fun verifyPasscode(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).verifyPasscode(body(json)), observer)

    @JvmStatic
    fun postReplaceDevice(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postReplaceDevice(body(json)), observer)

    /**
     * Takes the context from the view; the same holds for the other calls that take a View.
     */
    @JvmStatic
    fun linkTractor(observer: ApiObserver, tractorRequest: JSONObject, view: View) =
        subscribe(api(view.context).linkTractor(body(tractorRequest)), observer)

    @JvmStatic
    fun getDeviceDataParams(observer: ApiObserver, context: Context?) =
        subscribe(api(context).getDeviceDataParams(userId()), observer)

    @JvmStatic
    fun addSubscription(observer: ApiObserver, payload: JSONObject, context: Context?) =
        subscribe(api(context).addSubscription(body(payload)), observer)

    @JvmStatic
    fun syncDeviceTracking(observer: ApiObserver, deviceId: Int, context: Context?) =
        subscribe(api(context).syncDeviceTracking(deviceId), observer)

    /**
     * Sends AppConstants.defaultSpanCount as the call's argument.
     */
    @JvmStatic
    fun checkInternetRealtime(observer: ApiObserver, context: Context?) =
        subscribe(api(context).checkInternetRealtime(AppConstants.defaultSpanCount), observer)

    @JvmStatic
    fun fetchTractorMakes(observer: ApiObserver, view: View) =
        subscribe(api(view.context).fetchTractorMakes(), observer)

    @JvmStatic
    fun fetchTractorModels(observer: ApiObserver, make: String?, view: View) =
        subscribe(api(view.context).fetchTractorModels(make), observer)

    @JvmStatic
    fun fetchTractorSkus(observer: ApiObserver, context: Context?) =
        subscribe(api(context).fetchTractorSkus(), observer)

    @JvmStatic
    fun updateTractorDetails(observer: ApiObserver, tractorJson: JSONObject, tractorId: Int, view: View) =
        subscribe(api(view.context).updateTractorDetails(tractorId, body(tractorJson)), observer)

    @JvmStatic
    fun getTractorAlerts(observer: ApiObserver, deviceId: Int, context: Context?) =
        subscribe(api(context).getTractorAlerts(deviceId), observer)

    @JvmStatic
    fun getAlertSettings(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).getAlertSettings(body(json)), observer)

    @JvmStatic
    fun saveAlertSettings(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).saveAlertSettings(body(json)), observer)

    // ================================================================ day data and trips

    @JvmStatic
    fun getDaySummary(
        observer: ApiObserver, deviceId: Int, date: Calendar, computationId: Number?, context: Context?,
        force: Boolean, screenName: String?
    ) = subscribe(api(context).getDaySummary(deviceId, dateOf(date), computationId?.toLong() ?: 0L, force, screenName), observer)

    /**
     * As in getDaySummary, a null computationId is sent as 0 and the Calendar is sent through
     * dateOf as yyyy-MM-dd.
     */
    @JvmStatic
    fun getDayDetails(observer: ApiObserver, deviceId: Int, date: Calendar, computationId: Number?, context: Context?, detailsFlag: Int) =
        subscribe(api(context).getDayDetails(deviceId, dateOf(date), computationId?.toLong() ?: 0L, detailsFlag), observer)

    /**
     * year, month and day are sent as the given strings, with no padding or checking here.
     */
    @JvmStatic
    fun fetchDataCount(
        observer: ApiObserver, deviceId: Int, year: String, month: String, day: String, days: Int, context: Context?
    ) = subscribe(api(context).fetchDataCount(deviceId, year, month, day, days), observer)

    /** Patches per date ("yyyy-MM-dd") over [days] days up to the given date, as a CampaignCountsResponse. */
    @JvmStatic
    fun fetchPatchCount(
        observer: ApiObserver, deviceId: Int, year: String, month: String, day: String, days: Int, context: Context?
    ) = subscribeParsed(api(context).fetchPatchCount(deviceId, year, month, day, days), CampaignCountsResponse::class.java, observer)

    /**
     * Rx form: it returns the Observable or Single with errors mapped but no scheduler set. The
     * caller must choose threads and subscribe. The same holds for every call below that ends in
     * withApiErrors().
     */
    @JvmStatic
    fun getPatchDetails(context: Context?, json: JSONObject) =
        api(context).getPatchDetails(body(json)).withApiErrors()

    @JvmStatic
    fun patchTagStorage(observer: ApiObserver, tagObj: JSONObject, context: Context?) {
        // The outcome code is stored under System.nanoTime() taken at this call, not under a patch
        // id.
        val id = System.nanoTime()
        subscribe(api(context).patchTagStorage(body(tagObj)), PatchObserver(observer, id))
    }

    @JvmStatic
    fun modifyPatch(observer: ApiObserver, patchId: Int, deviceId: Int, patch: Any, context: Context?) {
        val json = JSONObject()
        json.put("device_id", deviceId)
        json.put("patch", patch)
        // The outcome is stored in responseCodes under patchId, so a caller can read it with
        // getResponseCode(patchId) once the call ends.
        subscribe(api(context).modifyPatch(patchId, body(json)), DeletePatchRetryObserver(observer, patchId.toLong()))
    }

    @JvmStatic
    fun splitPatch(observer: ApiObserver, patchId: Int, deviceId: Int, polygons: Any, context: Context?) {
        val json = JSONObject()
        json.put("device_id", deviceId)
        json.put("polygons", polygons)
        // The split outcome is keyed by patchId as well; a split and a modify of the same patch
        // share one slot, and the one that finishes later wins.
        subscribe(api(context).splitPatch(patchId, body(json)), SplitPolygonObserver(observer, patchId.toLong()))
    }

    @JvmStatic
    fun deletePatch(observer: ApiObserver, patchId: Int, deviceId: Int, context: Context?) {
        val json = JSONObject()
        json.put("device_id", deviceId)
        // Keyed by patchId too, so after a delete getResponseCode(patchId) tells success from
        // failure.
        subscribe(api(context).deletePatch(patchId, body(json)), DeletePatchObserver(observer, patchId.toLong()))
    }

    /** The OTP of a patch order; the reply reaches the observer as a PatchOTPResponse. */
    @JvmStatic
    fun addOtp(request: JSONObject, context: Context?, observer: ApiObserver) =
        subscribeParsed(api(context).addOtp(body(request)), PatchOTPResponse::class.java, observer)

    @JvmStatic
    fun requestOnDemandCompute(observer: ApiObserver, deviceId: Int, context: Context?, id: Any?) {
        val json = JSONObject()
        // A null id removes the key, so the body is then an empty object.
        json.put("id", id)
        subscribe(api(context).requestOnDemandCompute(deviceId, body(json)), observer)
    }

    @JvmStatic
    fun getReplayEvents(request: JSONObject, context: Context?, observer: ApiObserver) =
        subscribeParsed(api(context).getReplayEvents(body(request)), com.caltalio.krishe.rental.features.trips.ui.models.ReplayEvents::class.java, observer)

    @JvmStatic
    fun getReplayEventTypes(context: Context?) = api(context).getReplayEventTypes().withApiErrors()

    @JvmStatic
    fun postCorrectionUpdates(deviceId: Int, date: String?, context: Context?, observer: ApiObserver) {
        val json = JSONObject()
        json.put("device_id", deviceId)
        // A null date is left out of the body, since JSONObject.put removes the key on null.
        json.put("date", date)
        subscribe(api(context).postCorrectionUpdates(body(json)), observer)
    }

    @JvmStatic
    fun createIssue(json: JSONObject, context: Context?, observer: ApiObserver) =
        subscribe(api(context).createIssue(body(json)), observer)

    // ================================================================ fuel and servicing

    @JvmStatic
    fun getFuelSummary(observer: ApiObserver, sourceId: Int, sourceType: Int, context: Context?) =
        subscribe(api(context).getFuelSummary(sourceId, sourceType), observer)

    @JvmStatic
    fun getServicing(observer: ApiObserver, tractorId: Int, context: Context?) =
        subscribe(api(context).getServicing(tractorId), observer)

    @JvmStatic
    fun getServicingInfo(observer: ApiObserver, tractorId: Int, context: Context?) =
        subscribe(api(context).getServicingInfo(tractorId), observer)

    @JvmStatic
    fun getServicingStatus(observer: ApiObserver, tractorId: Int, context: Context?) =
        subscribe(api(context).getServicingStatus(tractorId), observer)

    @JvmStatic
    fun getTractorService(observer: ApiObserver, tractorId: Int, context: Context?) =
        subscribe(api(context).getTractorService(tractorId), observer)

    @JvmStatic
    fun postTractorServicing(observer: ApiObserver, tractorId: Int, json: JSONObject, context: Context?) =
        subscribe(api(context).postTractorServicing(tractorId, body(json)), observer)

    @JvmStatic
    fun getServiceInfo(observer: ApiObserver, context: Context?) =
        subscribe(api(context).getServiceInfo(userId()), observer)

    @JvmStatic
    fun postOnsiteLogin(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postOnsiteLogin(body(json)), observer)

    @JvmStatic
    fun postUserRegistration(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postUserRegistration(body(json)), observer)

    @JvmStatic
    fun postServiceInfo(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postServiceInfo(body(json)), observer)

    @JvmStatic
    fun postServiceRequests(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postServiceRequests(body(json)), observer)

    @JvmStatic
    fun addServiceRequest(observer: ApiObserver, request: Any?, context: Context?) =
        subscribe(api(context).addServiceRequest(body(request)), observer)

    @JvmStatic
    fun rejectServiceRequest(observer: ApiObserver, request: Any?, context: Context?) =
        subscribe(api(context).rejectServiceRequest(body(request)), observer)

    @JvmStatic
    fun rescheduleService(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).rescheduleService(body(json)), observer)

    @JvmStatic
    fun postJobDoneDetails(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postJobDoneDetails(body(json)), observer)

    @JvmStatic
    fun postStationNearLatLong(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postStationNearLatLong(body(json)), observer)

    @JvmStatic
    fun postTractorSerialNumbers(observer: ApiObserver, json: JSONObject, context: Context?) =
        subscribe(api(context).postTractorSerialNumbers(body(json)), observer)

    @JvmStatic
    fun getQuestionList(observer: ApiObserver, context: Context?) =
        subscribe(api(context).getQuestionList(), observer)

    @JvmStatic
    fun getReasonList(observer: ApiObserver, context: Context?) =
        subscribe(api(context).getReasonList(), observer)

    @JvmStatic
    fun submitOnsiteFeedback(observer: ApiObserver, submission: Any?, context: Context?) =
        subscribe(api(context).submitOnsiteFeedback(body(submission)), observer)

    // ================================================================ accounting sync

    @JvmStatic
    fun getCustomers(observer: ApiObserver, lastSyncTime: Long, context: Context?) =
        subscribe(api(context).getCustomers(userId(), lastSyncTime), observer)

    /**
     * body() sends the mapper's output as text if it is a JSONObject, JSONArray or String, and
     * through Gson otherwise; the same holds for the other post calls of this section.
     */
    @JvmStatic
    fun postCustomers(observer: ApiObserver, customers: List<Customer>, context: Context?) =
        subscribe(api(context).postCustomers(userId(), body(CustomerJsonMapper.customersToJson(customers))), observer)

    /**
     * lastSyncTime is passed straight to the endpoint along with the user id from userId(), as in
     * the other get calls of this section.
     */
    @JvmStatic
    fun getTransactions(observer: ApiObserver, lastSyncTime: Long, context: Context?) =
        subscribe(api(context).getTransactions(userId(), lastSyncTime), observer)

    @JvmStatic
    fun postTransactions(observer: ApiObserver, transactions: List<Transaction>, context: Context?) =
        subscribe(api(context).postTransactions(userId(), body(CustomerJsonMapper.transactionsToJson(transactions))), observer)

    @JvmStatic
    fun getDieselExpenses(observer: ApiObserver, lastSyncTime: Long, context: Context?) =
        subscribe(api(context).getDieselExpenses(userId(), lastSyncTime), observer)

    @JvmStatic
    fun postFuelExpenses(observer: ApiObserver, expenses: List<app.servicing.entity.ExpenseRecord>, context: Context?) =
        subscribe(api(context).postFuelExpenses(userId(), body(CustomerJsonMapper.fuelExpensesToJson(expenses))), observer)

    @JvmStatic
    fun getServicingExpenses(observer: ApiObserver, lastSyncTime: Long, context: Context?) =
        subscribe(api(context).getServicingExpenses(userId(), lastSyncTime), observer)

    @JvmStatic
    fun postServicingExpenses(observer: ApiObserver, expenses: List<app.servicing.entity.ServicingExpense>, context: Context?) =
        subscribe(api(context).postServicingExpenses(userId(), body(CustomerJsonMapper.servicingExpensesToJson(expenses))), observer)

    // ================================================================ orders

    @JvmStatic
    fun getOrders(context: Context?, lastSyncTime: Any?) =
        api(context).getOrders(userId(), lastSyncTime?.toString()).withApiErrors()

    /**
     * A null lastSyncTime is passed as null; any other value is sent as its toString().
     */
    @JvmStatic
    fun getOrdersForDate(context: Context?, lastSyncTime: Any?) =
        api(context).getOrders(userId(), lastSyncTime?.toString()).withApiErrors()

    @JvmStatic
    fun getAllOrders(context: Context?) = api(context).getAllOrders(userId()).withApiErrors()

    @JvmStatic
    fun addOrder(context: Context?, json: JSONObject) =
        api(context).addOrder(userId(), body(json)).withApiErrors()

    @JvmStatic
    fun modifyOrder(context: Context?, params: JSONObject) =
        api(context).modifyOrder(userId(), body(params)).withApiErrors()

    @JvmStatic
    fun updateOrder(context: Context?, params: JSONObject, orderId: String) =
        api(context).updateOrder(userId(), orderId, body(params)).withApiErrors()

    // ================================================================ implements

    @JvmStatic
    fun getUserImplements(context: Context?) = api(context).getUserImplements(userId()).withApiErrors()

    /** The implements a user rents out, as the dealer list shows them. */
    @JvmStatic
    fun getUserImplements(context: Context?, userId: Int) = api(context).getRentalImplements(userId).withApiErrors()

    @JvmStatic
    fun getUserAllImplement(context: Context?) = api(context).getUserImplements(userId()).withApiErrors()

    @JvmStatic
    fun getImplementModels(context: Context?) = api(context).getImplementModels().withApiErrors()

    @JvmStatic
    fun addImplement(context: Context?, json: JSONObject) =
        api(context).addImplement(userId(), body(json)).withApiErrors()

    @JvmStatic
    fun addMultipleImplements(context: Context?, json: JSONObject) =
        api(context).addMultipleImplements(userId(), body(json)).withApiErrors()

    @JvmStatic
    fun postImplement(context: Context?, json: JSONObject, implementId: Long) =
        api(context).postImplement(userId(), implementId, body(json)).withApiErrors()

    @JvmStatic
    fun updateImplement(context: Context?, updateRequest: Any?) =
        api(context).updateImplement(body(updateRequest)).withApiErrors()

    /**
     * Uses the userId argument, not userId(), unlike the other implement calls.
     */
    @JvmStatic
    fun deleteImplement(context: Context?, userId: Int, implementId: Long) =
        api(context).deleteImplement(userId, implementId).withApiErrors()

    /** Records a tap on the implement bank (the dealer's call button); the reply is not used. */
    @JvmStatic
    fun checkImplementBankClick(observer: ApiObserver, context: Context?) {
        val json = JSONObject()
        json.put("user_id", userId())
        subscribe(api(context).checkImplementBankClick(body(json)), observer)
    }

    @JvmStatic
    fun getServicesForUser(context: Context?, userId: Int) = api(context).getServicesForUser(userId).withApiErrors()

    // ================================================================ dealer

    @JvmStatic
    fun getDealerImplements(context: Context?, dealerId: Int) = api(context).getDealerImplements(dealerId).withApiErrors()

    @JvmStatic
    fun getImplementTypes(context: Context?) = api(context).getImplementTypes().withApiErrors()

    /**
     * The dealer id comes from dealerId(), while getDealerImplements and getDealerOrders take it
     * from the caller.
     */
    @JvmStatic
    fun addDealerImplement(context: Context?, params: JSONObject) =
        api(context).addDealerImplement(dealerId(), body(params)).withApiErrors()

    /**
     * implementId may be any Number and is converted with toLong(), so a fractional value is
     * truncated.
     */
    @JvmStatic
    fun updateDealerImplement(context: Context?, params: JSONObject, implementId: Number) =
        api(context).updateDealerImplement(dealerId(), implementId.toLong(), body(params)).withApiErrors()

    @JvmStatic
    fun getDealerOrders(context: Context?, dealerId: Int) = api(context).getDealerOrders(dealerId).withApiErrors()

    @JvmStatic
    fun bookDealerImplement(context: Context?, json: JSONObject) =
        api(context).bookDealerImplement(dealerId(), body(json)).withApiErrors()

    @JvmStatic
    fun updateDealerBooking(context: Context?, json: JSONObject, orderId: String) =
        api(context).updateDealerBooking(dealerId(), orderId, body(json)).withApiErrors()

    @JvmStatic
    fun cancelDealerBooking(context: Context?, orderId: String) =
        api(context).cancelDealerBooking(dealerId(), orderId).withApiErrors()

    @JvmStatic
    fun completeBooking(context: Context?, orderId: String) =
        api(context).completeBooking(dealerId(), orderId).withApiErrors()

    // ================================================================ farm tagging and campaigns

    @JvmStatic
    fun getTaggingDetails(context: Context?, taggingId: Long) = api(context).getTaggingDetails(taggingId).withApiErrors()

    @JvmStatic
    fun saveTagging(context: Context?, request: Any?) = api(context).saveTagging(body(request)).withApiErrors()

    /**
     * Sends only the request id and OTP type; there is no body.
     */
    @JvmStatic
    fun submitOtp(context: Context?, requestId: Long, otpType: Int) =
        api(context).submitOtp(requestId, otpType).withApiErrors()

    @JvmStatic
    fun getCampaignInfo(context: Context?, userId: Int) = api(context).getCampaignInfo(userId).withApiErrors()

    @JvmStatic
    fun sendHandshake(observer: ApiObserver, context: Context?, request: JSONObject) =
        subscribe(api(context).sendHandshake(body(request)), observer)


    /**
     * Wraps patchTagStorage. onError stores the ApiException code, or 999 for any other error such
     * as a network or JSON failure, before forwarding. onComplete stores 200.
     */
    private class PatchObserver(private val observer: ApiObserver, private val id: Long) : Observer<JSONObject> {

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        // Logs the reply text, then passes it on unchanged.
        override fun onNext(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        // The code is stored before the observer is told, so an observer reading getResponseCode
        // in onError already sees it.
        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        // Reached only after onNext ran without error, so 200 marks a finished call; it is stored
        // before forwarding.
        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }



    /**
     * Wraps splitPatch with the same code bookkeeping as PatchObserver, keyed by the patch id.
     */
    private class SplitPolygonObserver(private val observer: ApiObserver, private val id: Long) : Observer<JSONObject> {

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(jsonObject: JSONObject) {
            Logger.log("POST SPLIT_POLYGON RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }

    /**
     * Wraps deletePatch; codes are recorded under the patch id as in the other patch observers.
     */
    private class DeletePatchObserver(private val observer: ApiObserver, private val id: Long) : Observer<JSONObject> {

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)


        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }

    }

    /**
     * Wraps modifyPatch and records codes under the patch id in the same way.
     */
    private class DeletePatchRetryObserver(private val observer: ApiObserver, private val id: Long) : Observer<JSONObject> {

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }

    /**
     * Wraps the token refresh so the observer gets one terminal event: once onNext has reported an
     * error, failed suppresses the onComplete that follows.
     */
    private class TokenObserver(private val observer: ApiObserver) : Observer<JSONObject> {

        private var failed = false

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(jsonObject: JSONObject) {
            Logger.log("[TOKEN]: Response %s", jsonObject.toString())
            // A reply without a "status" key, whatever else it holds, is reported as onError with
            // "Error Response".
            if (jsonObject.has("status")) {
                // A JSONException thrown by the caller's onNext is turned into onError.
                try {
                    observer.onNext(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    failed = true
                    observer.onError(e)
                }

            } else {
                failed = true
                observer.onError(Throwable("Error Response"))
            }
        }

        /**
         * Errors from the request, including ApiException for HTTP failures, are passed on and
         * then logged.
         */
        override fun onError(e: Throwable) {
            observer.onError(e)
            Logger.log(" Error %s", e.message)
        }

        override fun onComplete() {
            // Skipped after onNext reported an error, so the caller never sees both onError and
            // onComplete.
            if (!failed) observer.onComplete()
            Logger.log(" Complete")
        }
    }

    private class PassThroughObserver(private val observer: ApiObserver) : Observer<ApiResponse> {

        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(d)
        }

        override fun onNext(jsonObject: ApiResponse) {
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            observer.onError(e)
        }

        override fun onComplete() {
            observer.onComplete()
        }
    }
}
