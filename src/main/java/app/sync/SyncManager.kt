/*
 * Keeps local customers, transactions, fuel expenses and servicing expenses in step with the
 * server through ApiService callbacks. sync() checks its guards and then starts chains that push
 * local changes first and pull remote ones after: customers push, customers pull, transactions
 * push, transactions pull, and, when pushAll is set, fuel push then pull and servicing push then
 * pull. Each push and each pull keeps its own time mark in UserPrefs. A push sends the rows the
 * DAO finds since its mark and, on a true status, moves the mark to when the push began. A pull
 * passes its mark to ApiService and merges what comes back by matching keys. Every chain writes
 * the single syncing flag, and sync() starts nothing while it is set.
 */
package app.sync

import android.content.Context
import app.auth.UserPrefs
import app.dao.CustomerDao
import app.dao.FuelExpenseDao
import app.dao.ServicingExpenseDao
import app.dao.TransactionDao
import app.remote2.ApiService
import app.remote2.PhoneUtils
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.Utilities.CustomerJsonMapper
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import logging.Logger

class SyncManager(context: Context) {
    private val appContext: Context
    private val customerDao: CustomerDao
    private val transactionDao: TransactionDao

    private val fuelDao: FuelExpenseDao
    private val tripDao: ServicingExpenseDao

    /**
     * Set at the start of each push and pull. Cleared by any onError, by onComplete of the fuel,
     * trip and transaction pulls, by pullCustomers' onSuccess before it starts pushTransactions,
     * and by pushes called with pullAfter false.
     */
    private var syncing = false

    /**
     * Set by the expense dialogs after a local write: the next sync() starts even inside the
     * one-minute gap, so the new rows are pushed on that run.
     */
    var isSyncRequested = false

    /**
     * Merges pulled fuel records using editTime as the match key. A local row with the same
     * editTime takes the remote values and is updated; otherwise the remote record itself is
     * inserted. Fields not copied here stay as stored locally.
     */
    private fun updateLocalFuelExpenses(transactions: List<ExpenseRecord>) {
        Logger.log("Local update: %d", Integer.valueOf(transactions.size))
        for (transaction in transactions) {
            val local = fuelDao.findByEditTime(transaction.editTime)
            if (local != null) {
                local.editTime = transaction.editTime
                local.expenseDate = transaction.expenseDate
                local.quantity = transaction.quantity
                local.cost = transaction.cost
                local.deviceId = transaction.deviceId
                local.isDeleted = transaction.isDeleted

                Logger.log("Updating transaction: %s", local.toString())
                fuelDao.updateFuelExpense(local)
            } else {
                fuelDao.insertFuelExpense(transaction)
            }
        }
    }

    /**
     * Same merge as for fuel, keyed on editTime, but it copies description instead of quantity.
     */
    private fun updateLocalTrips(transactions: List<ServicingExpense>) {
        Logger.log("Local update: %d", Integer.valueOf(transactions.size))
        for (transaction in transactions) {
            val local = tripDao.findByEditTime(transaction.editTime)
            if (local != null) {
                local.editTime = transaction.editTime
                local.expenseDate = transaction.expenseDate
                local.cost = transaction.cost
                local.description = transaction.description
                local.deviceId = transaction.deviceId
                local.isDeleted = transaction.isDeleted

                Logger.log("Updating transaction: %s", local.toString())
                tripDao.updateServicingExpense(local)
            } else {
                tripDao.insertServicingExpense(transaction)
            }
        }
    }

    /**
     * A pulled transaction matches a local one only when transactionDateTime is equal and both
     * mobiles are equal after normalizePhoneNumber. A match updates only patchId and syncTime, and
     * every other local field stays. A row at the same time under another number falls to the
     * insert branch, so two rows can end up sharing one transactionDateTime.
     */
    private fun updateLocalTransactions(transactions: List<Transaction>) {
        Logger.log("Local update: %d", Integer.valueOf(transactions.size))
        for (transaction in transactions) {
            val local = transactionDao.findByTransactionDateTime(transaction.transactionDateTime)
            if (local != null && UtilityFunctions.normalizePhoneNumber(transaction.mobile) == UtilityFunctions.normalizePhoneNumber(
                    local.mobile
                )
            ) {
                local.patchId = transaction.patchId
                local.syncTime = System.currentTimeMillis()

                Logger.log("Updating transaction: %s", local.toString())
                transactionDao.updateTransaction(local)
            } else {

                // An insert needs an existing local customer, looked up by
                // PhoneUtils.normalizeNumber of the remote mobile. The remote mobile must be
                // non-null here, because !! throws on null.
                val customer = customerDao.findByMobileNumeric(
                    PhoneUtils.normalizeNumber(
                        transaction.mobile!!
                    )
                )
                if (customer != null) {
                    // The row takes the local customer's stored mobile, so it carries the same
                    // format as that customer record rather than the server's.
                    transaction.mobile = customer.mobile
                    Logger.log("Inserting transaction: %s", transaction.toString())
                    transaction.syncTime = System.currentTimeMillis()
                    transactionDao.insertTransaction(transaction)
                } else {
                    // Nothing is stored for this transaction, and the pull mark still advances
                    // after the loop.
                    Logger.log("Local customer not found. Cannot insert transaction!");
                }
            }
        }
    }

    private fun updateLocalCustomers(customers: List<Customer>) {
        Logger.log("Local update: %d", Integer.valueOf(customers.size))
        for (customer in customers) {
            // Looks first by mobileNumeric, then by the mobile string that lookupContactNumber
            // returns for that numeric value.
            var local = customerDao.findByMobileNumeric(customer.mobileNumeric)
            if (local == null) {
                local =
                    customerDao.findByMobile(
                        PhoneUtils.lookupContactNumber(
                            appContext,
                            customer.mobileNumeric
                        )
                    )
            }
            // A found customer takes only name, amount, farmArea and crops from the server, and
            // its mobile stays as stored.
            if (local != null) {
                local.name = customer.name
                local.amount = customer.amount
                local.farmArea = customer.farmArea
                local.crops = customer.crops
                local.syncTime = System.currentTimeMillis()
                Logger.log("Updating customer: %s", local.toString())
                customerDao.updateCustomer(local)
            } else {
                // A new customer gets its mobile from lookupContactNumber. When the lookup returns
                // an empty string, the numeric value is used as text instead.
                var remoteMobile: String = PhoneUtils.lookupContactNumber(
                    appContext,
                    customer.mobileNumeric
                )
                if (remoteMobile == "") {
                    remoteMobile = "" + customer.mobileNumeric
                }
                customer.mobile = remoteMobile
                customer.syncTime = System.currentTimeMillis()
                Logger.log("Inserting customer: %s", customer.toString())
                customerDao.insertCustomer(customer)
            }
        }
    }


    /**
     * Passes the stored pull time to ApiService and merges the result. On a true status the pull
     * mark becomes the time the response is handled, not the time the request left, and then
     * deleteDeleted runs on the fuel DAO. A false status or bad JSON leaves the mark unchanged, so
     * the next pull passes the same time.
     */
    fun pullFuelExpenses() {
        Logger.log(
            "Fuel Expense Pull Sync Time: %d",
            UserPrefs.getFuelExpensePullSyncTime(
                appContext))
        syncing = true
        ApiService.getDieselExpenses(

            object : ApiObserver {
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject
                    try {
                        if (jsonObject.getBoolean("status")) {
                            val data = jsonObject.getJSONObject("data")
                            val transactions: List<ExpenseRecord> =
                                CustomerJsonMapper.parseFuelExpenses(data)
                            updateLocalFuelExpenses(transactions)
                            UserPrefs.setFuelExpensePullSyncTime(
                                appContext,
                                System.currentTimeMillis()
                            )
                            fuelDao.deleteDeleted()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onComplete() {
                    syncing = false
                }
            }
            , UserPrefs.getFuelExpensePullSyncTime(
                appContext
            ), appContext

        )
    }

    /**
     * Servicing counterpart of pullFuelExpenses, with its own pull mark and tripDao.
     */
    fun pullTrips() {
        Logger.log(
            "Fuel Expense Pull Sync Time: %d",
            UserPrefs.getServiceExpensePullSyncTime(
                appContext))
        syncing = true
        ApiService.getServicingExpenses(

            object : ApiObserver {
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject
                    try {
                        if (jsonObject.getBoolean("status")) {
                            val data = jsonObject.getJSONObject("data")
                            val transactions: List<ServicingExpense> =
                                CustomerJsonMapper.parseServicingExpenses(data)
                            updateLocalTrips(transactions)
                            UserPrefs.setServiceExpensePullSyncTime(
                                appContext,
                                System.currentTimeMillis()
                            )
                            tripDao.deleteDeleted()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onComplete() {
                    syncing = false
                }
            }
            , UserPrefs.getServiceExpensePullSyncTime(
                appContext
            ), appContext

        )
    }

    /**
     * Transaction counterpart of the other pulls. It is the last step of the customer chain, and
     * its onComplete clears syncing.
     */
    private fun pullTransactions() {
        Logger.log(
            "Transaction Pull Sync Time: %d",
            UserPrefs.getTransactionPullSyncTime(
                appContext))
        syncing = true
        ApiService.getTransactions(object : ApiObserver {
            override fun onError(e: Throwable) {
                syncing = false
            }

            override fun onSuccess(response: Any) {
                val jsonObject = response as JSONObject
                try {
                    if (jsonObject.getBoolean("status")) {
                        val data = jsonObject.getJSONObject("data")
                        val transactions: List<Transaction> =
                            CustomerJsonMapper.parseTransactions(data)
                        updateLocalTransactions(transactions)
                        UserPrefs.setTransactionPullSyncTime(
                            appContext,
                            System.currentTimeMillis()
                        )
                        transactionDao.deleteDeleted()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                syncing = false
            }
        }
            , UserPrefs.getTransactionPullSyncTime(
                appContext
            ), appContext

        )
    }


    /**
     * Unlike the other pulls, this one clears syncing and starts pushTransactions(true) from
     * onSuccess, after the merge, whatever the status or JSON outcome; its onComplete does
     * nothing. On onError the chain stops here, and transactions are not synced on this run.
     */
    private fun pullCustomers() {
        Logger.log(
            "Customer Pull Sync Time: %d",
            UserPrefs.getCustomerPullSyncTime(
                appContext
            )
        )
        syncing = true
        ApiService.getCustomers(object : ApiObserver {
            override fun onError(e: Throwable) {
                syncing = false
            }

            override fun onSuccess(response: Any) {
                val jsonObject = response as JSONObject
                try {
                    if (jsonObject.getBoolean("status")) {
                        val data = jsonObject.getJSONObject("data")
                        val customers: List<Customer> = CustomerJsonMapper.parseCustomers(data)
                        updateLocalCustomers(customers)
                        UserPrefs.setCustomerPullSyncTime(
                            appContext,
                            System.currentTimeMillis()
                        )
                        customerDao.deleteDeletedCustomers()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                syncing = false
                pushTransactions(true)
            }
            override fun onComplete() {}
        }
            , UserPrefs.getCustomerPullSyncTime(
                appContext
            ), appContext
        )

    }

    /**
     * Push step: pushStartTime is read before the query, and on success it becomes the new mark.
     * Example: with a mark of 1000 and a push starting at 5000, the rows found since 1000 are
     * sent. After a true status the mark is 5000, the moment before the query rather than when the
     * response arrived, so an edit made at 5200 while the request is out falls after the new mark.
     */
    fun pushFuelExpenses(pullAfter: Boolean) {
        syncing = true
        val pushStartTime = System.currentTimeMillis()
        val local = fuelDao.findModifiedSince(
            UserPrefs.getFuelExpenseSyncTime(appContext)
        )
        // When there is nothing to send, no request is made. The mark still moves to
        // pushStartTime, and the pull follows at once.
        if (local.size > 0) {
            ApiService.postFuelExpenses(object : ApiObserver {
                // A failed request clears syncing and stops this chain, so no pull follows.
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject

                    try {
                        if (jsonObject.getBoolean("status")) {
                            UserPrefs.setFuelExpenseSyncTime(
                                appContext,
                                pushStartTime
                            )
                            fuelDao.deleteDeleted()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Also reached on a false status or bad JSON. The pull still runs, but the
                    // push mark stays, so the same rows are sent again next time.
                    if (pullAfter) {
                        pullFuelExpenses()
                    } else {
                        syncing = false
                    }
                }
                override fun onComplete() {}
            },

                local, appContext
            )
        } else {
            UserPrefs.setFuelExpenseSyncTime(appContext, pushStartTime)
            if (pullAfter) {
                pullFuelExpenses()
            } else {
                syncing = false
            }
        }

    }

    /**
     * Servicing counterpart of pushFuelExpenses, using the service expense push mark and leading
     * into pullTrips.
     */
    fun pushTrips(pullAfter: Boolean) {
        syncing = true
        val pushStartTime = System.currentTimeMillis()
        val local = tripDao.findModifiedSince(
            UserPrefs.getServiceExpenseSyncTime(appContext)
        )
        if (local.size > 0) {
            ApiService.postServicingExpenses(object : ApiObserver {
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject

                    try {
                        if (jsonObject.getBoolean("status")) {
                            UserPrefs.setServiceExpenseSyncTime(
                                appContext,
                                pushStartTime
                            )
                            tripDao.deleteDeleted()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (pullAfter) {
                        pullTrips()
                    } else {
                        syncing = false
                    }
                }
                override fun onComplete() {}
            },
                local, appContext
            )
        } else {

            UserPrefs.setServiceExpenseSyncTime(appContext, pushStartTime)
            if (pullAfter) {
                pullTrips()
            } else {
                syncing = false
            }
        }

    }

    /**
     * Transaction push. When pullAfter is set, it leads into pullTransactions, the last step of
     * the customer chain.
     */
    private fun pushTransactions(pullAfter: Boolean) {
        Logger.log(
            "Transaction Push Sync Time: %d",
            UserPrefs.getTransactionSyncTime(
                appContext
            )
        )
        syncing = true
        val pushStartTime = System.currentTimeMillis()
        val local = transactionDao.findModifiedSince(
            UserPrefs.getTransactionSyncTime(appContext)
        )
        if (local.size > 0) {
            ApiService.postTransactions(object : ApiObserver {
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject

                    try {
                        if (jsonObject.getBoolean("status")) {
                            UserPrefs.setTransactionSyncTime(
                                appContext,
                                pushStartTime
                            )
                            transactionDao.deleteDeleted()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (pullAfter) {
                        pullTransactions()
                    } else {
                        syncing = false
                    }
                }
                override fun onComplete() {}
            },
                local, appContext

            )
        } else {
            UserPrefs.setTransactionSyncTime(appContext, pushStartTime)
            if (pullAfter) {
                pullTransactions()
            } else {
                syncing = false
            }
        }
    }

    /**
     * First step of every sync run. With pullAfter set it leads to pullCustomers, which then
     * pushes and pulls transactions.
     */
    private fun pushCustomers(pullAfter: Boolean) {
        Logger.log(
            "Customer Push Sync Time: %d",
            UserPrefs.getCustomerSyncTime(
                appContext
            )
        )
        syncing = true
        val pushStartTime = System.currentTimeMillis()
        val local = customerDao.findModifiedSince(
            UserPrefs.getCustomerSyncTime(appContext)
        )
        if (local.size > 0) {
            ApiService.postCustomers(object : ApiObserver {
                override fun onError(e: Throwable) {
                    syncing = false
                }

                override fun onSuccess(response: Any) {
                    val jsonObject = response as JSONObject

                    try {
                        if (jsonObject.getBoolean("status")) {
                            UserPrefs.setCustomerSyncTime(
                                appContext,
                                pushStartTime
                            )
                            customerDao.deleteDeletedCustomers()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (pullAfter) {
                        pullCustomers()
                    } else {
                        syncing = false
                    }
                }
                override fun onComplete() {}
            },
                local, appContext
            )
        } else {
            UserPrefs.setCustomerSyncTime(appContext, pushStartTime)
            if (pullAfter) {
                pullCustomers()
            } else {
                syncing = false
            }
        }
    }

    /**
     * Runs only when all of these hold: syncing is clear, a user id other than -1 is stored in the
     * private preferences, the network is connected, and force, a pending request or a gap of over
     * 60000 ms since the last attempt allows it. Example: with the last attempt at 1000000 ms, an
     * unforced call at 1045000 gives a gap of 45000 and does nothing; at 1061000 the gap is 61000
     * and the run starts.
     */
    fun sync(force: Boolean, pushAll: Boolean) {
        if (!syncing && (force || isSyncRequested || System.currentTimeMillis() - UserPrefs.getLastSyncAttemptTime(appContext) > 60000) && appContext.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).getInt(
                "curr_usr_id",
                -1
            ) != -1 && UtilityFunctions.isNetworkConnected(
                appContext
            )
        ) {
            // The attempt time is written before any request, so even a run that fails holds off
            // unforced runs for the next minute.
            UserPrefs.setLastSyncAttemptTime(appContext, System.currentTimeMillis())
            isSyncRequested = false
            // The fuel and trip chains are started from here after pushCustomers returns, and all
            // three chains write the same syncing flag.
            pushCustomers(true)
            if (pushAll) {
                pushFuelExpenses(true)

                pushTrips(true)
            }
        }
    }

    /** The name the customer screens call sync by. */
    fun syncData(force: Boolean, pushAll: Boolean) = sync(force, pushAll)

    /** The name AddCustomerDialog calls sync by. */
    fun triggerSync(force: Boolean, pushAll: Boolean) = sync(force, pushAll)

    /** The name SyncWorker calls sync by. */
    fun runSync(force: Boolean, pushAll: Boolean) = sync(force, pushAll)

    /**
     * Forgets the push and pull times and any sync in flight, so a newly logged-in user's data is
     * pushed and pulled in full.
     */
    fun resetSync() {
        // Clearing syncing lets the next sync() start even while a step from before is still out.
        syncing = false
        isSyncRequested = false
        // An attempt time of 0 lets the next sync() pass the one-minute check at once.
        UserPrefs.setLastSyncAttemptTime(appContext, 0)
        UserPrefs.setCustomerSyncTime(appContext, 0)
        UserPrefs.setCustomerPullSyncTime(appContext, 0)
        UserPrefs.setTransactionSyncTime(appContext, 0)
        UserPrefs.setTransactionPullSyncTime(appContext, 0)
        UserPrefs.setFuelExpenseSyncTime(appContext, 0)
        UserPrefs.setFuelExpensePullSyncTime(appContext, 0)
        UserPrefs.setServiceExpenseSyncTime(appContext, 0)
        UserPrefs.setServiceExpensePullSyncTime(appContext, 0)
    }

    /** Runs a full sync at once: customers, transactions, fuel and servicing. */
    fun startSync() = sync(true, true)

    companion object {
        private var instance: SyncManager? = null

        // Creates the shared instance on the first call. Later calls return that instance and
        // ignore their context argument.
        fun getInstance(context: Context): SyncManager {
            if (instance == null) {
                instance = SyncManager(context)
            }
            return instance!!
        }
    }

    init {
        // Only the application context is kept, so the long-lived instance holds no reference to
        // the context passed in.
        appContext = context.applicationContext
        val instance = AppDatabase.getDatabase(context.applicationContext)
        customerDao = instance.customerDao()
        transactionDao = instance.transactionDao()
        fuelDao = instance.fuelExpenseDao()
        tripDao = instance.servicingExpenseDao()
    }


}
