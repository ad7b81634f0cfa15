/*
 * Shows one person's channel activity as a list of transaction, message and reminder rows, grouped
 * under date headers. getItemViewType sorts each item into view type 0, 1 or 3, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder fills that binding and wires
 * row, share and view-job taps either to the two constructor callbacks or to the share flow. The
 * summary passed to setPeopleSummary is kept in a field and read only when the share button builds
 * its message. Header ids and labels both come from each item's activityTs through DateFormatter.
 */
package app.people

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateFormatter
import app.helpers.WhatsAppShareHelper
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary
import com.caltalio.krishe.rental.features.accountingnew.data.models.StickyHeaderAdapter
import com.caltalio.krishe.rental.features.accountingnew.data.models.WorkType
import com.krishe.rentalpartner.R
import java.util.Locale
import app.databinding.ItemReminderBinding
import app.databinding.ItemTransactionBinding
import app.databinding.MessageLeftBinding

/**
 * RecyclerView Adapter that renders a channel's mixed feed of transactions, messages and
 * reminders using view-type dispatch, with sticky date headers.
 */
class PeopleActivityAdapter(
    private val activity: Activity,
    private val peopleChannel: PeopleChannel,
    private val activityClickListener: (PeopleActivity) -> Unit,
    private val viewJobClickListener: (PeopleActivity) -> Unit,
) :
    ListAdapter<PeopleActivity, RecyclerView.ViewHolder>(PeopleActivityAdapter.ActivityDiffCallback()),
    StickyHeaderAdapter<PeopleActivityAdapter.DateHeaderViewHolder> {
    /**
     * Stays null until setPeopleSummary is called, and the share message then counts income and
     * expense as 0. Setting it does not rebind any row; it is read only when a share button is
     * tapped.
     */
    private var peopleSummary: PeopleSummary? = null
    fun setPeopleSummary(summary: PeopleSummary?) {
        this.peopleSummary = summary
    }


    /**
     * Each bind sets the click listeners again, so a recycled holder acts on the item it shows now
     * rather than the one it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            0 -> {
                (holder as TransactionViewHolder).bind(item)
                // Assumes every type 0 row carries a transaction. Only transaction activities
                // map to 0.
                val workTypeLabel =
                    item.transaction!!.workType.trim().toString()
                        .lowercase(
                            Locale.ROOT
                        )
                // Both sides are trimmed and lowercased with Locale.ROOT, so a work type of "
                // Patch_Tagging " still matches. The button shows only when a patch id is present
                // as well; other rows hide it, so a recycled holder does not keep it from an earlier row.
                holder.binding.viewJobButton.visibility = if (workTypeLabel == WorkType.PATCH_TAGGING.type.trim()
                        .toString()
                        .lowercase(Locale.ROOT) && item.patchId != null
                ) View.VISIBLE else View.GONE
                // Share builds a WhatsApp message from this transaction and from whatever summary
                // is set at tap time; see showShareMessage.
                holder.binding.shareButton.setOnClickListener { v ->
                    handleActivityClick(
                        this,
                        item,
                        v
                    )
                }
                holder.binding.viewJobButton.setOnClickListener { v ->
                    handleViewJobClick(
                        this,
                        item,
                        v
                    )
                }
            }

            1 -> {
                (holder as MessageViewHolder).bind(item)
            }

            3 -> { // Reminder
                (holder as ReminderViewHolder).bind(item)
            }
        }
        // Every row, whatever its type, sends taps on its whole view to activityClickListener.
        holder.itemView.setOnClickListener { v -> handleRowClick(this, item, v) }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Transactions map to 0 and reminders to 3 whatever their source; every other
        // activity type is shown as a message.
        return if (item.source == "app") {
            when (item.activityType) {
                ActivityType.TRANSACTION.type -> 0 // App transaction
                ActivityType.REMINDER.type -> 3 // App reminder
                else -> 1
            }
        } else {
            // Items from any other source follow the same mapping; MESSAGE is listed here but
            // gives the same 1 as the else branch.
            when (item.activityType) {
                ActivityType.TRANSACTION.type -> 0
                ActivityType.REMINDER.type -> 3
                ActivityType.MESSAGE.type -> 1
                else -> 1
            }
        }
    }

    /**
     * Types 0, 1 and 3 match the values getItemViewType returns; any other value still gets a
     * transaction holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TransactionViewHolder(
                ItemTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> MessageViewHolder(
                MessageLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            3 -> ReminderViewHolder(
                ItemReminderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> TransactionViewHolder(
                ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The label comes from the same activityTs that getHeaderId groups on, so each header
     * describes the rows under it.
     */
    override fun onBindHeaderViewHolder(holder: DateHeaderViewHolder, position: Int, id: Long) {
        holder.dateText.text =
            DateFormatter.getRelativeDateLabel(holder.dateText.context, getItem(position)!!.activityTs)
    }

    /**
     * Rows whose activityTs gives the same getDdMMyyyy string get the same id and so share one
     * header. The string must hold only digits for toLong to succeed.
     */
    override fun getHeaderId(position: Int): Long {
        val dateHeader = getItem(position)
        return DateFormatter.getDdMMyyyy(dateHeader!!.activityTs).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): DateHeaderViewHolder {
        return DateHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_date_header, parent, false)
        )
    }

    /**
     * Binds only the transaction and its timestamp; the view-job button and all click wiring are
     * set in onBindViewHolder.
     */
    class TransactionViewHolder(val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: PeopleActivity) {
            binding.transaction = item.transaction

            binding.activityTs = item.activityTs
        }
    }

    class MessageViewHolder(val binding: MessageLeftBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: PeopleActivity) {
            // The message binding variable receives the activity timestamp, and the text view is
            // filled directly below.
            binding.message = item.activityTs
            // Stored texts equal to the channel id followed by _type_1 or _type_2 are placeholders
            // that are swapped for localized strings. For channel abc, the text abc_type_1 shows
            // R.string.namaste. Any other text is shown as stored, and a missing messageActivity
            // leaves the text null.
            val text =
                when (item.messageActivity?.text) {
                    "${item.channelId}_type_1" -> binding.messageText.context.getString(R.string.namaste)
                    "${item.channelId}_type_2" -> binding.messageText.context.getString(
                        R.string
                            .add_first_transaction_people
                    )

                    else -> item.messageActivity?.text
                }
            binding.messageText.text = text
        }
    }

    class ReminderViewHolder(val binding: ItemReminderBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: PeopleActivity) {
            binding.reminder = item.reminder

            binding.activityTs = item.activityTs
            binding.channelId = item.channelId
        }
    }

    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, so item_date_header must contain
         * tv_header_date.
         */
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tv_header_date)
    }

    class ActivityDiffCallback : DiffUtil.ItemCallback<PeopleActivity>() {
        /**
         * Identity rests on activityId alone, so an edited activity with the same id updates in
         * place. areContentsTheSame then uses equals to decide whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: PeopleActivity, newItem: PeopleActivity): Boolean {
            return oldItem.activityId == newItem.activityId
        }

        override fun areContentsTheSame(oldItem: PeopleActivity, newItem: PeopleActivity): Boolean {
            return oldItem == newItem
        }
    }

    private fun handleActivityClick(
        adapter: PeopleActivityAdapter,
        item: PeopleActivity,
        view: View,
    ) {
        adapter.showShareMessage(item)
    }

    private fun handleViewJobClick(adapter: PeopleActivityAdapter, item: PeopleActivity, view: View) {
        adapter.viewJobClickListener.invoke(item)
    }

    private fun handleRowClick(adapter: PeopleActivityAdapter, item: PeopleActivity, view: View) {
        adapter.activityClickListener.invoke(item)
    }

    /**
     * Requires a transaction on the item; the only caller is the share button of type 0 rows.
     */
    private fun showShareMessage(item: PeopleActivity) {
        // A type of expense picks share_given and any other type picks share_taken. Both receive
        // the amount and the transactionDate, which is passed to convertDateFormat with the
        // yyyy-MM-dd and dd MMM yyyy patterns.
        val transactionText = if (item.transaction!!.type == "expense") {
            String.format(
                activity.getString(R.string.share_given),
                item.transaction!!.amount,
                DateFormatter.convertDateFormat(
                    "yyyy-MM-dd",
                    "dd MMM yyyy",
                    item.transaction!!.transactionDate
                )
            )
        } else {
            String.format(
                activity.getString(R.string.share_taken),
                item.transaction!!.amount,
                DateFormatter.convertDateFormat(
                    "yyyy-MM-dd",
                    "dd MMM yyyy",
                    item.transaction!!.transactionDate
                )
            )
        }

        // A missing summary or a missing field counts as 0. With no summary the message therefore
        // reports 0 received, 0 given and a balance of 0.
        val incomeValue = if (peopleSummary?.income == null) 0 else peopleSummary?.income?.toInt()
        val expenseValue = if (peopleSummary?.expense == null) 0 else peopleSummary?.expense?.toInt()
        val balanceValue =
            if (incomeValue != null && expenseValue != null) incomeValue - expenseValue else null

        // Without a balance only the transaction line is shared
        val message = if (balanceValue != null) {
            // The balance is income minus expense. With income 500 and expense 800 the balance is
            // -300, shown as 300 with to_take_total. With income 800 and expense 500 it is 300
            // with to_give_total, and a balance of 0 also uses to_give_total.
            val summaryText = if (balanceValue < 0) {
                String.format(activity.getString(R.string.rupee_format), Math.abs(balanceValue)) + " " + activity.getString(R.string.to_take_total)
            } else if (balanceValue == 0) {
                String.format(activity.getString(R.string.rupee_format), balanceValue) + " " + activity.getString(R.string.to_give_total)
            } else {
                String.format(activity.getString(R.string.rupee_format), balanceValue) + " " + activity.getString(R.string.to_give_total)
            }

            // The lines are joined with newlines in this order: the transaction line, the amount
            // received, the amount given, then the balance line.
            transactionText + "\n" +
                    String.format(activity.getString(R.string.rupee_format), incomeValue) + " " + activity.getString(R.string.received) + "\n" +
                    String.format(activity.getString(R.string.rupee_format), expenseValue) + " " + activity.getString(R.string.given) + "\n" +
                    summaryText
        } else {
            transactionText
        }

        // Opens a WhatsApp chat with the channel's personNumber, passing the built message.
        WhatsAppShareHelper.openWhatsAppChat(activity, peopleChannel.personNumber, message)
    }
}
