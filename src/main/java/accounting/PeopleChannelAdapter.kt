package accounting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddPeopleItemBinding
import app.databinding.ItemPeopleBinding
import app.helpers.UserPreferences
import app.people.model.PeopleChannel

/**
 * People of the ledger home with their totals. The placeholder row (channel id = the current
 * user) is drawn as the "add people" row; every row reports its tap to onChannelClick.
 */
class PeopleChannelAdapter(
    private val onChannelClick: (PeopleChannel) -> Unit
) : ListAdapter<PeopleChannel, RecyclerView.ViewHolder>(ChannelDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).channelId == UserPreferences.getCurrentUser()) VIEW_TYPE_ADD else VIEW_TYPE_PERSON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ADD) {
            AddViewHolder(AddPeopleItemBinding.inflate(inflater, parent, false))
        } else {
            PersonViewHolder(ItemPeopleBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PersonViewHolder) {
            holder.binding.setPeople(item)
            holder.binding.executePendingBindings()
        }
        holder.itemView.setOnClickListener { onChannelClick(item) }
    }

    class PersonViewHolder(val binding: ItemPeopleBinding) : RecyclerView.ViewHolder(binding.root)

    class AddViewHolder(val binding: AddPeopleItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ChannelDiffCallback : DiffUtil.ItemCallback<PeopleChannel>() {
        override fun areItemsTheSame(oldItem: PeopleChannel, newItem: PeopleChannel): Boolean =
            oldItem.channelId == newItem.channelId

        override fun areContentsTheSame(oldItem: PeopleChannel, newItem: PeopleChannel): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val VIEW_TYPE_PERSON = 0
        private const val VIEW_TYPE_ADD = 1
    }
}
