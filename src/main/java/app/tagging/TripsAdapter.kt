/*
 * Shows trips in a RecyclerView by binding each one to a tagged-farm item layout, and sends taps
 * back through one callback with flags set on the clicked trip. submitList replaces the backing
 * list and animates the changes through DiffUtil, while appendTrips adds items to the end. How
 * each row looks depends on isAllTrips, on the delete mode in TripsActivity and, on all-trips
 * screens, on the deletion and rejection state read from the hosting AllTripsActivity.
 */
package app.tagging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaggedFarmItemBinding
import app.remote2.ImageLoader
import app.remote2.UiUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.krishe.rentalpartner.R

/**
 * tagFarmClickListener receives every tap from every row. isAllTrips chooses between the all-trips
 * styling and the delete-mode styling.
 */
class TripsAdapter(
    private val tagFarmClickListener: (TagUnTagTripsInfo) -> Unit,
    private val isAllTrips: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list and changes it in place. The positions given to onBindViewHolder
     * index directly into it.
     */
    private var trips: MutableList<TagUnTagTripsInfo> = mutableListOf()

    fun isAllTrips(): Boolean {
        return isAllTrips
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            TaggedFarmItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        return TripViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return trips.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TripViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tripInfo = trips[position]
        (holder as TripViewHolder).bind(tripInfo)
    }

    fun submitList(list: List<TagUnTagTripsInfo>) {
        val differ = TripsDiffCallback(this.trips, list)
        val diffResult = DiffUtil.calculateDiff(differ)
        // The list is cleared only after calculateDiff has run, because the diff callback holds a
        // reference to this same list, not a copy. Clearing it first would compare the new items
        // against an empty list.
        this.trips.clear()
        this.trips.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    fun appendTrips(list: MutableList<TagUnTagTripsInfo>) {
        val last = trips.size
        trips.addAll(list)
        // last is the old size, so with 5 existing trips and 3 appended, positions 5 to 7 are
        // reported as inserted. No diff is computed and no duplicate check is made.
        notifyItemRangeInserted(last, list.size)
    }

    // ViewHolder Class
    inner class TripViewHolder(val binding: TaggedFarmItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so the click listeners are reattached to the current trip each time
         * a holder is reused.
         */
        fun bind(tripInfo: TagUnTagTripsInfo) {
            binding.tripsInfo = tripInfo
            // With no image URL, the icon falls back to a drawable chosen by service name, so
            // serviceName must be non-null here or the !! throws.
            if (tripInfo.imageUrl.isNullOrEmpty()) {
                ImageLoader.loadResource(
                    binding.ivServiceIcon,
                    UiUtils.getDrawableForService(tripInfo.serviceName!!)
                )
            } else {
                ImageLoader.loadUrl(
                    binding.ivServiceIcon,
                    tripInfo.imageUrl
                )
            }

            // Marks the trip as a tag-farm click before calling the listener. The edit and view
            // flags keep whatever values they already had.
            binding.actionButton.setOnClickListener {
                tripInfo.isTagFarmClicked = true
                tagFarmClickListener(tripInfo)
            }
            // Clears the tag and view flags, so the listener sees only isEditClicked set.
            binding.tvEdit.setOnClickListener {
                tripInfo.isEditClicked = true
                tripInfo.isTagFarmClicked = false
                tripInfo.isFarmViewClicked = false
                tagFarmClickListener(tripInfo)
            }
            // The review tap passes the trip on with its flags unchanged.
            binding.tvReview.setOnClickListener {
                tagFarmClickListener(tripInfo)
            }


            // The constraints are cloned from the current layout, so the only change applied is
            // the end anchor of the status text.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.contentLayout)
            // Delete mode is read from TripsActivity, and it only affects rows that are not shown
            // as all trips.
            if (!isAllTrips && TripsActivity.isInDeleteMode()) {
                // When the trip is under review, the review label is shown and the status text
                // ends at the button group. Otherwise the label is gone and the status text
                // stretches to the parent's end.
                if(tripInfo.inAppCorrectionUnderReview){
                    binding.tvReview.visible()
                    constraintSet.clear(binding.statusText.id, ConstraintSet.END)
                    constraintSet.connect(
                        binding.statusText.id,
                        ConstraintSet.END,
                        binding.buttonWrap.id,
                        ConstraintSet.START,
                    )
                    constraintSet.applyTo(binding.contentLayout)
                } else{
                    binding.tvReview.gone()
                    constraintSet.clear(binding.statusText.id, ConstraintSet.END)
                    constraintSet.connect(
                        binding.statusText.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                    )
                    constraintSet.applyTo(binding.contentLayout)
                }


            } else {
                // Outside that mode the edit label and the button group are hidden. The status
                // overlay appears only when the hosting context is an AllTripsActivity.
                binding.tvEdit.gone()
                binding.buttonWrap.gone()
                val context = binding.root.context
                if (isAllTrips && context is AllTripsActivity) {
                    binding.bgUpdateStatus.visible()
                    // Patch ids are looked up as strings. A trip marked for deletion gets the
                    // deleted style, and any other trip gets the updated style with either
                    // rejected or updated text.
                    if (context.isMarkedForDeletion(tripInfo.patchId.toString())) {
                        binding.bgUpdateStatus.setBackgroundColor(context.resources.getColor(R.color.update_delete_bg_color))
                        binding.ivActionIcon.load(R.drawable.ic_farm_deleted)
                        binding.dateText.text = context.getString(R.string.farm_deleted)
                    } else {
                        binding.bgUpdateStatus.setBackgroundColor(context.resources.getColor(R.color.update_non_delete_bg_color))
                        binding.ivActionIcon.load(R.drawable.ic_farm_updated)
                        if (context.isCorrectionRejected(tripInfo.patchId.toString())) {
                            binding.dateText.text = context.getString(R.string.farm_rejected)
                        } else {
                            binding.dateText.text = context.getString(R.string.farm_updated)
                        }
                    }
                }
            }
            // Delete mode is checked when the row is tapped, not when it is bound. The tap clears
            // the tag flag and sets exactly one of the edit or view flags.
            binding.root.setOnClickListener {
                tripInfo.isTagFarmClicked = false
                if (TripsActivity.isInDeleteMode()) {
                    tripInfo.isEditClicked = true
                    tripInfo.isFarmViewClicked = false
                } else {
                    tripInfo.isFarmViewClicked = true
                    tripInfo.isEditClicked = false
                }
                tagFarmClickListener(tripInfo)
            }
            binding.statusText.isSelected = true
            binding.tvEdit.isSelected = true
            binding.tvReview.isSelected = true

        }

    }

    // DiffUtil.Callback for submitList()
    class TripsDiffCallback(
        private val oldList: List<TagUnTagTripsInfo>,
        private val newList: List<TagUnTagTripsInfo>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are matched by area alone. For example, an old trip and a new trip with equal area
         * are paired, and then areContentsTheSame decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].area == newList[newItemPosition].area
        }

        /**
         * Relies on TagUnTagTripsInfo's equals to decide whether a matched row has changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
