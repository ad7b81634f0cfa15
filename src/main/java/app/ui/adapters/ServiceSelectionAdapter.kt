/*
 * Multi-select list of services capped at five choices. A Boolean array, checkedStates, holds each
 * row's selected state by index. Selection is seeded from implement ids with setServices or from
 * rated items with setServiceListWithRates, and read back with getSelectedImplementIds. Tapping a
 * row toggles its flag unless that would go past the cap, tells the listener, and redraws.
 * checkedStates must be non-null and as long as serviceList before rows are bound, and both
 * setters ensure this.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiServiceBinding
import app.remote2.ImageLoader
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R

class ServiceSelectionAdapter(var listener: ServiceSelectionListener,unitAcres:String):RecyclerView.Adapter<ServiceSelectionAdapter.ServiceViewHolder>() {

    var serviceList: ArrayList<ServiceItem>? = arrayListOf()

    /**
     * Each entry matches the serviceList item at the same index; the array is rebuilt whenever a
     * new list is set.
     */
    var checkedStates: Array<Boolean>? = null

    private val maxSelection = 5

    interface ServiceSelectionListener {
        fun onServiceToggled(serviceItem: ServiceItem, position: Int)
        fun onLimitReached()
    }
    fun setServices(rawServices: ArrayList<ServiceItem>, selectedImplements: ArrayList<Int>) {
        serviceList = rawServices
        // Example: implement ids [4, 7, 9] with selected [7] give [false, true, false]. The cap is
        // not applied here, so more than five items can start selected.
        checkedStates = Array(rawServices.size) { index ->
            selectedImplements.contains(rawServices[index].implementId)
        }
        notifyDataSetChanged()
    }

    fun getSelectedImplementIds(): ArrayList<Int> {
        val selectedIds = arrayListOf<Int>()
        checkedStates?.withIndex()?.forEach { entry ->
            if (entry.value) {
                // Every checked row must have a non-null implementId, or the !! throws.
                selectedIds.add(serviceList?.get(entry.index)?.implementId!!)
            }
        }
        return selectedIds
    }


    inner class ServiceViewHolder( private val binding: MultiServiceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(serviceItem: ServiceItem, position: Int) {

            binding.label.text =  serviceItem.serviceName
            ImageLoader.instance.loadUrl(
                binding.ivServiceImg,
                serviceItem.imageUrl
            )


            binding.root.setOnClickListener {
                // Unchecking is always allowed; checking is refused when five rows are already
                // checked. Example: with 5 checked, tapping an unchecked row calls onLimitReached
                // and changes nothing.
                if (!checkedStates!![position] && !canSelectMore()) {
                    listener.onLimitReached()
                    return@setOnClickListener
                }
                // The listener is called before the flag flips, so during the callback
                // checkedStates still holds the old state.
                listener.onServiceToggled(serviceItem, position)
                checkedStates?.set(position, !checkedStates!![position])
                notifyDataSetChanged()
            }
            val context = binding.root.context
            if (checkedStates?.get(position) == true) {
                binding.container.background = context.getDrawable(R.drawable.rounded_rect_border_orange)
                binding.ivCheck.visible()
            } else {
                binding.container.background = null
                binding.ivCheck.gone()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ServiceViewHolder {
        // Inflated without a parent, so layout parameters from the row's root element are not
        // applied.
        val binding = MultiServiceBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {

        holder.bind(serviceList?.get(position)!!,position)
    }

    override fun getItemCount(): Int = serviceList!!.size

    fun canSelectMore(): Boolean = getCheckedCount() < maxSelection

    fun getCheckedCount(): Int {
        // Requires checkedStates to be set first; the !! throws while it is null.
        return checkedStates?.count { it }!!
    }

    /**
     * Marks the first five items that have a rate as checked. Example: rates [10, null, 5, 8, 3,
     * 2, 1] check indexes 0, 2, 3, 4 and 5; index 6 stays unchecked because count has reached 5.
     */
    fun setServiceListWithRates(serviceList: ArrayList<ServiceItem>) {
        var count = 0
        this.serviceList = serviceList
        checkedStates = Array(serviceList.size) { index ->
            val hasRate = serviceList[index].rate != null && count < maxSelection
            if (hasRate) count++
            hasRate
        }
        notifyDataSetChanged()
    }
}
