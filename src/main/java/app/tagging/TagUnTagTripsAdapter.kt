/*
 * Shows trip rows in a RecyclerView from a list the adapter owns, filled either by appending pages
 * or by replacing the whole list through a DiffUtil diff. Each row's bind reads inAllTrips and
 * TripsActivity.isTaggingEnabled. These choose between a read-only layout, which inside
 * AllTripsActivity shows a deleted, rejected or updated badge, and an editable layout whose arrow
 * constraint depends on review state. Every click, whether tag, edit, review or row, ends in the
 * single tagFarmClickListener, after flags are set on the trip so the listener can tell which
 * action fired.
 */
package app.tagging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripItemBinding
import app.remote2.AnalyticsLogger
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.krishe.rentalpartner.R

class TagUnTagTripsAdapter(
    private val tagFarmClickListener: (TagUnTagTripsInfo) -> Unit,
    val inAllTrips: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; appendTrips and submitList are the only methods that write it.
     */
    private var trips: MutableList<TagUnTagTripsInfo> = ArrayList()
    /**
     * The parameter shadows the field, hence this.trips. With 10 rows held and 5 appended, start
     * is 10 and notifyItemRangeInserted(10, 5) is sent.
     */
    fun appendTrips(trips: List<TagUnTagTripsInfo>) {
        val start = this.trips.size
        this.trips.addAll(trips)
        notifyItemRangeInserted(start, trips.size)
    }

    override fun getItemCount(): Int {
        return trips.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TripViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TripViewHolder).bind(trips[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TripItemBinding = TripItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripViewHolder(binding)
    }

    /**
     * The diff must be computed against the old contents before clear runs. Dispatching after the
     * swap keeps getItemCount in step with the notified changes.
     */
    fun submitList(newTrips: List<TagUnTagTripsInfo>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(TripsAdapter.TripsDiffCallback(trips, newTrips))
        trips.clear()
        trips.addAll(newTrips)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class TripViewHolder(val binding: TripItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners and constraints are set again on every bind because holders are recycled
         * across rows and would otherwise act on the previous trip.
         */
        fun bind(trip: TagUnTagTripsInfo, position: Int) {
            binding.item = trip
            binding.button.setOnClickListener { onTagFarmClicked(trip, this@TagUnTagTripsAdapter, it) }
            binding.tvEdit.setOnClickListener { onEditClicked(trip, this@TagUnTagTripsAdapter, it) }
            binding.tvReview.setOnClickListener { onReviewClicked(this@TagUnTagTripsAdapter, trip, it) }

            // Cloning copies the current constraints, so later only the arrow's end link is
            // changed.
            val cs = ConstraintSet()
            cs.clone(binding.constraintLayout)
            if (inAllTrips || !TripsActivity.isTaggingEnabled()) {
                binding.tvEdit.gone()
                binding.buttonWrap.gone()
                val ctx = binding.root.context
                if (inAllTrips && ctx is AllTripsActivity) {
                    binding.bgUpdateStatus.visible()
                    // Deletion is checked first, so a trip marked for deletion shows the deleted
                    // badge even if its correction was rejected; both lookups key on patchId as a
                    // string.
                    if (ctx.isMarkedForDeletion(trip.patchId.toString())) {
                        binding.bgUpdateStatus.setBackgroundColor(ctx.resources.getColor(R.color.update_delete_bg_color))
                        binding.ivActionIcon.load(R.drawable.ic_farm_deleted)
                        binding.tvStatus.text = ctx.getString(R.string.farm_deleted)
                    } else {
                        binding.bgUpdateStatus.setBackgroundColor(ctx.resources.getColor(R.color.update_non_delete_bg_color))
                        binding.ivActionIcon.load(R.drawable.ic_farm_updated)
                        if (ctx.isCorrectionRejected(trip.patchId.toString())) {
                            binding.tvStatus.text = ctx.getString(R.string.farm_rejected)
                        } else {
                            binding.tvStatus.text = ctx.getString(R.string.farm_updated)
                        }
                    }
                }
            } else {
                // While under review, the arrow ends at the button row; otherwise at the parent's end.
                if (trip.inAppCorrectionUnderReview) {
                    binding.tvReview.visible()
                    // The old end link is cleared before the new one is made.
                    cs.clear(binding.ivArrow.id, ConstraintSet.END)
                    cs.connect(binding.ivArrow.id, ConstraintSet.END, binding.buttonWrap.id, ConstraintSet.START)
                    cs.applyTo(binding.constraintLayout)
                } else {
                    binding.tvReview.gone()
                    cs.clear(binding.ivArrow.id, ConstraintSet.END)
                    cs.connect(binding.ivArrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    cs.applyTo(binding.constraintLayout)
                }
            }

            binding.root.setOnClickListener { onFarmViewClicked(trip, this@TagUnTagTripsAdapter, it) }
            binding.ivArrow.isSelected = true
            binding.tvEdit.isSelected = true
            binding.tvReview.isSelected = true
        }

        /**
         * Only isTagFarmClicked is set here, and the other flags keep their earlier values. This
         * is the only click that logs an analytics event.
         */
        private fun onTagFarmClicked(trip: TagUnTagTripsInfo, adapter: TagUnTagTripsAdapter, it: View) {
            trip.isTagFarmClicked = true
            adapter.tagFarmClickListener.invoke(trip)
            AnalyticsLogger.logEvent("Game_allfarms_tagfarm_btn", context = it.context)
        }

        /**
         * Sets isEditClicked and clears the other two flags before the listener runs.
         */
        private fun onEditClicked(trip: TagUnTagTripsInfo, adapter: TagUnTagTripsAdapter, it: View) {
            trip.isEditClicked = true
            trip.isTagFarmClicked = false
            trip.isFarmViewClicked = false
            adapter.tagFarmClickListener.invoke(trip)
        }

        /**
         * Sets no flags, so the listener sees whatever flags the trip's last click left.
         */
        private fun onReviewClicked(adapter: TagUnTagTripsAdapter, trip: TagUnTagTripsInfo, it: View) {
            adapter.tagFarmClickListener.invoke(trip)
        }

        /**
         * Marks a row tap by setting isFarmViewClicked and clearing the other two flags.
         */
        private fun onFarmViewClicked(trip: TagUnTagTripsInfo, adapter: TagUnTagTripsAdapter, it: View) {
            trip.isTagFarmClicked = false
            trip.isFarmViewClicked = true
            trip.isEditClicked = false
            adapter.tagFarmClickListener.invoke(trip)
        }
    }
}
