/*
 * Maps an x-axis position to its month label; positions 0 to 5 index the six labels that drawGraph
 * builds.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer

import com.github.mikephil.charting.formatter.ValueFormatter

class MonthLabelFormatter(val labels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labels.get(value.toInt())
    }

}
