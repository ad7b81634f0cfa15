/*
 * Lists recharge plans keyed by plan name in a RecyclerView, showing the original price struck
 * through beside the offer price, and reports row taps to a PlanSelectionListener. setPlans
 * replaces both the name list and the map, so position lookups stay consistent; row order follows
 * HashMap key iteration, which does not keep insertion order. The first row gets the recommended
 * badge, and chooseVisible controls the choose label.
 */
package app.recharge.plans

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RechargePlanItemBinding
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan

class RechargePlanAdapter(val listener:PlanSelectionListener) : androidx.recyclerview.widget.RecyclerView.Adapter<RechargePlanAdapter.PlanViewHolder>() {

    /**
     * Gives each row its position; plansByName then supplies the plan for that name.
     */
    private var planNames: MutableList<String> = mutableListOf()
    private var plansByName: HashMap<String, RechargePlan> = HashMap()
    var chooseVisible:Boolean = true


    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plansByName[planNames.get(position)]
        // The lookup relies on planNames being taken from the same map's keys in setPlans.
        holder.bind(position, planNames.get(position), plan!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = RechargePlanItemBinding.inflate(android.view.LayoutInflater.from(parent.context))
        return PlanViewHolder(binding)
    }

    fun setPlans(hashMap: HashMap<String, RechargePlan>) {
        planNames = hashMap.keys.toMutableList()
        plansByName = hashMap
          notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return planNames.size
    }

    inner class PlanViewHolder(private val binding: RechargePlanItemBinding):
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root){

        fun bind(position: Int, planName: String, rechargePlan: RechargePlan) {
            binding.tvBenefit.text = planName
            binding.tvValidity.text = "₹"+rechargePlan.originalPrice.toString()
            binding.tvPrice.text = "₹"+rechargePlan.offerPrice.toString()
            // Uses a bitwise or so the strike-through flag is added without clearing the view's
            // existing paint flags.
            binding.tvValidity.setPaintFlags(binding.tvValidity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            if (position==0){
                binding.tvRecommended.visible()
            }else{
                // INVISIBLE rather than gone keeps the badge's space, so rows keep the same layout
                // as the first.
                binding.tvRecommended.visibility = View.INVISIBLE
            }
            binding.root.setOnClickListener {
                listener.onPlanSelected(rechargePlan,planName)
            }
            // Read at bind time, so a change only affects rows bound afterwards unless the adapter
            // is refreshed.
            if (chooseVisible){
                binding.tvChoose.visible()
            }else{
                binding.tvChoose.gone()
            }
        }

    }
    interface PlanSelectionListener {
        fun onPlanSelected(plan:RechargePlan,planName: String)
    }
}
