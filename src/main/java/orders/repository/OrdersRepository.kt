/*
 * Runs the order actions add, update, cancel, complete and mark paid. Each posts a loading state
 * to its own LiveData and calls OrdersRemoteSource. When the HTTP call succeeds and the envelope
 * status is true, it posts success and writes the result through the local DAOs; otherwise it
 * posts an error. Completing an order upserts the customer and inserts a payment transaction, and
 * marking it paid later finds that transaction by order id, so completion must run before payment
 * for the same order.
 */
package orders.repository

import androidx.lifecycle.MutableLiveData
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.order.data.remote.requests.AddOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.CancelOrderRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderCompleteRequest
import com.caltalio.krishe.rental.features.order.data.remote.requests.MarkOrderPaidRequest
import com.caltalio.krishe.rental.models.OrderItem
import com.google.gson.Gson
import resource.Resource
import app.remote2.AppConstants
import app.dao.CustomerDao
import app.dao.OrderItemDao
import app.dao.TransactionDao
import app.implement.dao.TractorImplementDao
import org.json.JSONObject
import timber.log.Timber

class OrdersRepository constructor(
    val ordersRemoteDataResource: OrdersRemoteSource,
    var appDatabase: AppDatabase,

    )
{

    /**
     * postValue works from any thread, and an observer may see only the latest of several quick
     * posts, such as success replacing loading.
     */
    val updateResult  = MutableLiveData<Resource<OrderItem>>()
    val paidResult  = MutableLiveData<Resource<OrderItem>>()
    val completeResult  = MutableLiveData<Resource<OrderItem>>()
    val cancelResult  = MutableLiveData<Resource<Any>>()
    val cancelProgress  = MutableLiveData<Resource<Any>>()

    val orderItemDao: OrderItemDao
    /**
     * Every use goes through ?., so if this is null upsertCustomer neither inserts nor updates
     * anything.
     */
    val customerDao: CustomerDao?
    val tractorImplementDao: TractorImplementDao
    val paymentTransactionDao: TransactionDao
    val addOrderResult  = MutableLiveData<Resource<OrderItem>>()

    /**
     * The DAOs are taken from appDatabase once here, so assigning a new appDatabase later does not
     * change where they write.
     */
    init{
        orderItemDao = appDatabase.orderItemDao()
        customerDao = appDatabase.customerDao()
        tractorImplementDao = appDatabase.tractorImplementDao()
        paymentTransactionDao = appDatabase.transactionDao()
    }

    fun upsertCustomer(orderItem: OrderItem){

        // Customers are matched by mobile number, and a null phone number on the order throws
        // before any lookup.
        val customerOld = customerDao?.findByMobile(orderItem.phoneNumber!!)

        if (customerOld == null){
            val customerNew = UtilityFunctions.orderItemToCustomer(orderItem)
            customerDao?.insertCustomer(customerNew)
        }

        else{
            // The stored amount is replaced, not added to: a customer at 300 with a new bill of
            // 500 ends at 500.
            customerOld?.amount = orderItem.billAmount.toLong()
            customerDao?.updateCustomer(customerOld!!)
        }


    }

    suspend fun addOrder(accessToken: String, userId: String, item: OrderItem){

        addOrderResult.postValue(Resource.loading(null, "adding..."))
        // Zero tractor or implement ids are sent as null, so tid 0 goes out as null while tid 4
        // goes out as 4.
        val req = AddOrderRequest(
            if (item.tid == 0L) null else item.tid,
            if (item.implementId == 0L) null else item.implementId,
            item.farmerName,
            item.phoneNumber,
            item.village,
            item.area,
            item.distanceFromVillage,
            item.startDate,
            item.time,
            item.billAmount,
            item.timePeriod,
            "re",
            item.remindAt,
            item.systemOrderId?.toLong()
        )

        val addOrderResponse = ordersRemoteDataResource.addOrder(accessToken, userId,req)


        // isSuccessful covers the HTTP status and isStatus covers the server's flag inside the
        // envelope; nothing is stored locally unless both pass.
        if(addOrderResponse.isSuccessful){
            if(addOrderResponse.body()?.isStatus == true){

                val response = addOrderResponse.body()
                addOrderResult.postValue(Resource.success(response?.data, response?.message))
                // What is stored is the packed server copy, not the item passed in, and it is
                // written only after success is posted.
                orderItemDao.insertOrderItem(response?.data!!.pack())


            }
            else{
                addOrderResult.postValue(Resource.error(null, addOrderResponse.body()?.message.toString()))
            }

        }
        else{
            addOrderResult.postValue(Resource.error(null, addOrderResponse.errorBody().toString()))
        }

    }

    // A paid order turns its existing transaction into a credit; otherwise a new transaction is recorded.
    fun  syncTransaction(item: OrderItem?, isForUpdate: Boolean){

        if (isForUpdate){

            // Expects a transaction already stored for this order id, which markOrderComplete
            // inserts; if none exists, the !! throws.
            val transaction = paymentTransactionDao.findByOrderId(item!!.id)
            transaction!!.flag = "CREDIT"
            // effectiveAmount becomes the negation of amount, so an amount of 500 gives -500.
            transaction!!.effectiveAmount = transaction.amount * -1
            paymentTransactionDao.updateTransaction(transaction)
        }
        else{

            paymentTransactionDao.insertTransaction(UtilityFunctions.orderItemToTransaction(item!!))
        }



    }
    suspend fun cancelOrder(accessToken: String, userId: String, item : OrderItem?){

        cancelResult.postValue(Resource.loading(null, "cancelling.."))

        val resp = ordersRemoteDataResource.cancelOrder(accessToken, userId, CancelOrderRequest())

        if(resp?.isSuccessful!!){
            if(resp.body()?.isStatus == true) {

                cancelResult.postValue(Resource.success(resp.body()?.data, "successfully cancelled you order"))
                // The local row is marked cancelled only after the server confirms, and item must
                // be non-null by then or the update throws.
                item?.isCancelled = true

                orderItemDao.updateOrderItem(item!!)


            }

            else{
                cancelResult.postValue(Resource.error(null, resp.body()?.message.toString()))
            }

        }
        else{
            cancelResult.postValue(Resource.error(null, resp.errorBody().toString()))
        }

    }

    suspend fun markOrderComplete(accessToken: String, userId: String, item: OrderItem){

        completeResult.postValue(Resource.loading(null, "submitting.."))


        val resp = ordersRemoteDataResource.markOrderComplete(accessToken, userId, MarkOrderCompleteRequest())


        if(resp?.isSuccessful!!){
            if(resp.body()?.isStatus == true){

                val response = resp.body()

                    // The success payload here is the packed server data, whereas addOrder and
                    // markOrderPaid post the unpacked data.
                    completeResult.postValue(Resource.success(resp.body()?.data?.pack(), "successfully marked your order complete"))

                val packedResponse = response?.data?.pack()

                // The caller's item is stamped completed with the current time, formatted by
                // AppConstants.dateTimeFormat, and saved before the server copy.
                item?.isCompleted = true
                item?.completedAt = DateUtils.formatMillis(System.currentTimeMillis(), AppConstants.dateTimeFormat, true)

                orderItemDao.updateOrderItem(item!!)
                // The packed server copy is written second and then drives the customer upsert and
                // the insertion of a new transaction.
                orderItemDao.updateOrderItem(packedResponse!!)
                upsertCustomer(packedResponse!!)
                syncTransaction(packedResponse!!, false)



            }

            else{
                completeResult.postValue(Resource.error(null, resp.body()?.message.toString()))
            }

        }
        else{
            completeResult.postValue(Resource.error(null, resp.errorBody().toString()))
        }

    }


    suspend fun markOrderPaid(accessToken: String, userId: String,  item: OrderItem?){

        paidResult.postValue(Resource.loading(null, "submitting.."))


        // The request carries the item's isPaid flag and its paidAt as a string, and a null item
        // or isPaid throws before any call.
        val resp = ordersRemoteDataResource.markOrderPaid(accessToken, userId, MarkOrderPaidRequest(item?.isPaid!!, item.paidAt.toString())
          )


        if(resp?.isSuccessful!!){
            if(resp.body()?.isStatus == true){
                paidResult.postValue(Resource.success(resp.body()?.data, "successfully paid you order"))
                // The transaction and customer are synced from the order the server returned, not
                // the item passed in, before the packed copy is stored.
                syncTransaction(resp.body()!!.data, true)
                upsertCustomer(resp.body()?.data!!)
                orderItemDao.updateOrderItem(resp.body()?.data!!.pack())


            }

            else{
                paidResult.postValue(Resource.error(null, resp.body()?.message.toString()))
            }

        }
        else{
            paidResult.postValue(Resource.error(null, resp.errorBody().toString()))
        }


    }

    suspend fun updateOrder(accessToken: String, userId: String, item: OrderItem?){

        updateResult.postValue(Resource.loading(null, "submitting.."))

        // The whole item is serialized with Gson into a JSONObject so that keys can be removed or
        // added before sending.
        val jsonObject = JSONObject(Gson().toJson(item))

        // The implement key is left out when no implement is attached; the tractor id goes under the server's key.
        if (item!!.implementId == 0L)
            jsonObject.remove("implement_fk_id")
        // For example, tid 7 with implementId 0 sends tractor_fk_id 7 and no implement_fk_id.
        if (item.tid != 0L)
            jsonObject.put("tractor_fk_id", item.tid)


        val resp = ordersRemoteDataResource.updateOrder(accessToken, userId, json = jsonObject
        )

        if(resp?.isSuccessful!!){
            if(resp.body()?.isStatus == true){
                updateResult.postValue(Resource.success(resp.body()?.data, "successfully updated you order"))

                orderItemDao.updateOrderItem(resp.body()?.data!!.pack())

                // Logs the time period sent alongside the one the server returned, for comparison.
                Timber.d("before and after timeperiod: %s, %s", item.timePeriod, resp.body()?.data!!.timePeriod)

            }

            else{
                updateResult.postValue(Resource.error(null, resp.body()?.message.toString()))
            }

        }
        else{
            updateResult.postValue(Resource.error(null, resp.errorBody().toString()))
        }


    }




}
