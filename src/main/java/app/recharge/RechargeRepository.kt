/*
 * Calls the recharge endpoints for a tractor and publishes each outcome as a Resource, with one
 * LiveData per endpoint. Each method passes apiCall three lambdas. The call lambda posts a loading
 * state, runs the request and posts success or error. The other two post an error: one uses a
 * no-connection string, the other the message of the value it receives. Values go out through
 * postValue, so the methods can run off the main thread.
 */
package app.recharge

import androidx.lifecycle.MutableLiveData
import resource.Resource
import json.JsonParser
import app.network.ApiEnvelope
import util.apiCall
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.data.api.ApiInterface
import com.caltalio.krishe.rental.features.home.data.remote.requests.RechargeRequest
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeRequestResponse
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeStatus
import com.krishe.rentalpartner.R

class RechargeRepository(val apiInterface: ApiInterface) {

    /**
     * Observers read results here, not from return values. With postValue, a loading state
     * followed quickly by a result may never be seen, because only the last value posted before
     * the main thread runs is delivered.
     */
    val planData = MutableLiveData<Resource<HashMap<String, RechargePlan>>>()
    val statusData = MutableLiveData<Resource<RechargeStatus>>()
    val requestData = MutableLiveData<Resource<RechargeRequestResponse>>()
    /**
     * The tractor ID goes unchanged to getRechargePlans, and the outcome lands in planData.
     */
    suspend fun fetchRechargePlans(tractorID:Long)
    {
        apiCall(
            call = {
                planData.postValue(Resource.loading(null, MyApplication.getAppContext().resources.getString(
                    R.string.label_loading)))
                val call    = apiInterface.getRechargePlans(tractorID)

                val result = call.body()

                if(result != null && result.isStatus){
                    planData.postValue(Resource.success(result.data, result.message))
                }else{
                    // A null body gives the message text "null", because toString runs on a null
                    // message. A body with a false status passes its own message on.
                    planData.postValue(Resource.error(null,result.let { it?.message.toString() }))
                }
            },
            doSomeWorkWithError = {
                planData.postValue(Resource.error(null, MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)))
            },
            doSomeWorkWithTry = {
                // Sample plans payload; the parsed result is not used
                val jsonSting = "{\n" +
                        "    \"message\":\"Success\",\n" +
                        "    \"status\":True,\n" +
                        "    \"data\":{\n" +
                        "        \"1 Year\":{\"original price\":2200,\"offer\":2000,\"plan_id\":1},\n" +
                        "        \"6 months\":{\"original price\":1100,\"offer\":1000,\"plan_id\":2},\n" +
                        "        \"2 months\":{\"original price\":1200,\"offer\":11000,\"plan_id\":3},\n" +
                        "        \"3 months\":{\"original price\":1500,\"offer\":12000,\"plan_id\":4}\n" +
                        "    }\n" +
                        "}"
                val typeToken = PlansTypeToken()
                val gson = JsonParser()
                val response = gson.fromJson<ApiEnvelope<HashMap<String?, RechargePlan>>>(jsonSting, typeToken.type)
                planData.postValue(Resource.error(null, it.message.toString()))
            }
        )
    }

    /**
     * Follows the same flow as fetchRechargePlans, but writes to statusData and posts the body's
     * data as the status.
     */
    suspend fun fetchRechargeStatus(tractorId:Long)
    {
        apiCall(
            call = {
                statusData.postValue(Resource.loading(null,MyApplication.getAppContext().resources.getString(R.string.label_loading)))
                val call = apiInterface.getRechargeStatus(tractorId)
                val result = call.body()

                if(result != null && result.isStatus){
                    statusData.postValue(Resource.success(result.data, result.message))
                }else{
                    statusData.postValue(Resource.error(null,result.let { it?.message.toString() }))
                }
            },
            doSomeWorkWithError = {
                statusData.postValue(Resource.error(null,MyApplication.getAppContext().resources.getString(R.string.no_internet_connection)))
            },
            doSomeWorkWithTry = {
                statusData.postValue(Resource.error(null, it.message.toString()))
            }
        )
    }

    /**
     * Sends the chosen plan for the tractor. Unlike the other two methods, this one does not check
     * the body's status flag. Any response, even a null body, is posted as success, and a null
     * body gives null data and message.
     */
    suspend fun requestRecharge(tractorId:Long,planId:Long)
    {
        apiCall(
            call = {
                requestData.postValue(Resource.loading(null, MyApplication.getAppContext().resources.getString(
                    R.string.label_loading)))
                val call =apiInterface.requestRecharge(
                    RechargeRequest().apply {
                        // Both IDs are copied into a new request object on each call.
                        this.tractorId = tractorId
                        this.planId = planId
                        // source is always the fixed string app here.
                        this.source = "app"
                    }
                )
                val result = call.body()
                requestData.postValue(Resource.success(result?.data, result?.message))
            },
            doSomeWorkWithError = {
                requestData.postValue(Resource.error(null, MyApplication.getAppContext().resources.getString(
                    R.string.no_internet_connection)))
            },
            doSomeWorkWithTry = {
                requestData.postValue(Resource.error(null,it.message.toString()))
            }
        )
    }

}
