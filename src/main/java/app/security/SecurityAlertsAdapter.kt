/*
 * Shows curfew alerts held by an AsyncListDiffer. Callers submit lists through differ, and both
 * onBindViewHolder and getItemCount read differ's current list, so they always agree. The diff
 * callback never matches two alerts, so each submitted list replaces every row instead of moving
 * or updating some. Each row shows parts of the split timestamp and the alert description. Taps
 * reach the optional listener with the bind-time position.
 */
package app.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurfewAlertItemBinding
import app.remote2.AlertFormatter
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts

class SecurityAlertsAdapter(
    val listener: OnAlertClickListener? = null
) : RecyclerView.Adapter<SecurityAlertsAdapter.AlertViewHolder>() {

    private val diffCallback: DiffUtil.ItemCallback<SecurityAlerts> = AlertDiffCallback()
    /**
     * Public so callers can call submitList. The diff runs off the main thread, and the current
     * list changes only once it is committed.
     */
    val differ: AsyncListDiffer<SecurityAlerts> = AsyncListDiffer<SecurityAlerts>(
        this,
        diffCallback
    )


    inner class AlertViewHolder(private val binding: CurfewAlertItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(position: Int, securityAlerts: SecurityAlerts) {
            // Reads indexes 1 and 2 of the split result, so splitDateTime must return at least
            // three parts. Index 0 is not shown.
            val info: Array<String> = AlertFormatter.splitDateTime(securityAlerts.timeStamp)
            binding.alertTitle.setText(String.format("%s", info[1]))
            binding.alertMessage.setText(String.format("%s", info[2]))
            // The alert's description is shown in the alertTime view.
            binding.alertTime.setText(securityAlerts.description)

            // Set click listener
            binding.getRoot()
                .setOnClickListener { listener?.onAlertClick(position, securityAlerts) }
        }


    }

    interface OnAlertClickListener {
        fun onAlertClick(position: Int, alert: SecurityAlerts?)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bind(position, differ.getCurrentList().get(position))
    }

    /**
     * DiffUtil callback that reports every alert as a new, changed item
     */
    class AlertDiffCallback : DiffUtil.ItemCallback<SecurityAlerts>() {
        override fun areItemsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean {
            // Because this is always false, DiffUtil never calls areContentsTheSame, and every
            // submission becomes removals plus insertions of all rows.
            return false
        }

        override fun areContentsTheSame(
            oldItem: SecurityAlerts,
            newItem: SecurityAlerts
        ): Boolean {
            return false
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder(
            CurfewAlertItemBinding.inflate(LayoutInflater.from(parent.getContext()))
        )
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

}
