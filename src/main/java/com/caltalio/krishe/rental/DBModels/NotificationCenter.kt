package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm entity for one notification; the primary key is the backend id, which every writer gives
 * createObject and every lookup and delete goes by. The last four fields came in through later
 * migration steps.
 */
open class NotificationCenter: RealmObject() {

    var timeInMilis: Long = 0
    var title: String? = null
    var message: String? = null
    var category: String? = null
    var notifLat: Double = 0.0
    var notifLon: Double = 0.0
    var timeStamp: String? = null
    var notiHash: String? = null
    var tripId: Int = 0
    var isBackend: Int = 0
    @PrimaryKey @JvmField var backendId: String? = null
    var notificationType: Int = 0
    var notificationId: Int = 0
    var tractorDeviceId: Int = 0
    var routeId: Int = 0
    var videoLink: String? = null
    var imageLink: String? = null
    var messageType: String? = null
    var orderData: String? = null
}
