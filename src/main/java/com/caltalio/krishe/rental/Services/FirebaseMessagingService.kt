/*
 * Receives Firebase Cloud Messaging messages and turns them into Android notifications, choosing a
 * path by payload. CleverTap payloads go to CleverTapHelper, link and notification-only messages
 * get a plain notification that opens SplashActivity, and "security" payloads are parsed into
 * SecurityAlerts. All other data messages go to saveNotification, which filters them inside a
 * Realm transaction, may update order rows, stores some in NotificationCenter and posts them
 * through showNotification. The fields deviceId, orderStartDate and systemOrderId are written
 * while saving and read by showNotification when it builds the tap intent, so they must be set
 * before that call. onNewToken stores a refreshed token in preferences and registers it with
 * CleverTap and the backend.
 */
package com.caltalio.krishe.rental.Services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.servicing.ui.ServicingActivity
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity
import com.caltalio.krishe.rental.models.OrderItem
import com.google.firebase.messaging.RemoteMessage
import com.krishe.rentalpartner.R

import io.realm.Realm

import java.io.FileOutputStream
import java.io.IOException

import json.JsonParser
import logging.Logger
import app.notifications.CleverTapHelper
import app.remote2.AppConstants as Constants
import app.remote2.UiUtils

/**
 * The private fields carry values from the message being handled to showNotification; they live on
 * the service instance, so a value set by one message stays until another message overwrites it.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Set on every showNotification call from UiUtils.getImageFilePath; it is sent as the "LINK"
     * extra and is the file a downloaded picture is written to.
     */
    private var imagePath: String? = null
    /**
     * Parsed from "device_id" and 0 when the key is absent; 0 marks a general message in the
     * filters below, and showNotification sends it as DEVICE_ID for categories 4 and 9.
     */
    private var deviceId = 0
    /**
     * Parsed from "tractor_id" and used only for the fallback tractor lookup when the device
     * lookup finds nothing.
     */
    private var tractorId = 0

    /**
     * Set from a stored order row in the category 6 and cancellation branches and sent as
     * "order_start_date" to OrdersActivity.
     */
    private var orderStartDate:String? = null
    /**
     * Set only by the cancellation branch; showNotification sends it as "system_order_id" when
     * category is "5" and orderData is empty.
     */
    private var systemOrderId = 0

    private var notificationCounter = 1

    /**
     * Runs inside the transaction that saveNotification opens; it filters the message by tractor
     * and category, then branches on channelIdStr to show it, cancel orders, show a link
     * notification or store a NotificationCenter row before showing. The catch at the end swallows
     * every exception, so the transaction still commits whatever was written before the failure.
     */
    private fun saveNotificationInRealm(
        that: FirebaseMessagingService,
        notificationData: Map<String, String>,
        remoteMessage: RemoteMessage,
        channelName: String,
        realm: Realm
    ) {
        // Starts as the app name and is replaced only in the link branch, where it is the channel
        // handed to showLinkNotification.
        var channelId = channelName

        // Get the user tractor list
        val sp = that.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE)
        try {
            // Get the associated tractor
            that.deviceId =
                if (notificationData.containsKey("device_id")) notificationData["device_id"]!!.toInt() else 0

            that.tractorId =
                if (notificationData.containsKey("tractor_id")) notificationData["tractor_id"]!!.toInt() else 0

            // The device primary key is tried first, then the stored tractor id; assTractor stays
            // null only when both lookups fail.
            var assTractor = UtilityFunctions.findTractorByDevicePk(that.deviceId, that)
            if(assTractor == null) {
                // if not found by device id pick by tractor id
                assTractor = UtilityFunctions.findStoredTractorById(that.tractorId, that)
            }
            // Null when no tractor was found or the found entry has no simha_tractor.
            val tractor = assTractor?.simha_tractor

            // retrieve user preferred tractors, from shared preferences
            val userPrefTractors = sp.getString("tractor_arr", "")

            // Get the category
            val category = notificationData["category"]
            // Kotlin string concatenation turns a null map value into the text "null", so an
            // absent or unknown category reaches the last else branch. If the map gives 5 for the
            // category, channelIdStr is "5" and channelIdInt is 5.
            val channelIdStr = "" + Constants.alertCategories[category]
            // Null for an unknown category, which lets the message pass the below-4 filter.
            val channelIdInt = Constants.alertCategories[category]

            /**
             * 1. notifications for a device that has no known tractor are dropped
             * 2. general notifications (device id 0) of channels below 4 are dropped when preferred tractors are set
             */
            if(tractor == null && that.deviceId != 0 ){
                return
            }

            // Example: with "tractor_arr" non-empty and deviceId 0, a category mapped to 2 is
            // dropped here, while one mapped to 4 continues.
            if (userPrefTractors != "" && that.deviceId == 0) {
                if(channelIdInt != null && channelIdInt < 4){
                    return
                }
            }

            // Categories 5 and 6 are only shown when the tractor is found
            val tractorPermission =
                (channelIdStr == "5" || channelIdStr == "6") && assTractor == null
            // The check above already returned for a non-zero device without a tractor, so a null
            // assTractor here comes with deviceId 0; this drops category 5 and 6 messages whose
            // lookups found nothing.
            if (tractorPermission) {
                return
            }

            // Get notification details
            var notifId = notificationData["id"]
            val notifHash = notificationData["hash"]
            // A missing coordinate becomes 0.0; a non-numeric one throws and ends handling in the
            // outer catch.
            val notifLat =
                if (notificationData.containsKey("latitude")) notificationData["latitude"]!!.toDouble() else 0.0
            val notifLon =
                if (notificationData.containsKey("longitude")) notificationData["longitude"]!!.toDouble() else 0.0
            val message = notificationData["message"]
            val title = notificationData["title"]
            // Every showNotification call below force-unwraps this value, so a message without
            // "time_stamp" fails there and is dropped by the outer catch.
            val timestamp = notificationData["time_stamp"]

            // Get dynamic image link if any

            var messageType: String? = ""
            var videoLink: String? = ""
            var imageLink: String? = ""
            var orderData: String? = ""
            // The media fields stay "" unless the channel is "4" and "msg_type" is present;
            // showNotification reads msg_type "image" or "video" to pick the picture layout.
            if (channelIdStr == "4") {
                if (notificationData.containsKey("msg_type")) {
                    messageType = notificationData["msg_type"]
                    imageLink = notificationData["img_link"]
                    videoLink = notificationData["vid_link"]
                    Logger.info("Link and message found %s, %s %s", message, imageLink, videoLink)
                }
            }

            // Order related info
            if (channelIdStr == "5") {
                if(notificationData.containsKey("order_data")){
                    // A non-empty orderData also changes routing in showNotification: its category
                    // "5" case needs orderData == "", so these messages open RentalHomeActivity
                    // through its default case.
                    orderData = notificationData["order_data"]
                    Logger.info("Order payload found: %s", orderData)
                    // A payload that fails to parse throws and ends handling in the outer catch.
                    val dealerOrder = JsonParser().fromJson(orderData, OrderItem::class.java)

                    // We need a id for updating row in order list
                    notifId = dealerOrder.generateNotificationId()
                }
            }

            // These channels are shown but never stored. The tractor name passed is "", which is
            // non-null, so showNotification turns "Engine on" into " - Engine on".
            if ((channelIdStr == "" || channelIdStr == "7")) {
                that.showNotification(
                    notifId,
                    message,
                    title,
                    "",
                    channelIdStr,
                    category,
                    UtilityFunctions.formatDateWithSuffix(
                        timestamp!!,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    messageType,
                    imageLink,
                    videoLink,
                    orderData
                )
            } else if (channelIdStr == "6") {
                // The order start date comes from the Room order table; when "order_id" is absent
                // or no row matches, orderStartDate keeps the value from an earlier message.
                val orderId = notificationData["order_id"]
                if(orderId != null){
                    val dealerOrder =
                        AppDatabase.getDatabase(that.applicationContext).orderItemDao().findById(orderId.toInt())
                    if(dealerOrder != null){
                        that.orderStartDate = dealerOrder.startDate
                    }
                }

                that.showNotification(
                    notifId,
                    message,
                    title,
                    "",
                    channelIdStr,
                    category,
                    UtilityFunctions.formatDateWithSuffix(
                        timestamp!!,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    messageType,
                    imageLink,
                    videoLink,
                    orderData
                )

            }else if(channelIdStr == "8") {
                // Category 8 is shown without storing, like the first branch.
                that.showNotification(
                    notifId,
                    message,
                    title,
                    "",
                    channelIdStr,
                    category,
                    UtilityFunctions.formatDateWithSuffix(
                        timestamp!!,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    messageType,
                    imageLink,
                    videoLink,
                    orderData
                )
            } else {

                // A category 5 message with "system_order_id" cancels the matching order rows
                // first and reloads one of them; nothing is shown when no row is found.
                if (channelIdStr == "5" && notificationData.containsKey("system_order_id")) {
                    Logger.info("Canceled Order payload found: %s", orderData)
                    val dealerOrderItemDao = AppDatabase.getDatabase(that.applicationContext).orderItemDao()
                    that.systemOrderId = notificationData["system_order_id"]!!.toInt()
                    dealerOrderItemDao.cancelBySystemOrderId(that.systemOrderId)

                    val dealerOrder =
                        dealerOrderItemDao.findBySystemOrderId(that.systemOrderId)
                    if (dealerOrder != null) {
                        that.orderStartDate = dealerOrder.startDate
                        // Example: systemOrderId 42 gives "1000000042", which showNotification
                        // later turns into notification id 1000000042.
                        notifId = (that.systemOrderId + 1000000000).toString()

                        that.showNotification(
                            notifId,
                            message,
                            title,
                            tractor?.name ?: "",
                            channelIdStr,
                            category,
                            UtilityFunctions.formatDateWithSuffix(
                                timestamp!!,
                                "yyyy-MM-dd HH:mm:ss"
                            ),
                            messageType,
                            imageLink,
                            videoLink,
                            orderData
                        )
                    }
                } else {


                    // Filled only when the data has a "link" key and passed to SplashActivity
                    // through showLinkNotification.
                    var URL = ""
                    if (notificationData.containsKey("link")) {

                        // This branch reads title, body and channel from the notification part of
                        // the message, not from the data fields parsed above.
                        Log.e("FCM ", "FCM remote message data notifData link--")
                        // remoteMessage.notification is the notification part of the message. When it is
                        // null, the safe call gives null and toString() gives the text "null", so
                        // an empty check on the result never applies in that case.
                        val title = remoteMessage.notification?.title.toString()

                        val body = remoteMessage.notification?.body.toString()
                         channelId = remoteMessage.notification?.channelId.toString()
                        URL = remoteMessage.getData().get("link").toString()
                        if (channelId.isEmpty()) channelId = that.resources.getString(R.string.default_notification_channel_id)
                        // No row is stored and none of the media or order fields are used here.
                        that.showLinkNotification(remoteMessage, title, body, channelId,URL )
                    }else{

                     // General messages (deviceId 0) other than category 5 are shown with a null
                     // tractor name, so no prefix is added, and they are not stored.
                     if (that.deviceId == 0 && channelIdStr != "5") {
                       that.showNotification(
                            notifId,
                            message,
                            title,
                            null,
                            channelIdStr,
                            category,
                            UtilityFunctions.formatDateWithSuffix(timestamp!!, "yyyy-MM-dd HH:mm:ss"),
                            messageType,
                            imageLink,
                            videoLink,
                            orderData
                        )
                    }else {
                        // Category 9 passes patch and correction values through the optional
                        // parameters, which become RentalHomeActivity extras.
                        if (channelIdStr == "9") {
                            val patchId = notificationData["patch_id"]
                            // parseBoolean yields true only for "true" in any case; an absent key
                            // or any other text gives false.
                            val correctionAccepted =
                                java.lang.Boolean.parseBoolean(notificationData["correction_accepted"])
                            val correction =
                                notificationData["action"]
                            that.showNotification(
                                notifId,
                                message,
                                title,
                                null,
                                channelIdStr,
                                category,
                                UtilityFunctions.formatDateWithSuffix(
                                    timestamp!!,
                                    "yyyy-MM-dd HH:mm:ss"
                                ),
                                messageType,
                                imageLink,
                                videoLink,
                                orderData,
                                patchId,
                                correction,
                                correctionAccepted
                            )
                        } else {
                            // Null when the table is empty; it feeds the sequential notificationId
                            // computed below.
                            var lastRecord: Number? =
                                realm.where(NotificationCenter::class.java).max("notificationId")

                            // The stored time and the duplicate query both use this adjusted
                            // value, so a change to one must be made to the other.
                            val utcPlus5 = TimeUtils2.addOffsetToDateTime(timestamp)

                            // Skip the notification if it is already stored
                            val duplicateNotif =
                                realm.where(NotificationCenter::class.java)
                                    .equalTo("backendId", notifId)
                                    .and()
                                    .equalTo("timeStamp", utcPlus5)
                                    .equalTo("category", channelIdStr)
                                    .equalTo("title", title)
                                    .findFirst()
                            // A match means the same backend id, adjusted time, category and
                            // title, since Realm joins the conditions with AND; such a message is
                            // neither shown nor stored again.
                            if (duplicateNotif != null) {
                                return
                            }

                            // Example: with a highest stored notificationId of 17 the new row gets
                            // 18; an empty table gives 1.
                            val primaryKey = if (lastRecord == null) 1 else lastRecord.toInt() + 1
                            // An empty timestamp skips both storing and showing.
                            if (timestamp != "") {
                                // notifId is the Realm primary key here; createObject throws when
                                // a row with that key already exists, and the outer catch then
                                // ends handling.
                                val currentNotif: NotificationCenter =
                                    realm.createObject(
                                        NotificationCenter::class.java,
                                        notifId
                                    )
                                // This sequential id is separate from the backend id used as
                                // primary key.
                                currentNotif.notificationId = primaryKey
                                currentNotif.notiHash = notifHash
                                currentNotif.notifLat = notifLat
                                currentNotif.notifLon = notifLon
                                currentNotif.tractorDeviceId = that.deviceId
                                currentNotif.category = channelIdStr
                                currentNotif.title = title
                                currentNotif.message = message
                                currentNotif.timeStamp = utcPlus5
                                // Milliseconds are parsed from the adjusted time so they agree
                                // with timeStamp.
                                currentNotif.timeInMilis =
                                    TimeUtils2.parseDateTimeMillis(utcPlus5)
                                currentNotif.isBackend = 1
                                currentNotif.messageType = messageType
                                currentNotif.imageLink = imageLink
                                currentNotif.videoLink = videoLink
                                currentNotif.orderData = orderData
                                Logger.info(
                                    "Send Notification called device id from server %s selected Tractor %s message %s original timestamp %s",
                                    that.deviceId,
                                    Constants.defaultSpanCount,
                                    message,
                                    timestamp
                                )
                                // Shown only after all fields are filled, with the tractor name as
                                // prefix when one was found.
                                that.showNotification(
                                    notifId,
                                    message,
                                    title,
                                    tractor?.name ?: "",
                                    channelIdStr,
                                    category,
                                    UtilityFunctions.formatDateWithSuffix(
                                        timestamp!!,
                                        "yyyy-MM-dd HH:mm:ss"
                                    ),
                                    messageType,
                                    imageLink,
                                    videoLink,
                                    orderData
                                )
                                // Only this storing path sets "new_notification"; the branches
                                // that only show a message leave it unchanged.
                                val editor = sp.edit()
                                editor.putBoolean("new_notification", true)
                                editor.apply()

                                Logger.info("COLOR Added true in sharedPrefs")

                                // update the view here
                                val callback = RentalHomeActivity.getCallback()
                                // The callbacks are static on the activities and null when nothing
                                // is registered, so the calls are skipped when no listener is set.
                                if (callback != null) {
                                    Logger.debug("COLOR change callback sent")
                                    RentalHomeActivity.getCallback()?.onNotificationReceived()
                                }

                                // update the view of the notification if opened
                                val notificationCallback = NotificationActivity.getCallback()
                                if (notificationCallback != null) {
                                    Logger.debug("Callback Sent %s", currentNotif.message)
                                    // copyFromRealm returns an unmanaged copy, so the callback
                                    // gets an object that is not tied to this open transaction.
                                    val realmClone = realm.copyFromRealm(currentNotif)
                                    NotificationActivity.getCallback()?.onCountChanged(realmClone.category)
                                } else {
                                    Logger.debug("Notification CountUpdate is null")
                                }

                            }
                        }
                    }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any parsing, database or notification error ends here; what was already written in
            // the transaction is still committed.
            Logger.error(
                e,
                "Some exception occoured while saving, here is the message : %s ",
                e.message
            )
            e.printStackTrace()
        }
    }

    /**
     * Posts a plain notification that opens SplashActivity with a "link" extra. Request code 11
     * and notification id 10 are fixed, so a new link notification replaces the previous one and
     * FLAG_UPDATE_CURRENT swaps in the new link.
     */
    private fun showLinkNotification(
        message: RemoteMessage,
        title: String,
        body: String,
        channelId: String,
        URL: String = ""
    ) {
        Log.e("TAG", "FCM sendNotification called")
        Log.e("TAG", "FCM sendNotification called" + title + "--" + body + "--" + channelId + URL )

        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.putExtra("link", URL)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_ONE_SHOT lets the pending intent be used once; FLAG_IMMUTABLE sets the mutability
        // flag that recent Android versions require.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(this, 11, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        try {


            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_rental)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                ?: throw NullPointerException("null cannot be cast to non-null type android.app.NotificationManager")

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, title,
                    NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 10 makes each link notification replace the one before.
            notificationManager.notify(10, notificationBuilder.build())



        }catch (e: Exception){
            Logger.warn(e)
        }
    }




    /**
     * Every data key is copied into the SplashActivity intent as an extra, so the opened screen
     * receives the whole payload.
     */
    private fun showSecurityNotification(security: SecurityAlerts, title: String, data: String, channelId: String, notificationData: Map<String, String>,) {
        val fcmScIntent = Intent(applicationContext, SplashActivity::class.java)
        for (key in notificationData.keys) {
            fcmScIntent.putExtra(key, notificationData[key])
        }
        fcmScIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // security.id is both the request code and the notification id, so alerts with different
        // ids coexist and an alert with a repeated id replaces the earlier one.
        val pendingIntent = PendingIntent.getActivity(this, security.id.toInt(), fcmScIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        try {
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_rental)
                .setContentTitle(title)
                .setContentText(data)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                    ?: throw NullPointerException("null cannot be cast to non-null type android.app.NotificationManager")

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, title,
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(security.id.toInt(), notificationBuilder.build())
            // Incremented after each security notification is posted.
            notificationCounter++
        } catch (e: Exception) {
            Logger.warn(e)
        }
    }

    /**
     * Entry point for data messages that are not CleverTap, link or security payloads; the
     * transaction runs synchronously on the calling thread.
     */
    fun saveNotification(remoteMessage: RemoteMessage) {
        Log.e("TAG", "FCM savingNotifIntoLocalDb called")
        // The app name becomes the initial channel name passed to saveNotificationInRealm.
        val channelName = this.applicationContext.getString(R.string.app_name)

        // Get data
        val notificationData = remoteMessage.data
        Logger.info("Saving Notification to Local DB $notificationData")
        // The service is passed to saveNotificationInRealm explicitly, which reads and writes its
        // fields through this reference.
        val that = this
        Realm.getDefaultInstance().executeTransaction { realm -> saveNotificationInRealm(that, notificationData, remoteMessage, channelName, realm) }
    }

    /**
     * Builds and posts a notification that opens the screen matching the category.
     */
    fun showNotification(
        notificationId: String?,
        message: String?,
        title: String?,
        tractorName: String?,
        category: String,
        categoryName: String?,
        time: String,
        type: String?,
        imageLink: String?,
        videoLink: String?,
        orderData: String?,
        tagId: String? = null,
        correction: String? = null,
        correctionAccepted: Boolean? = null
    ) {
        // A local copy so the tractor prefix and, for text notifications, the time can be
        // appended.
        var message = message
        Log.e("TAG", "FCM sendNotification called--")
        Logger.info(" Sending notifications - details %s %s", message, time)
        // Example: tractorName "T1" and message "Engine on" give "T1 - Engine on"; null leaves the
        // message unchanged.
        if (tractorName != null) {
            message = "$tractorName - $message"
        }
        val splashIntent = Intent(applicationContext, SplashActivity::class.java)
        // Every notification from this method uses the single channel from MyApplication, whatever
        // the category.
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(applicationContext, MyApplication.getChannelId())
        val fcmScIntent: Intent
        // The first matching case wins, so type "video" opens the video link with ACTION_VIEW for
        // any category. Example: category "6" with type "image" opens OrdersActivity.
        when {
            type == "video" -> {
                fcmScIntent = Intent(Intent.ACTION_VIEW)
                fcmScIntent.setData(Uri.parse(videoLink))
            }
            category == "3" -> {
                fcmScIntent = Intent(applicationContext, SubscriptionDetailsActivity::class.java)
            }
            // The "Servicing" match is case-sensitive, and categoryName is force-unwrapped once
            // the category is "4".
            category == "4" && categoryName!!.contains("Servicing") -> {
                fcmScIntent = Intent(applicationContext, ServicingActivity::class.java)
                fcmScIntent.putExtra("DEVICE_ID", deviceId)
            }
            category == "5" && orderData == "" -> {
                fcmScIntent = Intent(applicationContext, OrdersActivity::class.java)
                fcmScIntent.putExtra("order_start_date", orderStartDate)
                fcmScIntent.putExtra("system_order_id", systemOrderId)
            }
            category == "6" -> {
                fcmScIntent = Intent(applicationContext, OrdersActivity::class.java)
                fcmScIntent.putExtra("order_start_date", orderStartDate)
            }
            category == "7" -> {
                fcmScIntent = Intent(applicationContext, AccDashboardActivity::class.java)
            }
            category == "9" -> {
                fcmScIntent = Intent(applicationContext, RentalHomeActivity::class.java)
                fcmScIntent.putExtra("PATCH_ID", tagId)
                fcmScIntent.putExtra("CORRECTION_ACTION", correction)
                fcmScIntent.putExtra("CORRECTION_ACCEPTED", correctionAccepted)
                fcmScIntent.putExtra("DEVICE_ID", deviceId)
            }
            category == "" -> {
                fcmScIntent = Intent(applicationContext, RentalHomeActivity::class.java)
            }
            else -> {
                fcmScIntent = Intent(applicationContext, RentalHomeActivity::class.java)
            }
        }

        // These extras go on every target intent, including the ACTION_VIEW intent used for
        // videos.
        fcmScIntent.putExtra("ACTION", "NOTIFICATION")
        fcmScIntent.putExtra("MESSAGE", message)
        fcmScIntent.putExtra("TITLE", title)
        fcmScIntent.putExtra("TIME", time)
        fcmScIntent.putExtra("CATEGORY", category)
        fcmScIntent.putExtra("MSG_TYPE", type)
        fcmScIntent.putExtra("VIDEO_LINK", videoLink)
        fcmScIntent.putExtra("ORDER_DATA", orderData)
        fcmScIntent.putExtra("NOTIFICATION_ID", notificationId)
        // Recomputed on each call and sent as "LINK" even when no picture is downloaded.
        imagePath = UiUtils.getImageFilePath(this)
        Logger.info("Image file path fb %s", imagePath)
        fcmScIntent.putExtra("LINK", imagePath)
        // The stack holds Splash's declared parents, then the splash intent, then the target, so
        // the target opens on top with SplashActivity beneath it.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(SplashActivity::class.java)

        stackBuilder.addNextIntent(splashIntent)

        stackBuilder.addNextIntent(fcmScIntent)
        // A request code taken from the notification id gives each notification its own pending
        // intent, so tapping one opens its own extras.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            notificationId.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The sound is set on the builder; on Android 8 and later the channel's own settings
        // decide what is actually played.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        mBuilder.setSound(defaultSoundUri)
        // From Android 8 the icon is loaded as a drawable and converted, since BitmapFactory
        // cannot decode XML-based launcher icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val icon = ContextCompat.getDrawable(applicationContext, R.mipmap.ic_launcher_rental)
            if (icon != null) {
                mBuilder.setLargeIcon(UtilityFunctions.drawableToBitmap(icon))
            } else {
                Logger.warn("Notification Builder Icon null ")
            }
        } else {
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher_rental
                )
            )
        }
        // PRIORITY_HIGH only affects Android versions before 8; later versions take importance
        // from the channel.
        mBuilder
            .setSmallIcon(R.drawable.ic_launcher_rental_foreground)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorAccent
                )
            )
            .setChannelId(MyApplication.getChannelId())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
        // The picture is downloaded on the calling thread before posting; the media type check
        // here ignores case, unlike the "video" case above.
        if (type.equals("image", ignoreCase = true) || type.equals("video", ignoreCase = true)) {
            val bitmap: Bitmap? = UiUtils.downloadBitmap(
                imageLink
            )

            // Create the style object with BigPictureStyle subclass.
            val notiStyle = NotificationCompat.BigPictureStyle()
            notiStyle.bigPicture(bitmap)
            // Passing null hides the large icon while the notification is expanded.
            notiStyle.bigLargeIcon(null as Bitmap?)
            // Add the big picture to the style.
            mBuilder.setStyle(notiStyle)
            try {
                // The downloaded picture is written to the same path that was sent as the "LINK"
                // extra; a write failure is only printed, and the notification is still posted.
                FileOutputStream(imagePath).use { out ->
                    // PNG is a lossless format, the compression factor (100) is ignored
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val bigText = NotificationCompat.BigTextStyle()
            // The time is added only in the text layout, and the text is parsed as HTML. Example:
            // "T1 - Engine on" with time "X" becomes "T1 - Engine on X".
            message += " $time"
            bigText.bigText(Html.fromHtml(message))
            mBuilder.setStyle(bigText)
        }
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.setAutoCancel(true)

        // The notify call that follows needs notificationId to be a non-null decimal string within
        // Long range; toInt keeps its low 32 bits, so "1000000042" stays 1000000042.
        val notificationManager = NotificationManagerCompat.from(this)

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(notificationId!!.toLong().toInt(), mBuilder.build())
    }

    override fun handleIntent(intent: Intent?) {
        // The library's own handling runs first, before the extras are read.
        super.handleIntent(intent)
        val extras = intent?.extras as Bundle
        val data = RemoteMessage(extras).data
        if (data.isEmpty()) {
            return
        }
    }

    /**
     * There are two scenarios when onMessageReceived() is called:
     *
     * 1. When a notification is received and the app is in the foreground.
     *
     * 2. When a notification is received, the app is in the background,
     * and the notification payload includes both notification and data payload.
     *
     * @param remoteMessage
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val channelIdClever = this.applicationContext.getString(R.string.clevertap_channel_id)
        Log.e("onMessageReceived ", "FCM onMessageReceived onReceived Message Called,")
        // The data entries are copied into a Bundle because the CleverTap check and processing
        // take a Bundle.
        val extras = Bundle()
        for ((key, value) in remoteMessage.data) {
            extras.putString(key, value)
            Logger.info("key: $key, value:$value")
            if (key == "_data") {
                val params = value
            }
            if (key == "nt") {
                val params = value
            }
            if (key == "nm") {
                val params = value
            }
        }
        Logger.warn("Message onReceived Message Called " + remoteMessage.data)

        // CleverTap integration
        val ct = CleverTapHelper
        // The branches are tried in order: CleverTap, no data at all, a non-empty "link", a
        // non-empty "security", then any other data, which goes to saveNotification.
        if (ct.isCleverTapNotification(extras)) {
            Log.e("FCM ", "FCM remote message clevertap")
            ct.processNotification(this.applicationContext, extras)
        } else {
            if (remoteMessage.data.isEmpty()) {
                // With no data, only the notification part is used and no link is passed, so
                // SplashActivity receives an empty "link".
                val title = remoteMessage.notification?.title.toString()

                val body = remoteMessage.notification?.body.toString()
                val channelId = remoteMessage.notification?.channelId.toString()
                showLinkNotification(remoteMessage, title, body, channelId)

            }else if (remoteMessage.getData().get("link") != null && !remoteMessage.getData().get("link")!!.isEmpty()) {


                Log.e("FCM ", "FCM remote message data link")
                // Here a missing notification part gives "", so an absent channel id falls back to
                // the default channel resource.
                val title = remoteMessage.notification?.title ?: ""

                val body = remoteMessage.notification?.body ?: ""
                var channelId = remoteMessage.notification?.channelId ?: ""
                val URL = remoteMessage.getData().get("link").toString()
                Log.e("FCM ", "FCM remote message data link" + URL)
                if (channelId.isEmpty()) channelId = this.resources.getString(R.string.default_notification_channel_id)
                showLinkNotification(remoteMessage, title, body, channelId,URL )
            }

            else if (!remoteMessage.getData().get("security").isNullOrEmpty()) {


                val data = remoteMessage.data["security"]

                // A payload that does not parse throws out of onMessageReceived; nothing in this
                // method catches it.
                val security = JsonParser().fromJson(data, SecurityAlerts::class.java)

                Log.e("FCM ", "FCM remote message data link")
                // toString turns a null title or description into the text "null", which is then
                // shown.
                val title = security.title.toString()
                val body = security.description.toString()
                var channelId = remoteMessage.notification?.channelId.toString()
                if (channelId.isEmpty()) channelId = this.resources.getString(R.string.default_notification_channel_id)
                Log.e("asdf", "Security notification Firebase: $data")
                val notificationData = remoteMessage.data
                showSecurityNotification(security, title, body, channelId, notificationData)
            }

            else if (remoteMessage.data.size > 0) {
                Log.e("FCM ", "FCM remote message saveing datalocaldb")
                // The whole message goes to the Realm path, which does its own category and
                // tractor filtering.
                saveNotification(remoteMessage)
            } else if (remoteMessage.notification != null) {
                Logger.info("Message notificationin notificif")
                Logger.warn(
                    "Message Notification Body: %s",
                    remoteMessage.notification!!.body
                )
            }
        }
    }

    /**
     * When a new token is generated for the app. Sends the token to clevertap for future use
     *
     * @param token
     */
    public override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.info("NEW TOKEN received")
        // getting the refreshed token
        Logger.info("Refreshed token received")

        // saving the token in share pref
        val pref = getSharedPreferences("COM_CARNOT_FCM_TOKEN", MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("token", token)
        editor.apply()

        // CleverTap gets every new token; the backend registrations below depend on the flags in
        // Constants.
        CleverTapHelper.pushToken(this, token)

        // The registration with 0 as the second argument runs only when
        // Constants.notificationShown is true.
        if(Constants.notificationShown) {
            UtilityFunctions.registerFcmToken(token, 0, this)
        }

        if (Constants.recentCampaignIds != null) {
            // Every campaign id must have an entry in mapTractorIdToTractorName, because both the
            // map and the lookup are force-unwrapped. Example: ids "a" and "b" cause two
            // registration calls, one for each mapped value.
            if (Constants.recentCampaignIds!!.size > 0) {
                val campaignIds: List<String> = Constants.recentCampaignIds!!
                for (id in campaignIds) {
                    Logger.info("Sending registration token to server")
                    UtilityFunctions.registerFcmToken(token, Constants.mapTractorIdToTractorName!![id]!!, this)
                }
            }
        }
    }

    companion object
}
