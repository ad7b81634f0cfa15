package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReminderItemBinding
import app.people.model.PeopleReminder

/**
 * Upcoming reminders of one person; a tap hands the reminder to the caller for editing.
 */
class AllRemindersAdapter(
    private val onReminderClick: (PeopleReminder) -> Unit
) : RecyclerView.Adapter<AllRemindersAdapter.ReminderViewHolder>() {

    private val reminders = ArrayList<PeopleReminder>()

    /**
     * Replaces the shown reminders with the latest list from the database.
     */
    fun addList(list: List<PeopleReminder>) {
        reminders.clear()
        reminders.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return ReminderViewHolder(
            ReminderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(reminders[position])
    }

    override fun getItemCount(): Int = reminders.size

    inner class ReminderViewHolder(val binding: ReminderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PeopleReminder) {
            binding.setReminder(item.reminder)
            binding.executePendingBindings()
            binding.root.setOnClickListener { onReminderClick(item) }
        }
    }
}
