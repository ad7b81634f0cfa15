/*
 * Declares the order calls the repository makes against the server. Each one suspends, takes an
 * access token, a user id and a request, and returns the raw Retrofit Response, so callers check
 * both the HTTP status and the envelope themselves.
 */
package orders.repository

import com.caltalio.krishe.rental.features.order.data.remote.requests.AddOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.CancelOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderCompleteRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderPaidRequest
import com.caltalio.krishe.rental.models.OrderItem
import app.network.ApiEnvelope
import org.json.JSONObject
import retrofit2.Response

interface OrdersRemoteSource {

    suspend fun updateOrder(accessToken: String, userId: String, json: JSONObject): Response<ApiEnvelope<OrderItem>>
    suspend fun markOrderPaid(accessToken: String, userId: String, markOrderPaidRequest: MarkOrderPaidRequest): Response<ApiEnvelope<OrderItem>>
    suspend fun addOrder(accessToken: String, userId: String, addOrderRequest: AddOrderRequest): Response<ApiEnvelope<OrderItem>>
    suspend fun markOrderComplete(accessToken: String, userId: String, markOrderCompleteRequest: MarkOrderCompleteRequest): Response<ApiEnvelope<OrderItem>>
    /**
     * Cancel is the only call whose envelope payload is typed Any, so callers get no OrderItem
     * back from it.
     */
    suspend fun cancelOrder(accessToken: String, userId: String, cancelOrderRequest: CancelOrderRequest): Response<ApiEnvelope<Any>>
}
