/*
 * Lists security alerts with a time label, a seen or unseen background, and click callbacks to an
 * AlertActionListener. Callers fill the list with replaceAlerts to start over or mergeAlerts to
 * add incoming alerts by id. Both end in notifyDataSetChanged, so every visible row is rebound.
 * Binding formats the timestamp differently for today and for earlier days, colours the row by its
 * seen flag, and reports each bind to the listener. Clicks go through onItemClick to the same
 * listener.
 */
package app.security

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SecurityAlertItemBinding
import app.remote2.AlertFormatter
import app.remote2.isToday
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.krishe.rentalpartner.R
import java.util.Calendar
import java.util.Date

class AlertsAdapter(val listener: AlertActionListener) : RecyclerView.Adapter<AlertsAdapter.AlertItemViewHolder>() {
    /**
     * The private setter keeps outside code from swapping the list, but the returned ArrayList can
     * still be changed in place.
     */
    var alerts = java.util.ArrayList<SecurityAlerts>()
        private set
    /**
     * For each incoming alert, it removes at most the first held alert with the same id, then
     * appends the whole incoming list at the end. For example, held ids 1,2,3 merged with 2,4 give
     * 1,3,2,4. An updated alert moves to the bottom. Duplicate ids within one incoming list are
     * all kept.
     */
    fun mergeAlerts(alerts: List<SecurityAlerts>) {
        var existing: SecurityAlerts?
        for (newAlert in alerts) {
            existing = null
            for (securityAlerts in this.alerts) {
                if (securityAlerts.id == newAlert.id) {
                    existing = securityAlerts
                    break
                }
            }
            if (existing != null) {
                this.alerts.remove(existing)
            }
        }
        this.alerts.addAll(alerts)
        notifyDataSetChanged()
    }

    fun replaceAlerts(alerts: List<SecurityAlerts>) {
        this.alerts.clear()
        this.alerts.addAll(alerts)
        notifyDataSetChanged()
    }

    inner class AlertItemViewHolder(private val binding: SecurityAlertItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(position: Int, securityAlerts: SecurityAlerts) {
            // title is shown in timeText and description in titleText.
            binding.timeText.setText(securityAlerts.title)
            binding.titleText.setText(securityAlerts.description)
            binding.avatarImage.load(securityAlerts.alertIconUrl)
            // Calendar.MONTH is zero-based, and month is passed to getMonthAbbr in that form.
            val date: Date = TimeUtils2.parseIsoDate(securityAlerts.timeStamp)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val month: Int = calendar.get(Calendar.MONTH)
            val time: String
            // An alert from today shows the day number with its ordinal suffix and a short month
            // name, for example day 3 gives "3" plus the suffix plus the abbreviation. Other days
            // use the formatter's day-and-time text.
            if (date.isToday()) {
                time =
                    day.toString() + UtilityFunctions.getOrdinalSuffix(day) + " " + TimeUtils2.getMonthAbbr(
                        month,
                        true
                    )
            } else {
                time = AlertFormatter.formatDayAndTime(securityAlerts.timeStamp)
            }
            binding.subtitleText.setText(time)
            val color: Int
            // Seen alerts get the white background and unseen ones get alert_unseen_color. Both
            // are resolved against the item's theme.
            if (securityAlerts.isSeen) {
                color = ResourcesCompat.getColor(
                    binding.getRoot().getContext().getResources(),
                    R.color.white,
                    binding.getRoot().getContext().getTheme()
                )
            } else {
                color = ResourcesCompat.getColor(
                    binding.getRoot().getContext().getResources(),
                    R.color.alert_unseen_color,
                    binding.getRoot().getContext().getTheme()
                )
            }
            binding.container.setBackgroundColor(color)
            // Fires on every bind, so the listener hears about each row as it is first shown, on
            // scroll-back and after each notifyDataSetChanged, not only on user selection.
            listener.onAlertItemSelected(position, securityAlerts)
            // The listener captures the bind-time position and alert.
            binding.container
                .setOnClickListener { v: View? ->
                    onItemClick(
                        this@AlertsAdapter,
                        position,
                        securityAlerts,
                        v
                    )
                }
        }
    }

    override fun onBindViewHolder(holder: AlertItemViewHolder, position: Int) {
        holder.bind(position, alerts.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertItemViewHolder {
        return AlertItemViewHolder(
            SecurityAlertItemBinding.inflate(LayoutInflater.from(parent.getContext()))
        )
    }

    override fun getItemCount(): Int {
        return alerts.size
    }

    /**
     * The view argument is unused. The alert is passed on with a non-null assertion.
     */
    private fun onItemClick(
        adapter: AlertsAdapter,
        position: Int,
        securityAlerts: SecurityAlerts?,
        view: View?
    ) {
        adapter.listener.onAlertClicked(position, securityAlerts!!)
    }

    /**
     * onAlertClicked fires on taps. onAlertItemSelected fires whenever a row is bound.
     */
    interface AlertActionListener {
        fun onAlertClicked(position: Int, data: SecurityAlerts)

        fun onAlertItemSelected(position: Int, data: SecurityAlerts)
    }
}
