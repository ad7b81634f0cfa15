/*
 * Shows one row for each tractor implement and pairs each row with its matching rental tractor
 * when one exists. onCreateViewHolder inflates a data-bound item, and onBindViewHolder passes the
 * implement at that position to the holder. The holder fills the text fields, looks up the
 * tractor, hides the detail fields while the tutorial flag is on, and wires the row click to the
 * listener. Both lists are fixed at construction, so the adapter cannot reflect later changes
 * unless it is replaced.
 */
package app.implement2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImplementItemBinding
import app.remote2.AppConstants
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import listeners.ImplementClickListener

public class ImplementAdapter(
    private val tractorImplementList: List<TractorImplement>,
    private val tractors: List<RentalTractor>,
    private val listener: ImplementClickListener
) : RecyclerView.Adapter<ImplementAdapter.ImplementViewHolder>() {
    override fun onBindViewHolder(holder: ImplementViewHolder, position: Int) {
        holder.bind(tractorImplementList[position], position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImplementViewHolder {
        val binding = ImplementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImplementViewHolder(binding)
    }

    /**
     * Inner class, so bind can read the adapter's tractors and listener.
     */
    inner class ImplementViewHolder(private val binding: ImplementItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(tractorImplement: TractorImplement, position: Int) {
            // The implement's name goes to plateText, its type to locationText and its model to
            // nameText.
            binding.plateText.setText(tractorImplement.name)
            binding.locationText.setText(tractorImplement.type)
            binding.nameText.setText(tractorImplement.model)
            var tractor: RentalTractor? = null
            // Cleared first because holders are recycled. Without this, a row with no matching
            // tractor would keep the tractor from the item it showed before.
            binding.setTractor(null)
            // Linear scan that keeps the first tractor whose id equals the implement's tractorId.
            // If no tractor matches, the binding keeps null.
            for (rentalTractor in tractors) {
                if (rentalTractor.id == tractorImplement.tractorId) {
                    tractor = rentalTractor
                    binding.setTractor(tractor)
                    break
                }
            }

            // Once hidden, the fields are never made visible again in this method, so recycled
            // rows stay hidden even after the flag turns off.
            if (AppConstants.showTutorial) {
                binding.nameText.setVisibility(View.GONE)
                binding.locationText.setVisibility(View.GONE)
            }

            // The click reports the position captured at bind time, not the holder's current
            // adapter position.
            binding.itemLayout.setOnClickListener { v: View? ->
                listener.onItemClick(
                    v!!,
                    position
                )
            }

            // Applies the tractor variable at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item's data.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return tractorImplementList.size
    }
}
