/*
 * RecyclerView adapter that shows business cards. Each row inflates the card layout for its
 * BusinessCardType into a container and binds it with the card data and the optional serviceList.
 * In non-editable mode the list starts with BusinessCardDetails.getDefaultCards and the edit icon
 * is hidden. In editable mode the list starts empty and the edit icon is shown. Taps on a card or
 * on its edit icon go to BusinessCardListener with that row's type and card.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BusinessCardItemBinding
import businesscard.BusinessCardViews
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardType
import com.caltalio.krishe.rental.models.ServiceItem

class BusinessCardAdapter(val listener: BusinessCardListener, val editable:Boolean = false):RecyclerView.Adapter<BusinessCardAdapter.BusinessCardViewHolder>() {
    /**
     * Assigning a new list runs the setter and redraws the rows. Changing the list in place skips
     * the setter, so removeCards calls notifyDataSetChanged itself.
     */
    var businessCards: ArrayList<BusinessCardDetails> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var serviceList: ArrayList<ServiceItem>? = null

    /**
     * Runs after the property initializers; when editable is true the list stays empty until the
     * caller supplies cards.
     */
    init {
        if (!editable)
            businessCards = BusinessCardDetails.getDefaultCards()
    }

    interface BusinessCardListener{
        fun onEditCard(businessCardType: BusinessCardType?, businessCardDetails: BusinessCardDetails)
        fun onCardClicked( businessCardType: BusinessCardType?, businessCardDetails: BusinessCardDetails)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BusinessCardViewHolder {
        val binding = BusinessCardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BusinessCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BusinessCardViewHolder, position: Int) {
        val businessCardType = BusinessCardType.getBusinessCardType(businessCards[position])
        // Every card must map to a BusinessCardType, because a null type throws at the !!.
        holder.bind(businessCardType!!,position)

    }

    override fun getItemCount(): Int = businessCards.size

    fun findCardByVariantId(variantId:Int):BusinessCardDetails?{
        businessCards.forEach {
            // Cards with a null cardVariantId never match, so lookup by id only finds cards that
            // have one.
            if (it.cardVariantId!=null && it.cardVariantId==variantId){
                return it
            }
        }
        return null
    }

    inner class BusinessCardViewHolder(private val binding: BusinessCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(businessCardType: BusinessCardType,position: Int){

            // A new card view is inflated on every bind, since the layout depends on the type at
            // this position.
            val businessCardView =
                BusinessCardViews.inflateCardLayout(binding.root.context, businessCardType)
            // Old card views are removed from cardContainer before the new one is added.
            binding.cardContainer.removeAllViews()
            binding.cardContainer.addView(businessCardView)
            BusinessCardViews.bindCard(businessCardView!!, businessCards[position],serviceList)
            binding.cardContainer.setOnClickListener {
                // The card is read from businessCards[position] when the tap happens, so the
                // callback gets whatever card is at that index at that time.
                listener.onCardClicked(businessCardType, businessCards[position])
            }
            binding.ivEdit.setOnClickListener {
                listener.onEditCard(businessCardType, businessCards[position])
            }
            if (editable)
                binding.ivEdit.visible()
            else
                binding.ivEdit.gone()

        }
    }

    /**
     * contains compares cards with equals, but the removal deletes the first adapter card that
     * shares the variant id. Example: passing a card equal to one with cardVariantId 3 removes the
     * first card whose id is 3. The parameter shadows the property, so this.businessCards is the
     * adapter's own list.
     */
    fun removeCards(businessCards: ArrayList<BusinessCardDetails>){
        businessCards.forEach {
            if (this.businessCards.contains(it)){
                this.businessCards.remove(findCardByVariantId(it.cardVariantId!!))
            }
        }
        notifyDataSetChanged()
    }

    fun updateCards(businessCards: ArrayList<BusinessCardDetails>){
        // The caller's list is stored as the same object, so later removeCards calls also change
        // the caller's list.
        this.businessCards = businessCards
        notifyDataSetChanged()
    }
}
