/*
 * Declares the Retrofit suspend endpoints for tractors, business cards, device recharge and
 * orders. Every call returns a Retrofit Response wrapping an ApiEnvelope, so callers check the
 * HTTP result before reading the envelope's payload. The annotation URLs are absolute, and
 * Retrofit uses them in place of any base URL; @Path arguments fill the braced segments. Request
 * bodies go through the configured converter, except updateOrder's, which is sent as a prepared
 * RequestBody.
 */
package com.caltalio.krishe.rental.data.api

import app.network.ApiEnvelope
import com.caltalio.krishe.rental.features.add_tractor.data.remote.requests.AddRentalTractorRequest
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.home.data.remote.requests.RechargeRequest
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeRequestResponse
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeStatus
import com.caltalio.krishe.rental.features.order.data.remote.requests.AddOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.CancelOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderCompleteRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderPaidRequest
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.ArrayList
import java.util.HashMap

interface ApiInterface {
    /**
     * The payload maps each string key to a list of strings.
     */
    @GET("https://api.example/tractor/sku/")
    suspend fun fetchRentalTractorMakeAndModelList(): Response<ApiEnvelope<HashMap<String, ArrayList<String>>>>

    @POST("https://api.example/tractor/add/")
    suspend fun addRentalTractorToBackend(@Body rentalTractorList: AddRentalTractorRequest): Response<ApiEnvelope<ArrayList<RentalTractor>>>

    /**
     * The id is written into the path as its decimal text, and the whole tractor object is sent as
     * the body.
     */
    @POST("https://api.example/tractor/{tractor_id}/")
    suspend fun updateRentalTractor(@Path("tractor_id") tractorID: Long, @Body rentalTractor: RentalTractor): Response<ApiEnvelope<RentalTractor>>

    /**
     * The body is a free-form map serialised as a JSON object, so its keys are whatever the caller
     * puts in.
     */
    @POST("https://api.example//users/get_business_card/")
    suspend fun getBusinessCards(@Body body: HashMap<String, Any>): Response<ApiEnvelope<ArrayList<BusinessCardDetails>>>

    /**
     * The payload is typed as Any, so it has no declared shape.
     */
    @POST("https://api.example//users/add_business_card/")
    suspend fun updateBusinessCard(@Body businessCardDetails: BusinessCardDetails): Response<ApiEnvelope<Any>>

    @GET("https://api.example/simha/recharge/get_plans/{device_id}")
    suspend fun getRechargePlans(@Path("device_id") deviceId: Long): Response<ApiEnvelope<HashMap<String, RechargePlan>>>

    @POST("https://api.example/simha/recharge/renewal/request/")
    suspend fun requestRecharge(@Body rechargeRequest: RechargeRequest): Response<ApiEnvelope<RechargeRequestResponse>>

    @GET("https://api.example/simha/recharge/get_recharge_status/{recharge_id}")
    suspend fun getRechargeStatus(@Path("recharge_id") recharge_id: Long): Response<ApiEnvelope<RechargeStatus>>

    /**
     * Order endpoints take the user id and the order id as strings, in that path order.
     */
    @POST("https://api.example/orders/{user_id}/{order_id}/complete/")
    suspend fun markOrderComplete(@Path("user_id") userId: String,  @Path("order_id") orderId: String, @Body markOrderCompleteRequest: MarkOrderCompleteRequest): Response<ApiEnvelope<OrderItem>>

    @POST("https://api.example/orders/{user_id}/{order_id}/cancel/")
    suspend fun cancelOrder(@Path("user_id") userId: String, @Path("order_id") orderId: String, @Body cancelOrderRequest: CancelOrderRequest): Response<ApiEnvelope<Any>>

    /**
     * This uses the same path as updateOrder; the two differ only in the body they send.
     */
    @POST("https://api.example/orders/{user_id}/{order_id}/")
    suspend fun markOrderPaid(@Path("user_id") userId: String,  @Path("order_id") orderId: String, @Body markOrderPaidRequest: MarkOrderPaidRequest): Response<ApiEnvelope<OrderItem>>

    /**
     * Only the user id is in the path, and the response carries the resulting order.
     */
    @POST("https://api.example/orders/{user_id}/")
    suspend fun addOrder(@Path("user_id") userId: String, @Body addOrderRequest: AddOrderRequest): Response<ApiEnvelope<OrderItem>>

    /**
     * The order's JSON as it is (org.json's text): Gson would serialise a JSONObject's internals
     * ({"nameValuePairs": ...}).
     */
    @POST("https://api.example/orders/{user_id}/{order_id}/")
    suspend fun updateOrder(@Path("user_id") userId: String, @Path("order_id") orderId: String, @Body updateOrderRequest: okhttp3.RequestBody): Response<ApiEnvelope<OrderItem>>

    /**
     * There is no request body; the two path ids alone identify the order.
     */
    @POST("https://api.example/orders/{user_id}/{order_id}/delete/")
    suspend fun deleteOrder(@Path("user_id") userId: String, @Path("order_id") orderId: String): Response<ApiEnvelope<Any>>

}
