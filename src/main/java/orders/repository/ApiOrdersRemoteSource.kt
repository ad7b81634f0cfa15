/*
 * Implements OrdersRemoteSource by forwarding each order call straight to ApiInterface with the
 * same access token and user id. It adds no state, retries or error handling of its own. Four
 * methods pass their typed request objects through unchanged, while updateOrder first turns its
 * JSONObject into a JSON request body.
 */
package orders.repository

import com.caltalio.krishe.rental.data.api.ApiInterface
import com.caltalio.krishe.rental.features.order.data.remote.requests.AddOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.CancelOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderCompleteRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderPaidRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ApiOrdersRemoteSource(private val apiCalls: ApiInterface) : OrdersRemoteSource {

    /**
     * The JSONObject is serialized with toString and wrapped as an application/json RequestBody,
     * so whatever keys the caller added or removed are sent exactly as they stand.
     */
    override suspend fun updateOrder(accessToken: String, userId: String, json: JSONObject) =
        apiCalls.updateOrder(accessToken, userId, json.toString().toRequestBody("application/json".toMediaType()))

    override suspend fun markOrderPaid(accessToken: String, userId: String, markOrderPaidRequest: MarkOrderPaidRequest) =
        apiCalls.markOrderPaid(accessToken, userId, markOrderPaidRequest)

    // The add endpoint takes no user id.
    override suspend fun addOrder(accessToken: String, userId: String, addOrderRequest: AddOrderRequest) =
        apiCalls.addOrder(accessToken, addOrderRequest)

    override suspend fun markOrderComplete(accessToken: String, userId: String, markOrderCompleteRequest: MarkOrderCompleteRequest) =
        apiCalls.markOrderComplete(accessToken, userId, markOrderCompleteRequest)

    override suspend fun cancelOrder(accessToken: String, userId: String, cancelOrderRequest: CancelOrderRequest) =
        apiCalls.cancelOrder(accessToken, userId, cancelOrderRequest)

}
