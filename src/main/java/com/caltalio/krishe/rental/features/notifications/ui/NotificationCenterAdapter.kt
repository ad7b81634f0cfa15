/*
 * Binds NotificationCenter records from a Realm result set to notification rows and reports the
 * list size for its category to a NotificationListener. onCreateViewHolder inflates each row and
 * stores the parent's Context, which the video click handler set in onBindViewHolder later uses to
 * start an ACTION_VIEW activity. onBindViewHolder fills in the message, time and date. It shows
 * image or video media only for category "4" rows, and for category "5" rows it makes the text
 * area dismiss the notification. The companion object turns "yyyy-MM-dd HH:mm:ss" timestamps into
 * display strings.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import com.squareup.picasso.Picasso

import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import app.remote2.AppConstants

import json.JsonParser

import logging.Logger

/**
 * Adapter for the notification center list.
 */
class NotificationCenterAdapter(
    data: OrderedRealmCollection<NotificationCenter>?,
    autoUpdate: Boolean,
    updateOnModification: Boolean,
    private val notificationCountUpdate: NotificationListener,
    private val category: String
) : RealmRecyclerViewAdapter<NotificationCenter, NotificationCenterAdapter.NotificationViewHolder>(data, autoUpdate, updateOnModification) {

    /**
     * Set in onCreateViewHolder and null until the first holder is created, so the video click
     * handler relies on that having run.
     */
    private var context: Context? = null
    /**
     * This is the collection the superclass adapts, typed as RealmResults so getItemCount can read
     * its size; non-null data of another collection type fails this cast at construction.
     */
    private val notifications: RealmResults<NotificationCenter>? = data as RealmResults<NotificationCenter>?

    override fun getItemCount(): Int {
        // RecyclerView calls getItemCount often, so the listener receives the category's current
        // count on every such call, not only when the data changes; null data makes this throw.
        notificationCountUpdate.onCategoryUpdated(category, notifications!!.size)
        return notifications.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notificationCenter = getItem(position)
        // An invalid Realm record is only logged, and the holder keeps whatever it showed for its
        // previous row.
        if (notificationCenter == null || !notificationCenter.isValid) {
            Logger.warn(" Notification Center is null ")
        } else {
            holder.messageView.text = notificationCenter.message
            // orderData is JSON text; when it decodes to an OrderItem with a non-empty
            // systemOrderId, the time shown comes from the order rather than from the
            // notification's own timeStamp.
            val orderItem = JsonParser().fromJson(notificationCenter.orderData, OrderItem::class.java)

            if (orderItem != null && orderItem.systemOrderId != null && orderItem.systemOrderId!!.isNotEmpty()) {
                holder.timeView.text = TimeUtils2.reformatDateMillis(
                    orderItem.time, AppConstants.dateTimeFormat, false, AppConstants.displayDateFormat, false
                )
            } else {
                holder.timeView.text = NotificationTimeFormatter.formatTime(notificationCenter.timeStamp)
            }

            holder.dateView.text = NotificationTimeFormatter.formatDate(notificationCenter.timeStamp)

            // The delete button passes this row's record to the listener's onNotificationOpened.
            holder.deleteButton.setOnClickListener { view ->
                notificationCountUpdate.onNotificationOpened(notificationCenter)
            }

            // Holders are recycled, so every branch sets imageContainer's visibility and click
            // listener explicitly; leaving either unset would carry media or a video link over
            // from a row this holder showed earlier.
            if ("4" == notificationCenter.category) {
                if (notificationCenter.messageType != null &&
                    (notificationCenter.messageType == "image" || notificationCenter.messageType == "video")) {
                    Picasso.get().load(notificationCenter.imageLink).into(holder.imageView)
                    if (notificationCenter.messageType == "image") {
                        holder.playArrowView.visibility = View.GONE
                        holder.imageContainer.setOnClickListener(null)
                    } else {
                        holder.playArrowView.visibility = View.VISIBLE
                        // Tapping a video row opens videoLink with ACTION_VIEW through the Context
                        // stored in onCreateViewHolder.
                        holder.imageContainer.setOnClickListener { view ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(notificationCenter.videoLink)
                            context!!.startActivity(intent)
                        }
                    }
                    holder.imageContainer.visibility = View.VISIBLE
                } else {
                    holder.imageContainer.visibility = View.GONE
                }
            } else {
                holder.imageContainer.visibility = View.GONE
            }

            // Category "5" rows are dismissed by tapping the text and hide the delete button;
            // other rows reset the text listener to null so a recycled holder no longer dismisses.
            if ("5" == notificationCenter.category) {
                holder.textContainer.setOnClickListener { view ->
                    notificationCountUpdate.onNotificationDismissed(notificationCenter)
                }
                holder.deleteButton.visibility = View.GONE
            } else {
                holder.deleteButton.visibility = View.VISIBLE
                holder.textContainer.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        context = parent.context
        val from = LayoutInflater.from(parent.context)
        val layoutId = R.layout.row_single_notification
        return NotificationViewHolder(from.inflate(layoutId, parent, false))
    }

    /**
     * Uses the item position as its ID.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inner so the constructor can read the adapter's category; the views are looked up once per
     * holder and reused on every bind.
     */
    inner class NotificationViewHolder : RecyclerView.ViewHolder {
        val dateView: TextView
        val timeView: TextView
        val deleteButton: ImageButton
        val messageView: TextView
        val imageView: ImageView
        val imageContainer: FrameLayout
        val textContainer: RelativeLayout
        val playArrowView: ImageView

        constructor(view: View) : super(view) {
            messageView = view.findViewById(R.id.notification_text)
            dateView = view.findViewById(R.id.notification_date)
            timeView = view.findViewById(R.id.notification_time)
            deleteButton = view.findViewById(R.id.notification_delete)
            imageView = view.findViewById(R.id.iv_notification)
            imageContainer = view.findViewById(R.id.container_image_notification)
            textContainer = view.findViewById(R.id.container_notification_text)
            playArrowView = view.findViewById(R.id.iv_play_arrow)
            // For the "-1" category the delete button starts hidden when the holder is created.
            if ("-1" == category) {
                deleteButton.visibility = View.GONE
            }
        }
    }

    /**
     * Helper object for formatting notification timestamps.
     */
    companion object NotificationTimeFormatter {
        /**
         * Formats the notification time into a readable string.
         *
         * @param time notification time.
         * @return formatted time, the given time if it cannot be parsed, or an empty string for null.
         */
        fun formatTime(time: String?): String {
            // A null time gives an empty string; text that does not parse is returned unchanged,
            // because formattedTime starts as the input.
            if (time == null) {
                return ""
            }
            var formattedTime: String = time
            // The parser uses the phone's default zone and only the formatter uses the tractor's
            // zone, so the clock time shifts by their difference; with equal zones, a time of
            // "14:05:00" becomes "02:05 PM".
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            // Output uses the selected tractor's device time zone, else the phone's (no tractor selected, e.g. a dealer).
            outputFormat.setTimeZone(
                AppConstants.selectedTractor?.simha_tractor?.getDevice_tz()?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            )
            try {
                formattedTime = outputFormat.format(inputFormat.parse(time))
            } catch (e: ParseException) {
                e.printStackTrace()
                Logger.debug("Unable to add time to String Date")
            }
            return formattedTime
        }

        /**
         * Formats the notification date into a readable string.
         *
         * @param date notification date.
         * @return formatted date, the given date if it cannot be parsed, or an empty string for short input.
         */
        fun formatDate(date: String?): String {
            // Input shorter than five characters returns an empty string without parsing; longer
            // text that fails to parse is logged and returned as is.
            if (date == null || date.length < 5) {
                return ""
            }
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // The output is the day as two digits, the full month name in the default locale, and
            // the year, so the month name follows the phone's language.
            val outputFormat: DateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())
            outputFormat.setTimeZone(
                AppConstants.selectedTractor?.simha_tractor?.getDevice_tz()?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            )
            val formattedDate: String
            try {
                formattedDate = outputFormat.format(inputFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
                Logger.error(e, "Unable to parse")
                return date
            }
            return formattedDate
        }
    }
}
