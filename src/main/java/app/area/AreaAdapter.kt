/*
 * Lists map polygons as rows, each showing its area in acres scaled by a stored conversion factor,
 * a one-based row number and an icon. It is a ListAdapter, so rows come from submitted lists of
 * Polygon objects, and DiffCallback decides which rows changed. Each bind computes every value
 * afresh from the polygon's points, the row position and shared preferences.
 */
package app.area

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.Polygon
import com.krishe.rentalpartner.R
import app.databinding.ItemAreaBinding
import geometry.AreaCalculator
import app.remote2.AppConstants.acresPerSquareMeter
import java.util.Locale

class AreaAdapter : ListAdapter<Polygon, AreaAdapter.AreaViewHolder>(DiffCallback()) {
    /**
     * Icons are picked by row position and repeat from the start of this array after the fifth
     * row.
     */
    private val areaIcons: Array<Int> = arrayOf(
        R.drawable.ic_area_1,
        R.drawable.ic_area_2,
        R.drawable.ic_area_3,
        R.drawable.ic_area_4,
        R.drawable.ic_area_5,
    )

    inner class AreaViewHolder(val binding: ItemAreaBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A row counts as the same item only when it holds the very same Polygon instance; its
     * contents then compare with equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<Polygon>() {
        override fun areItemsTheSame(oldItem: Polygon, newItem: Polygon): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: Polygon, newItem: Polygon): Boolean =
            oldItem == newItem
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder =
        ItemAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            AreaViewHolder(it)
        }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        val context = holder.binding.root.context
        val item = getItem(position)
        // Preferences are read on every bind, so a changed conversion factor shows on rows as they
        // are next bound.
        val sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)

        holder.binding.apply {
            // The value is the computed area times acresPerSquareMeter times the stored factor,
            // which is 1.0 when the key is absent. For example, a product of 2.5 with a factor of
            // 1.0 shows "2.500". Locale.ENGLISH keeps the decimal separator a point on every
            // device locale.
            tvArea.text = String.format(
                Locale.ENGLISH,
                "%.3f",
                AreaCalculator.computeArea(item.points) * acresPerSquareMeter * sharedPreferences.getFloat("key_area_conversion_factor", 1.0f)
            )

            // Position 0 is shown as 1.
            tvAreaCount.text = String.format(context.getString(R.string.area_count), position + 1)
            // The modulo makes icons cycle, so position 7 gives 7 % 5 = 2, which is the third
            // icon.
            ivAreaIcon.setImageDrawable(context.getDrawable(areaIcons[position % areaIcons.size]))
        }
    }
}
