/*
 * Presents six notification categories, keyed "0" to "5", by querying the interactor's stored
 * Realm results, caching each result and its size in per-category fields, and pushing them to the
 * view as lists and badge counts. Remote data enters from two sources: tractor alerts fetched by
 * device id and rental orders fetched for the app. Both are turned into JSON and handed to the
 * interactor's parser for storage, after which badges are recounted from storage. The userId set
 * by refreshCount is shared by loading and badge counting, so it must be set before onCreate or
 * updateBadge for the user-scoped categories to target the right user.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.models.OrderItem
import com.caltalio.krishe.rental.models.OrderResponseModel
import com.krishe.rentalpartner.R
import app.mvp.BasePresenter
import app.remote2.ApiService
import app.remote2.AutoStart
import io.realm.RealmResults
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import logging.Logger
import json.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class NotificationPresenter<V : NotificationsView, I : NotificationsModel> constructor(
    mvpInteractor: I
) : BasePresenter<V, I>(mvpInteractor), NotificationsPresenter<V, I> {
    /**
     * Each count holds the size of the results from the last loadCategory call for that category,
     * and stays 0 until then.
     */
    private var category0Count = 0
    private var category1Count = 0
    private var category2Count = 0
    private var category3Count = 0
    private var category4Count = 0
    private var category5Count = 0
    /**
     * Cached query results per category stay null until loadCategory stores them, so the refresh
     * methods that read them with !! depend on loading first.
     */
    private var category2Items: RealmResults<NotificationCenter>? = null
    private var category0Items: RealmResults<NotificationCenter>? = null
    private var category1Items: RealmResults<NotificationCenter>? = null
    private var category3Items: RealmResults<NotificationCenter>? = null
    private var category4Items: RealmResults<NotificationCenter>? = null
    private var category5Items: RealmResults<NotificationCenter>? = null
    /**
     * This is the user whose notifications are paged and counted; it is 0 until refreshCount sets
     * it, and -1 makes onCreate skip categories 0 to 4.
     */
    private var userId = 0


    /**
     * Each refreshCategoryN loads first because the show call reads the cached field with !!,
     * which throws if that category was never loaded.
     */
    private fun refreshCategory2() {
        loadCategory(userId, "2")
        view!!.showNotifications(category2Items!!, "2")
        view!!.updateBadge("2", category2Count)
    }

    private fun refreshCategory1() {
        loadCategory(userId, "1")
        view!!.showNotifications(category1Items!!, "1")
        view!!.updateBadge("1", category1Count)
    }

    private fun refreshCategory5() {
        loadCategory(userId, "5")
        view!!.showNotifications(category5Items!!, "5")
        view!!.updateBadge("5", category5Count)
    }

    private fun refreshCategory4() {
        loadCategory(userId, "4")
        view!!.showNotifications(category4Items!!, "4")
        view!!.updateBadge("4", category4Count)
    }

    private fun refreshCategory3() {
        loadCategory(userId, "3")
        view!!.showNotifications(category3Items!!, "3")
        view!!.updateBadge("3", category3Count)
    }

    private fun refreshCategory0() {
        loadCategory(userId, "0")
        view!!.showNotifications(category0Items!!, "0")
        view!!.updateBadge("0", category0Count)
    }

    /**
     * Alert JSON and order JSON from toNotificationJson both pass through here, so the
     * interactor's parser defines the accepted shape.
     */
    fun storeNotification(jsonObject: JSONObject) {
        interactor!!.parseNotification(jsonObject)
    }

    /**
     * This uses the stored userId, so a call before refreshCount queries user 0.
     */
    override fun loadCategory(category: String) = loadCategory(userId, category)

    fun loadCategory(i: Int, category: String) {
        // Category "5" is queried without the user argument, which is why onCreate can refresh it
        // even when userId is -1; the others are paged per user. Either branch throws if the
        // interactor returns null.
        val `object` = if (category == "5") {
            interactor!!.getNotifications(category)!!
        } else {
            interactor!!.getNotificationsPage(i, category)!!
        }
        // A category outside "0" to "5" is still queried, but its result is dropped and every
        // field stays unchanged.
        when (category) {
            "0" -> {
                category0Items = `object`
                category0Count = `object`.size
            }
            "1" -> {
                category1Items = `object`
                category1Count = `object`.size
            }
            "2" -> {
                category2Items = `object`
                category2Count = `object`.size
            }
            "3" -> {
                category3Items = `object`
                category3Count = `object`.size
            }
            "4" -> {
                category4Items = `object`
                category4Count = `object`.size
            }
            "5" -> {
                category5Items = `object`
                category5Count = `object`.size
            }
        }
    }

    fun resetCategoryViews() {
        view!!.showEmptyState()
        view!!.showError()

        view!!.hideEmptyState()
        view!!.hideLoading3()
    }

    override fun deleteNotification(backendId: String) {
        interactor!!.deleteNotification(backendId)
        view!!.showMessage(R.string.order_rejected)
    }

    override fun saveNotification(notificationCenter: NotificationCenter) {
        interactor!!.saveNotification(notificationCenter)
        view!!.showMessage(R.string.order_rejected)
    }

    /**
     * The alert follows hasCategory: true gives the success alert with flag true, and false gives
     * the failure alert with flag false. The category string is passed in both cases.
     */
    override fun deleteCategory(category: String) {
        if (interactor!!.hasCategory(category)) view!!.showAlert(
            "Delete Successful",
            category,
            true
        ) else view!!.showAlert("Delete Unsuccessful", category, false)
    }

    /**
     * Pulls alerts for deviceId, stores each one locally, then rebuilds all six badges
     * from the stored data.
     */
    override fun updateBadge(deviceId: Int) {
        val alertsObserver = object : ApiObserver {
            override fun onResult(result: Any) {
                val jsonObject: JSONObject
                try {
                    jsonObject = result as JSONObject
                    // A missing "data" key or a non-object entry raises JSONException, which ends
                    // the loop, but entries stored before it stay stored.
                    val pulse_list = jsonObject.getJSONArray("data")
                    for (i in 0 until pulse_list.length()) {
                        val json_data = pulse_list.getJSONObject(i)
                        // org.json's getString turns a JSON null into the text "null", so this
                        // skips entries whose time_stamp is null; a missing time_stamp key throws
                        // instead.
                        if (json_data.getString("time_stamp") != "null") {
                            storeNotification(json_data)
                        }
                    }
                } catch (e: JSONException) {
                    Logger.warn(e, "JSON Exception Message %s", e.message)
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                // The view may have been detached by the time the request finishes, hence the null
                // check before each UI call.
                if (view != null) {
                    view!!.hideLoading()
                }
            }

            override fun onComplete() {
                if (view != null) {
                    view!!.hideLoading()
                    // Categories 0 to 4 show unread counts for userId, while 5 shows its total
                    // regardless of user, the same figure refresh uses.
                    view!!.updateBadge("0", interactor!!.countUnread(userId, "0"))
                    view!!.updateBadge("1", interactor!!.countUnread(userId, "1"))
                    view!!.updateBadge("2", interactor!!.countUnread(userId, "2"))
                    view!!.updateBadge("3", interactor!!.countUnread(userId, "3"))
                    view!!.updateBadge("4", interactor!!.countUnread(userId, "4"))
                    view!!.updateBadge("5", interactor!!.countAll("5"))
                }
            }
        }
        // This needs an attached view with a non-null application context, otherwise !! throws
        // before any request is made.
        val context = view!!._getApplicationContext()!!
        ApiService.getTractorAlerts(alertsObserver, deviceId, context)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * Tries to open the auto-start settings screen that AutoStart.brandComponents registers for
     * this device's manufacturer, matched in lowercase. A successful launch, an unexpected
     * exception from startActivity, an unknown manufacturer or an SDK below M each clear
     * settingsNotFound and return early. SecurityException and ActivityNotFoundException leave it
     * set, so the manufacturer toast at the end also appears.
     */
    override fun attachContext(context: Context) {
        val manufacturer = Build.MANUFACTURER
        var intent: Intent? = null
        val manufacturerLower = manufacturer.lowercase(Locale.getDefault())
        try {
            var settingsNotFound = true
            Logger.debug("Manufacturer is %s", manufacturerLower)
            if (AutoStart.brandComponents.containsKey(manufacturerLower) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.debug("Manufacturer found")
                // The entry is read as at least two strings, the two arguments to
                // buildComponentIntent; a shorter entry throws and lands in the outer catch.
                val components = AutoStart.brandComponents[manufacturerLower]!!
                intent = AutoStart.buildComponentIntent(
                    components[0], components[1]
                )
                try {
                    context.startActivity(intent)
                    settingsNotFound = false
                } catch (e: SecurityException) {
                    view!!.showMessage(
                        ("$manufacturerLower does not allow other apps to access Auto Start directly, " +
                                "kindly enable it manually from settings.")
                    )
                } catch (e: ActivityNotFoundException) {
                    view!!.showMessage(
                        "Could not find appropriate options in Settings. Kindly disable battery " +
                                "optimisation or enable auto start for this app."
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    settingsNotFound = false
                }
            } else {
                // An unknown manufacturer on Android 6 or newer gets the loading view instead of a
                // settings screen; older versions get an explanatory action whose click listener
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.debug(" Manufacturer not found, but build version greater than Marshmellow")
                    view!!.showLoading2()
                } else {
                    Logger.debug("Manufacturer not found, nor build > M")
                    view!!.showAction("This feature is only available on devices with Android 6 or higher",
                        View.OnClickListener { }, "OK")
                }
                settingsNotFound = false
            }
            if (!settingsNotFound) return
        } catch (e: Exception) {
            // A failure outside the inner launch try, such as building the intent, ends here with
            // its own message and a click handler that shows the manufacturer toast, so the final
            // toast is skipped.
            e.printStackTrace()
            view!!.showAction("Unable to find relevant settings on your $manufacturerLower device",
                View.OnClickListener { view!!.showToast(manufacturerLower) }, "OK")
            return
        } finally {
        }
        // Reached only when the auto-start settings screen could not be opened
        view!!.showToast(manufacturerLower)
    }

    /**
     * Views are reset first, then each category is loaded and shown; categories 0 to 4 need a real
     * userId and are skipped when it is -1, while 5 is loaded for every user id.
     */
    override fun onCreate() {
        resetCategoryViews()
        if (userId != -1) {
            refreshCategory0()
            refreshCategory1()
            refreshCategory2()
            refreshCategory3()
            refreshCategory4()
        }
        refreshCategory5()
    }
    /**
     * This only stores the id; nothing is reloaded until onCreate, loadCategory or updateBadge
     * runs.
     */
    override fun refreshCount(userId: Int) {
        this.userId = userId
    }

    override fun refresh() {
        val context = view!!._getApplicationContext()!!
        // The request runs on the io scheduler and results arrive on the main thread, so the view
        // calls below happen on the UI thread; errors are only logged.
        ApiService.getAllOrders(context).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ orderResponseModel: OrderResponseModel ->
                if (orderResponseModel.isStatus) {
                    Logger.debug("Order Sync: %s", orderResponseModel.message)
                    interactor!!.hasCachedCategory("5")
                    val orders = orderResponseModel.orderItems!!
                    // Each order is converted into the same JSON shape as a pulled alert and
                    // stored through the shared parser, then the category 5 badge is recounted
                    // from storage.
                    for (orderItem in orders) {
                        storeNotification(toNotificationJson(orderItem))
                    }
                    if (view != null) {
                        view!!.updateBadge("5", interactor!!.countAll("5"))
                    }
                }
            })
            { throwable: Throwable -> Logger.error("[PULSING ORDERS]: %s", throwable.message) }
    }


    companion object {
        /**
         * Builds notification JSON for an order with a fixed category, title and message, zero
         * coordinates and device_id, its hashCode as a string, its time as time_stamp and the
         * packed order serialized into order_data. A JSONException from any put is logged, and the
         * partly filled object is still returned.
         */
        fun toNotificationJson(orderItem: OrderItem): JSONObject {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("id", orderItem.generateNotificationId())
                jsonObject.put("hash", "" + orderItem.hashCode())
                jsonObject.put("category", "Order Alert")
                jsonObject.put("message", "Tap here for details")
                jsonObject.put("title", "New Rental Order")
                jsonObject.put("latitude", 0.0)
                jsonObject.put("longitude", 0.0)
                jsonObject.put("time_stamp", orderItem.time)
                jsonObject.put("device_id", 0)
                jsonObject.put("order_data", JsonParser().toJson(orderItem.pack()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject
        }
    }
}
