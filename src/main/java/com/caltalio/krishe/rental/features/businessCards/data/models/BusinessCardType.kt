/*
 * Maps between the six card type strings and the integer variant ids stored on
 * BusinessCardDetails, in both directions. availableBusinessCards lists one BusinessCardType per
 * type string, getBusinessCardVariantId turns a type string into its variant, and
 * getBusinessCardType turns a card's variant back into a type. For variants 1 to 6 the two lookups
 * are inverses, so getBusinessCardVariantId(getBusinessCardType(card)!!.type) gives back
 * card.cardVariantId.
 */
package com.caltalio.krishe.rental.features.businessCards.data.models

import java.util.ArrayList

/**
 * Wraps one type string; it keeps the default equals, so two instances with the same type are not
 * equal.
 */
class BusinessCardType(val type: String) {

    companion object {
        const val BUSINESS_CARD_TYPE_ONE = "business_card_type_one"
        const val BUSINESS_CARD_TYPE_TWO = "business_card_type_two"
        const val BUSINESS_CARD_TYPE_THREE = "business_card_type_three"
        const val BUSINESS_CARD_TYPE_FOUR = "business_card_type_four"
        const val BUSINESS_CARD_TYPE_FIVE = "business_card_type_five"
        const val BUSINESS_CARD_TYPE_SIX = "business_card_type_six"

        const val BUSINESS_CARD_VARIANT_ONE = 1
        const val BUSINESS_CARD_VARIANT_TWO = 2
        const val BUSINESS_CARD_VARIANT_THREE = 3
        const val BUSINESS_CARD_VARIANT_FOUR = 4
        const val BUSINESS_CARD_VARIANT_FIVE = 5
        const val BUSINESS_CARD_VARIANT_SIX = 6

        /**
         * Computed on every access: each read builds a fresh list of six wrappers in order one to
         * six, so changes made to one list are not seen by the next read.
         */
        val availableBusinessCards: ArrayList<BusinessCardType>
            get() {
                val cards = ArrayList<BusinessCardType>()
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_ONE)
                )
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_TWO)
                )
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_THREE)
                )
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_FOUR)
                )
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_FIVE)
                )
                cards.add(
                    BusinessCardType(BUSINESS_CARD_TYPE_SIX)
                )
                return cards
            }

        /**
         * Only an exact string match counts; any other string, such as one in a different case,
         * yields -1, which matches no variant constant.
         */
        fun getBusinessCardVariantId(businessCardType: String): Int {
            return when (businessCardType) {
                BUSINESS_CARD_TYPE_ONE -> {
                    BUSINESS_CARD_VARIANT_ONE
                }
                BUSINESS_CARD_TYPE_TWO -> {
                    BUSINESS_CARD_VARIANT_TWO
                }
                BUSINESS_CARD_TYPE_THREE -> {
                    BUSINESS_CARD_VARIANT_THREE
                }
                BUSINESS_CARD_TYPE_FOUR -> {
                    BUSINESS_CARD_VARIANT_FOUR
                }
                BUSINESS_CARD_TYPE_FIVE -> {
                    BUSINESS_CARD_VARIANT_FIVE
                }
                BUSINESS_CARD_TYPE_SIX -> {
                    BUSINESS_CARD_VARIANT_SIX
                }
                else -> {
                    -1
                }
            }
        }

        /**
         * Reads cardVariantId; a null or unlisted id, such as 0 or -1, returns null. For example,
         * variant 3 yields a new wrapper of BUSINESS_CARD_TYPE_THREE.
         */
        fun getBusinessCardType(businessCardDetails: BusinessCardDetails): BusinessCardType? {
            return when (businessCardDetails.cardVariantId) {
                BUSINESS_CARD_VARIANT_ONE -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_ONE)
                }

                BUSINESS_CARD_VARIANT_TWO -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_TWO)
                }

                BUSINESS_CARD_VARIANT_THREE -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_THREE)
                }

                BUSINESS_CARD_VARIANT_FOUR -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_FOUR)
                }

                BUSINESS_CARD_VARIANT_FIVE -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_FIVE)
                }

                BUSINESS_CARD_VARIANT_SIX -> {
                    BusinessCardType(BUSINESS_CARD_TYPE_SIX)
                }

                else -> {
                    null
                }
            }
        }

    }
}
