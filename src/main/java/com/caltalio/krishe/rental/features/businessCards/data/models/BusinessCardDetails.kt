/*
 * Holds one business card as Gson reads it from JSON keys and passes it around as a Java
 * Serializable, with identity given by cardVariantId alone. The companion builds the six built-in
 * cards, one per variant constant from BusinessCardType, and these carry only a variant and the
 * default flag.
 */
package com.caltalio.krishe.rental.features.businessCards.data.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class BusinessCardDetails : Serializable {
    @SerializedName("card_variant_id")
    var cardVariantId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("phone_number")
    var phone: ArrayList<Long>? = null

    /**
     * Gson reads either "user_id" or "user_id_id" into this field and always writes "user_id"
     * back.
     */
    @SerializedName(value = "user_id", alternate = ["user_id_id"])
    var userId: Int? = null

    @SerializedName("services")
    var services: ArrayList<Int>? = null

    @SerializedName("metadata")
    var metadata: MetaData? = null

    /**
     * This field has no SerializedName, so Gson maps it to a key named after the field; only
     * getDefaultCards sets it to true.
     */
    var isDefaultCard: Boolean? = null

    /**
     * Two cards are equal when their cardVariantId matches, so two cards with different names but
     * the same variant compare equal, and list lookups find the first such card. hashCode follows
     * cardVariantId alone to match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BusinessCardDetails) {
            other.cardVariantId == cardVariantId
        } else {
            // A non-card argument, null included, falls to the identity check and so compares
            // unequal.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 when cardVariantId is null.
        return cardVariantId.hashCode()
    }

    /**
     * Nested card details; it implements Serializable too, so a card holding it can still be
     * written by Java serialization.
     */
    data class MetaData(
        @SerializedName("user_title")
        var userTitle: String? = null,

        @SerializedName("address")
        var address: String? = null,

        @SerializedName("service_name")
        var serviceName: String? = null
    ) : Serializable


    companion object {
        /**
         * Returns a new list on each call with variants 1 to 6 in order, leaving name, phone,
         * services and metadata null; since equality follows the variant, each default equals any
         * loaded card of the same variant.
         */
        fun getDefaultCards(): ArrayList<BusinessCardDetails> {
            val cards = ArrayList<BusinessCardDetails>()
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_ONE
                isDefaultCard = true
            })
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_TWO
                isDefaultCard = true
            })
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_THREE
                isDefaultCard = true
            })
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_FOUR
                isDefaultCard = true
            })
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_FIVE
                isDefaultCard = true
            })
            cards.add(BusinessCardDetails().apply {
                cardVariantId = BusinessCardType.BUSINESS_CARD_VARIANT_SIX
                isDefaultCard = true
            })

            return cards
        }
    }
}
