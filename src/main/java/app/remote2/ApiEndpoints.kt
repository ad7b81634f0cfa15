package app.remote2

import com.caltalio.krishe.rental.features.all_trips.data.remote.responses.AllPatchTaggingResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerImplementResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerImplementSingleResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerImplementTypesResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderItemResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderListResponse
import com.caltalio.krishe.rental.features.implement.data.remote.responses.AllImplementResponse
import com.caltalio.krishe.rental.features.implement.data.remote.responses.MultipleImplementResponse
import com.caltalio.krishe.rental.features.implement.data.remote.responses.UserAllImplementResponse
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.models.CampaignInfo
import com.caltalio.krishe.rental.models.GenericAPIResponse
import com.caltalio.krishe.rental.models.ImplementResponse
import com.caltalio.krishe.rental.models.ImplementationListResponse
import com.caltalio.krishe.rental.models.KSKUserResponse
import com.caltalio.krishe.rental.models.ModifyOrderResponse
import com.caltalio.krishe.rental.models.OrderResponseModel
import com.caltalio.krishe.rental.models.RentalDealerImplementResponse
import com.caltalio.krishe.rental.models.TagRequestResponse
import com.caltalio.krishe.rental.models.UserProfileResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app server's REST endpoints behind [ApiService]. Paths are relative to
 * AppConstants.BASE_URL. Calls answered as JSON text (String) are handed to an ApiObserver as a
 * JSONObject; the others are parsed into their response classes.
 */
interface ApiEndpoints {

    // ------------------------------------------------------------ session and app
    @POST("users/auth/login/")
    fun postLogin(@Body body: RequestBody): Observable<String>

    @POST("users/auth/verify/")
    fun sendAuthVerify(@Body body: RequestBody): Observable<String>

    @POST("users/auth/refresh_token/")
    fun refreshToken(@Body body: RequestBody): Observable<String>

    @POST("users/app_version/")
    fun checkForceUpdate(@Body body: RequestBody): Observable<String>

    @POST("users/app_update/")
    fun logAppUpdate(@Body body: RequestBody): Observable<String>

    @POST("users/fcm/register/")
    fun registerFcmToken(@Body body: RequestBody): Observable<String>

    @GET("users/{user_id}/params/")
    fun fetchAuthParams(@Path("user_id") userId: Int): Observable<String>

    @POST("users/{user_id}/profile/")
    fun updateUserProfile(@Path("user_id") userId: Int, @Body body: RequestBody): Observable<UserProfileResponse>

    @POST("users/location/")
    fun postStoreLocation(@Body body: RequestBody): Observable<String>

    @POST("users/callback_request/")
    fun postCallbackRequest(@Body body: RequestBody): Observable<String>

    @POST("users/ksk_user/")
    fun checkKskUser(@Body body: RequestBody): Observable<KSKUserResponse>

    // ------------------------------------------------------------ kit (simha device) and tractors
    @POST("simha/passcode/verify/")
    fun verifyPasscode(@Body body: RequestBody): Observable<String>

    @POST("simha/replace_device/")
    fun postReplaceDevice(@Body body: RequestBody): Observable<String>

    @POST("simha/link_tractor/")
    fun linkTractor(@Body body: RequestBody): Observable<String>

    @GET("simha/{user_id}/params/")
    fun getDeviceDataParams(@Path("user_id") userId: Int): Observable<String>

    @POST("simha/subscription/add/")
    fun addSubscription(@Body body: RequestBody): Observable<String>

    @GET("simha/{device_id}/sync/")
    fun syncDeviceTracking(@Path("device_id") deviceId: Int): Observable<String>

    @GET("simha/{device_id}/realtime/")
    fun checkInternetRealtime(@Path("device_id") deviceId: Int): Observable<String>

    @GET("tractor/makes/")
    fun fetchTractorMakes(): Observable<String>

    @GET("tractor/models/")
    fun fetchTractorModels(@Query("make") make: String?): Observable<String>

    @GET("tractor/sku/")
    fun fetchTractorSkus(): Observable<String>

    @POST("tractor/{tractor_id}/details/")
    fun updateTractorDetails(@Path("tractor_id") tractorId: Int, @Body body: RequestBody): Observable<String>

    @GET("tractor/{device_id}/alerts/")
    fun getTractorAlerts(@Path("device_id") deviceId: Int): Observable<String>

    @POST("users/alert_settings/")
    fun getAlertSettings(@Body body: RequestBody): Observable<String>

    @POST("users/alert_settings/update/")
    fun saveAlertSettings(@Body body: RequestBody): Observable<String>

    // ------------------------------------------------------------ day data and trips
    @GET("trips/{device_id}/summary/")
    fun getDaySummary(
        @Path("device_id") deviceId: Int,
        @Query("date") date: String,
        @Query("computation_id") computationId: Long,
        @Query("force") force: Boolean,
        @Query("screen") screenName: String?
    ): Observable<String>

    @GET("trips/{device_id}/details/")
    fun getDayDetails(
        @Path("device_id") deviceId: Int,
        @Query("date") date: String,
        @Query("computation_id") computationId: Long,
        @Query("details_flag") detailsFlag: Int
    ): Observable<String>

    @GET("trips/{device_id}/data_count/")
    fun fetchDataCount(
        @Path("device_id") deviceId: Int,
        @Query("year") year: String,
        @Query("month") month: String,
        @Query("day") day: String,
        @Query("days") days: Int
    ): Observable<String>

    @GET("trips/{device_id}/patch_count/")
    fun fetchPatchCount(
        @Path("device_id") deviceId: Int,
        @Query("year") year: String,
        @Query("month") month: String,
        @Query("day") day: String,
        @Query("days") days: Int
    ): Observable<String>

    @POST("trips/patches/")
    fun getPatchDetails(@Body body: RequestBody): Observable<AllPatchTaggingResponse>

    @POST("trips/patch/tag/")
    fun patchTagStorage(@Body body: RequestBody): Observable<String>

    @POST("trips/patch/{patch_id}/modify/")
    fun modifyPatch(@Path("patch_id") patchId: Int, @Body body: RequestBody): Observable<String>

    @POST("trips/patch/{patch_id}/split/")
    fun splitPatch(@Path("patch_id") patchId: Int, @Body body: RequestBody): Observable<String>

    @POST("trips/patch/{patch_id}/delete/")
    fun deletePatch(@Path("patch_id") patchId: Int, @Body body: RequestBody): Observable<String>

    @POST("trips/patch/otp/")
    fun addOtp(@Body body: RequestBody): Observable<String>

    @POST("trips/{device_id}/compute/")
    fun requestOnDemandCompute(@Path("device_id") deviceId: Int, @Body body: RequestBody): Observable<String>

    @POST("trips/replay/")
    fun getReplayEvents(@Body body: RequestBody): Observable<String>

    @GET("trips/replay/event_types/")
    fun getReplayEventTypes(): Observable<EventTypes>

    @POST("trips/corrections/")
    fun postCorrectionUpdates(@Body body: RequestBody): Observable<String>

    @POST("tickets/")
    fun createIssue(@Body body: RequestBody): Observable<String>

    // ------------------------------------------------------------ fuel and servicing
    @GET("fuel/summary/")
    fun getFuelSummary(@Query("source_id") sourceId: Int, @Query("source_type") sourceType: Int): Observable<String>

    @GET("servicing/{tractor_id}/")
    fun getServicing(@Path("tractor_id") tractorId: Int): Observable<String>

    @GET("servicing/{tractor_id}/info/")
    fun getServicingInfo(@Path("tractor_id") tractorId: Int): Observable<String>

    @GET("servicing/{tractor_id}/status/")
    fun getServicingStatus(@Path("tractor_id") tractorId: Int): Observable<String>

    @GET("servicing/{tractor_id}/service/")
    fun getTractorService(@Path("tractor_id") tractorId: Int): Observable<String>

    @POST("servicing/{tractor_id}/")
    fun postTractorServicing(@Path("tractor_id") tractorId: Int, @Body body: RequestBody): Observable<String>

    @GET("servicing/info/")
    fun getServiceInfo(@Query("user_id") userId: Int): Observable<String>

    @POST("onsite/login/")
    fun postOnsiteLogin(@Body body: RequestBody): Observable<String>

    @POST("onsite/register/")
    fun postUserRegistration(@Body body: RequestBody): Observable<String>

    @POST("onsite/service_info/")
    fun postServiceInfo(@Body body: RequestBody): Observable<String>

    @POST("onsite/requests/")
    fun postServiceRequests(@Body body: RequestBody): Observable<String>

    @POST("onsite/requests/add/")
    fun addServiceRequest(@Body body: RequestBody): Observable<String>

    @POST("onsite/requests/reject/")
    fun rejectServiceRequest(@Body body: RequestBody): Observable<String>

    @POST("onsite/requests/reschedule/")
    fun rescheduleService(@Body body: RequestBody): Observable<String>

    @POST("onsite/requests/job_done/")
    fun postJobDoneDetails(@Body body: RequestBody): Observable<String>

    @POST("onsite/stations/")
    fun postStationNearLatLong(@Body body: RequestBody): Observable<String>

    @POST("onsite/serial_numbers/")
    fun postTractorSerialNumbers(@Body body: RequestBody): Observable<String>

    @GET("onsite/feedback/questions/")
    fun getQuestionList(): Observable<String>

    @GET("onsite/reasons/")
    fun getReasonList(): Observable<String>

    @POST("onsite/feedback/")
    fun submitOnsiteFeedback(@Body body: RequestBody): Observable<String>

    // ------------------------------------------------------------ accounting sync
    @GET("accounting/customers/")
    fun getCustomers(@Query("user_id") userId: Int, @Query("last_sync_time") lastSyncTime: Long): Observable<String>

    @POST("accounting/customers/")
    fun postCustomers(@Query("user_id") userId: Int, @Body body: RequestBody): Observable<String>

    @GET("accounting/transactions/")
    fun getTransactions(@Query("user_id") userId: Int, @Query("last_sync_time") lastSyncTime: Long): Observable<String>

    @POST("accounting/transactions/")
    fun postTransactions(@Query("user_id") userId: Int, @Body body: RequestBody): Observable<String>

    @GET("accounting/expenses/diesel/")
    fun getDieselExpenses(@Query("user_id") userId: Int, @Query("last_sync_time") lastSyncTime: Long): Observable<String>

    @POST("accounting/expenses/diesel/")
    fun postFuelExpenses(@Query("user_id") userId: Int, @Body body: RequestBody): Observable<String>

    @GET("accounting/expenses/servicing/")
    fun getServicingExpenses(@Query("user_id") userId: Int, @Query("last_sync_time") lastSyncTime: Long): Observable<String>

    @POST("accounting/expenses/servicing/")
    fun postServicingExpenses(@Query("user_id") userId: Int, @Body body: RequestBody): Observable<String>

    // ------------------------------------------------------------ orders
    @GET("orders/{user_id}/")
    fun getOrders(@Path("user_id") userId: Int, @Query("last_sync_time") lastSyncTime: String?): Observable<OrderResponseModel>

    @GET("orders/{user_id}/")
    fun getAllOrders(@Path("user_id") userId: Int): Observable<OrderResponseModel>

    @POST("orders/{user_id}/add/")
    fun addOrder(@Path("user_id") userId: Int, @Body body: RequestBody): Observable<ModifyOrderResponse>

    @POST("orders/{user_id}/modify/")
    fun modifyOrder(@Path("user_id") userId: Int, @Body body: RequestBody): Observable<ModifyOrderResponse>

    @POST("orders/{user_id}/{order_id}/update/")
    fun updateOrder(@Path("user_id") userId: Int, @Path("order_id") orderId: String, @Body body: RequestBody): Observable<ModifyOrderResponse>

    // ------------------------------------------------------------ implements
    @GET("implements/{user_id}/")
    fun getUserImplements(@Path("user_id") userId: Int): Observable<UserAllImplementResponse>

    @GET("implements/{user_id}/rental/")
    fun getRentalImplements(@Path("user_id") userId: Int): Observable<RentalDealerImplementResponse>

    @GET("implements/models/")
    fun getImplementModels(): Observable<AllImplementResponse>

    @POST("implements/{user_id}/add/")
    fun addImplement(@Path("user_id") userId: Int, @Body body: RequestBody): Single<ImplementResponse>

    @POST("implements/{user_id}/add_multiple/")
    fun addMultipleImplements(@Path("user_id") userId: Int, @Body body: RequestBody): Single<MultipleImplementResponse>

    @POST("implements/{user_id}/{implement_id}/")
    fun postImplement(@Path("user_id") userId: Int, @Path("implement_id") implementId: Long, @Body body: RequestBody): Single<ImplementResponse>

    @POST("implements/rates/")
    fun updateImplement(@Body body: RequestBody): Single<GenericAPIResponse>

    @POST("implements/{user_id}/{implement_id}/delete/")
    fun deleteImplement(@Path("user_id") userId: Int, @Path("implement_id") implementId: Long): Single<GenericAPIResponse>

    @POST("implements/bank_click/")
    fun checkImplementBankClick(@Body body: RequestBody): Observable<String>

    @GET("implements/{user_id}/services/")
    fun getServicesForUser(@Path("user_id") userId: Int): Single<ImplementationListResponse>

    // ------------------------------------------------------------ dealer
    @GET("dealer/{dealer_id}/implements/")
    fun getDealerImplements(@Path("dealer_id") dealerId: Int): Observable<DealerImplementResponse>

    @GET("dealer/implement_types/")
    fun getImplementTypes(): Observable<DealerImplementTypesResponse>

    @POST("dealer/{dealer_id}/implements/add/")
    fun addDealerImplement(@Path("dealer_id") dealerId: Int, @Body body: RequestBody): Observable<DealerImplementSingleResponse>

    @POST("dealer/{dealer_id}/implements/{implement_id}/")
    fun updateDealerImplement(@Path("dealer_id") dealerId: Int, @Path("implement_id") implementId: Long, @Body body: RequestBody): Observable<DealerImplementSingleResponse>

    @GET("dealer/{dealer_id}/orders/")
    fun getDealerOrders(@Path("dealer_id") dealerId: Int): Observable<DealerOrderListResponse>

    @POST("dealer/{dealer_id}/orders/add/")
    fun bookDealerImplement(@Path("dealer_id") dealerId: Int, @Body body: RequestBody): Single<DealerOrderItemResponse>

    @POST("dealer/{dealer_id}/orders/{order_id}/")
    fun updateDealerBooking(@Path("dealer_id") dealerId: Int, @Path("order_id") orderId: String, @Body body: RequestBody): Single<DealerOrderItemResponse>

    @POST("dealer/{dealer_id}/orders/{order_id}/cancel/")
    fun cancelDealerBooking(@Path("dealer_id") dealerId: Int, @Path("order_id") orderId: String): Single<GenericAPIResponse>

    @POST("dealer/{dealer_id}/orders/{order_id}/complete/")
    fun completeBooking(@Path("dealer_id") dealerId: Int, @Path("order_id") orderId: String): Single<DealerOrderItemResponse>

    // ------------------------------------------------------------ farm tagging and campaigns
    @GET("tagging/{tagging_id}/")
    fun getTaggingDetails(@Path("tagging_id") taggingId: Long): Single<TagRequestResponse>

    @POST("tagging/")
    fun saveTagging(@Body body: RequestBody): Single<TagRequestResponse>

    @POST("tagging/{request_id}/otp/")
    fun submitOtp(@Path("request_id") requestId: Long, @Query("otp_type") otpType: Int): Single<TagRequestResponse>

    @GET("campaigns/{user_id}/info/")
    fun getCampaignInfo(@Path("user_id") userId: Int): Observable<CampaignInfo>

    @POST("logs/events/handshake/")
    fun sendHandshake(@Body body: RequestBody): Observable<String>
}
