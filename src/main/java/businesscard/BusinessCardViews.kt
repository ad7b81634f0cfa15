/*
 * Fills and styles a business-card view from a BusinessCardDetails record. A caller gets a card
 * view from inflateCardLayout or inflateCardLayoutByType, which pick a layout by type string. It
 * then calls bindCard, which looks up child views by id inside that view, colours them by
 * cardVariantId and fills in the text. wrapWithSupportBar can then place the card inside a layout
 * that also shows a support number. The functions keep no shared state; the only outside data they
 * read is the saved language and one default shared-preferences value.
 */
package businesscard

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.BusinessCardTypeOneBinding
import app.databinding.BusinessCardBindingBase
import app.databinding.BusinessCardTypeFiveBinding
import app.databinding.BusinessCardTypeSixBinding
import app.databinding.BusinessCardTypeThreeBinding
import app.databinding.BusinessCardTypeTwoBinding
import app.databinding.SupportCardBase
import app.remote2.LocaleHelper
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardType
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R

/**
 * Has no members of its own; every function lives in the companion object and is called on the
 * class name, with no instance needed.
 */
class BusinessCardViews {

    companion object {

        /**
         * Works in two phases. The first styles icons, text colours and the background by
         * cardVariantId. The second writes the card's text and service images, unless the card is
         * a default card. Each child view is found by id under the given view, so it must be the
         * inflated card or one of its ancestors.
         */
        fun bindCard(
            view: View,
            businessCardDetails: BusinessCardDetails,
            serviceItems: ArrayList<ServiceItem>?
        ) {

            // The result is only compared with "hi". That value swaps in a Hindi-specific
            // background drawable; any other code leaves the layout's own background.
            val languageCode = LocaleHelper.getSavedLanguage(view.context)

            // rootBg, tvBusinessName and tvServices are used below without a null check. A layout
            // passed here must therefore contain rootBg, tv_business_name and tv_services, or
            // bindCard throws a NullPointerException.
            val rootBg = view.findViewById<RelativeLayout>(R.id.rootBg)

            val tvBusinessName = view.findViewById<TextView>(R.id.tv_business_name)
            val tvServices = view.findViewById<TextView>(R.id.tv_services)

            val ivPerson = view.findViewById<AppCompatImageView>(R.id.ivPerson)
            val ivPhoneNumber = view.findViewById<AppCompatImageView>(R.id.ivPhoneNumber)
            val ivLocation = view.findViewById<AppCompatImageView>(R.id.iv_location)

            val tvPersonName = view.findViewById<TextView>(R.id.tv_person_name)
            val tvCallNumbers = view.findViewById<TextView>(R.id.tv_call_numbers)

            val tvAddress = view.findViewById<TextView>(R.id.tv_address)
            val tvProfession = view.findViewById<TextView>(R.id.tv_profession)
            // Only variant 2 touches this divider; every other variant leaves it as the layout
            // defines it.
            val ivDivider = view.findViewById<View>(R.id.divider)

            // A cardVariantId with no branch, such as 0 or 7, skips all styling. The content phase
            // below still runs for it.
            when (businessCardDetails.cardVariantId) {
                1 -> {
                    // Type 1
                    ivPerson?.setImageResource(R.drawable.business_card_type_one_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_one_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_one_gps_icon)

                    // Variant 1 colours the business name and services text white and the person,
                    // phone, address and profession text black.
                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.white))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvAddress?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.black))

                    tvServices.setTextColor(view.context.resources.getColor(R.color.white))


                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_one)
                    }

                }

                // Variant 2 never sets the address text colour, so the address keeps the colour
                // from its layout.
                2 -> {
                    // Type 2
                    ivPerson?.setImageResource(R.drawable.business_card_type_two_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_two_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_two_gps_icon)

                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.green500))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.green500))
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.green500))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.green500))

                    tvServices.setTextColor(view.context.resources.getColor(R.color.white))

                    // Only this variant makes the divider visible and colours it, matching the
                    // green500 text above.
                    ivDivider?.apply {
                        visible()
                        setBackgroundColor(view.context.resources.getColor(R.color.green500))
                    }

                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_two)
                    }
                }

                3 -> {
                    // Type 3
                    ivPerson?.setImageResource(R.drawable.business_card_type_three_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_three_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_three_gps_icon)

                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.white))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.white))
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.white))
                    tvAddress?.setTextColor(view.context.resources.getColor(R.color.white))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.white))

                    tvServices.setTextColor(view.context.resources.getColor(R.color.white))


                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_three)
                    }

                }

                4 -> {
                    // Type 4 reuses the type one icons

                    ivPerson?.setImageResource(R.drawable.business_card_type_one_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_one_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_one_gps_icon)

                    // Compared with variant 1, only the business name colour and the Hindi
                    // background drawable differ.
                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.text_color_red))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvAddress?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.black))

                    tvServices.setTextColor(view.context.resources.getColor(R.color.white))

                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_four)
                    }
                }

                5 -> {
                    // Type 5
                    ivPerson?.setImageResource(R.drawable.business_card_type_five_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_five_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_five_gps_icon)

                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.white))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.black))
                    // Variant 5 is the only one that colours the phone numbers white while the
                    // person name and address stay black.
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.white))
                    tvAddress?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.black))

                    tvServices.setTextColor(view.context.resources.getColor(R.color.white))

                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_five)
                    }

                }

                6 -> {

                    // Type 6
                    ivPerson?.setImageResource(R.drawable.business_card_type_six_icon_name)
                    ivPhoneNumber?.setImageResource(R.drawable.business_card_type_six_contact_icon)
                    ivLocation?.setImageResource(R.drawable.business_card_type_six_gps_icon)

                    tvBusinessName.setTextColor(view.context.resources.getColor(R.color.white))
                    tvPersonName?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvCallNumbers?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvAddress?.setTextColor(view.context.resources.getColor(R.color.black))
                    tvProfession?.setTextColor(view.context.resources.getColor(R.color.black))

                    // Variant 6 is the only variant whose services text is black rather than
                    // white.
                    tvServices.setTextColor(view.context.resources.getColor(R.color.black))


                    if (languageCode == "hi") {
                        rootBg.setBackgroundResource(R.drawable.bg_business_card_hindi_type_six)
                    }

                }
            }

            // A null isDefaultCard counts the same as false. When it is true, none of the text,
            // images or visibility below is changed, so the card shows whatever the layout and the
            // styling phase left.
            if (businessCardDetails.isDefaultCard == null || businessCardDetails.isDefaultCard == false) {

                // When metadata or serviceName is null, the business name keeps the text already
                // in the view.
                businessCardDetails.metadata?.serviceName?.let { tvBusinessName.setText(it) }

                // buildServicesText runs twice here with the same arguments: once to test for an
                // empty result and once to set the text. Each run hides all five service images
                // and then shows and loads them again, so the images are loaded twice. A null
                // services list leaves the services text empty.
                if (serviceItems != null && businessCardDetails.services != null &&
                    buildServicesText(serviceItems, businessCardDetails.services!!, view).isNotEmpty()
                ) {
                    tvServices.setText(buildServicesText(serviceItems, businessCardDetails.services!!, view))
                } else {
                    // Clearing the text here covers a null argument, a null services list and a
                    // filter with no matches alike.
                    tvServices.setText("")
                }

                // A null name leaves the person-name text as it was.
                businessCardDetails.name?.let {
                    tvPersonName?.setText(it)
                }

                // isNullOrEmpty treats null metadata, a null address and "" the same way. A blank
                // string such as "  " is not empty, so it is still shown.
                if (!businessCardDetails.metadata?.address.isNullOrEmpty())
                    tvAddress?.setText(businessCardDetails.metadata?.address)

                else {

                    // The location icon is hidden together with the address, so an icon never
                    // appears beside an empty address line.
                    tvAddress?.gone()

                    ivLocation?.gone()

                }

                // A null phone list passes null to setText; otherwise at most three numbers are
                // shown.
                tvCallNumbers?.setText(businessCardDetails.phone?.let {
                    formatPhoneNumbers(it)
                })

                // A null metadata or userTitle leaves the profession text unchanged.
                businessCardDetails.metadata?.userTitle?.let {
                    tvProfession?.setText(it)
                }
            }

        }

        // Wraps the given card view in a layout that shows the support number
        fun wrapWithSupportBar(view: View): View {

            // The default string is returned only when the "support_number" key is absent from the
            // default shared preferences.
            val supportingNumber =
                PreferenceManager.getDefaultSharedPreferences(view.context)
                    .getString("support_number", "0123456789")

            // The support layout is inflated without a parent; it is attached only when the caller
            // adds the returned root somewhere.
            val binding = SupportCardBase.inflate(LayoutInflater.from(view.context))

            binding.supportNumber.text = supportingNumber

            // addView throws IllegalStateException if view already has a parent. This must
            // therefore run before the card is attached anywhere else. The caller then uses the
            // returned root in place of the card.
            binding.container.addView(view)

            return binding.root
        }

        fun inflateCardLayout(context: Context, businessCardType: BusinessCardType): View? {
            val inflater = LayoutInflater.from(context)
            // The type string selects the layout binding. Note that type four inflates
            // BusinessCardBindingBase and type one inflates BusinessCardTypeOneBinding. An unknown type
            // returns null, and callers must handle that.
            when (businessCardType.type) {
                "business_card_type_one" -> {

                    val binding = BusinessCardTypeOneBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_four" -> {

                    val binding = BusinessCardBindingBase.inflate(inflater)
                    return binding.root
                }

                "business_card_type_two" -> {

                    val binding = BusinessCardTypeTwoBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_three" -> {

                    val binding = BusinessCardTypeThreeBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_five" -> {

                    val binding = BusinessCardTypeFiveBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_six" -> {

                    val binding = BusinessCardTypeSixBinding.inflate(inflater)
                    return binding.root
                }
            }
            return null

        }

        /**
         * Uses the same string-to-binding mapping as inflateCardLayout, but takes the raw type
         * string. Any new card type has to be added to both functions, or the two will disagree.
         */
        fun inflateCardLayoutByType(context: Context, businessCardType: String): View? {
            val inflater = LayoutInflater.from(context)
            when (businessCardType) {
                "business_card_type_one" -> {

                    val binding = BusinessCardTypeOneBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_four" -> {

                    val binding = BusinessCardBindingBase.inflate(inflater)
                    return binding.root
                }

                "business_card_type_two" -> {

                    val binding = BusinessCardTypeTwoBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_three" -> {

                    val binding = BusinessCardTypeThreeBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_five" -> {

                    val binding = BusinessCardTypeFiveBinding.inflate(inflater)
                    return binding.root
                }

                "business_card_type_six" -> {

                    val binding = BusinessCardTypeSixBinding.inflate(inflater)
                    return binding.root
                }
            }
            // An unrecognised string, including an empty one, returns null just as
            // inflateCardLayout does.
            return null

        }

        /**
         * Each Long is printed with toString as plain decimal digits, with no grouping or country
         * prefix.
         */
        fun formatPhoneNumbers(phone: ArrayList<Long>): String {

            var contactText = StringBuilder()

            // An empty list gives an empty string. Only the first three numbers are shown. For
            // example, [111, 222, 333, 444] gives "111 / 222 / 333".
            phone.firstOrNull()?.let { contactText.append(it.toString()) }

            // These size checks guard the fixed indexes 1 and 2, so lists of one or two numbers do
            // not throw.
            if (phone.size > 1) {
                contactText.append(" / ").append(phone[1].toString())
            }

            if (phone.size > 2) {
                contactText.append(" / ").append(phone[2].toString())
            }

            return contactText.toString()

        }


        // Shows up to five matching service images and returns their names as one line
        fun buildServicesText(
            services: ArrayList<ServiceItem>,
            providedImplementList: ArrayList<Int>,
            view: View
        ): String {

            // Any of these ids may be missing from a layout. Every use below is null-safe, so a
            // layout with fewer image slots just shows fewer images.
            val ivImageOne = view.findViewById<AppCompatImageView>(R.id.iv_image_one)
            val ivImageTwo = view.findViewById<AppCompatImageView>(R.id.iv_image_two)
            val ivImageThree = view.findViewById<AppCompatImageView>(R.id.iv_image_three)
            val ivImageFour = view.findViewById<AppCompatImageView>(R.id.iv_image_four)
            val ivImageFive = view.findViewById<AppCompatImageView>(R.id.iv_image_five)

            // Hiding all five first means slots filled by an earlier call with more matches do not
            // stay visible. Only slots matched in this call are shown again.
            ivImageOne?.gone()
            ivImageTwo?.gone()
            ivImageThree?.gone()
            ivImageFour?.gone()
            ivImageFive?.gone()

            val resultBuilder = StringBuilder()

            // Keeps the services whose implementId occurs in providedImplementList, in the order
            // of the services list, and caps them at five. For example, services with implementIds
            // 7, 3 and 9 and a provided list [9, 7] keep the services for 7 and then 9. Duplicate
            // ids in providedImplementList add nothing, but repeated entries in services are each
            // kept.
            val takeServiceItem = services.filter {
                providedImplementList.contains(it.implementId)
            }.take(5)

            takeServiceItem.forEachIndexed { index, serviceItem ->

                resultBuilder.append(" ⦿ " + serviceItem.serviceName)

                // take(5) limits index to 0 through 4, so each index maps to exactly one of the
                // five image slots.
                when (index) {

                    0 -> {
                        ivImageOne?.let {
                            // The imageUrl is passed to load as it stands, with no null or empty
                            // check here.
                            it.load(serviceItem.imageUrl)
                        }

                        ivImageOne?.visible()

                    }

                    1 -> {
                        ivImageTwo?.let {
                            it.load(serviceItem.imageUrl)
                        }
                        ivImageTwo?.visible()
                    }

                    2 -> {
                        ivImageThree?.let {
                            it.load(serviceItem.imageUrl)
                        }
                        ivImageThree?.visible()
                    }

                    3 -> {
                        ivImageFour?.let {
                            it.load(serviceItem.imageUrl)
                        }
                        ivImageFour?.visible()
                    }

                    4 -> {
                        ivImageFive?.let {
                            it.load(serviceItem.imageUrl)
                        }
                        ivImageFive?.visible()
                    }
                }

            }

            // The text is returned only after every matched image slot has been loaded and made
            // visible.
            return resultBuilder.toString()
        }


    }
}
