package com.caltalio.android.sdk.cointech.features.referral.utils

object MultipleContactsUtils {

    private val specialChars = Regex("[^\\p{L}\\p{M}\\p{N} .'-]")

    /** True when the text holds anything besides letters, digits, spaces, dots, apostrophes and hyphens. */
    fun containsAnySpecialChars(text: String): Boolean = specialChars.containsMatchIn(text)

    /**
     * The last ten digits of a phone number: spaces, dashes, brackets and a country prefix
     * (+91, 0091, a leading 0) are dropped.
     */
    fun cleanContactNumber(number: String): String {
        val digits = number.filter { it.isDigit() }
        return if (digits.length > 10) digits.takeLast(10) else digits
    }
}
