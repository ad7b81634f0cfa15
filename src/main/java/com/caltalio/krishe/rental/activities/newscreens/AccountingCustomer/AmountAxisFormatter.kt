/*
 * Formats bar value labels as rupee amounts, dropping any fraction, so 1250.7 becomes ₹1250.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer

import com.github.mikephil.charting.formatter.ValueFormatter

class AmountAxisFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        super.getFormattedValue(value)
        return "₹" + value.toInt()
    }
}
