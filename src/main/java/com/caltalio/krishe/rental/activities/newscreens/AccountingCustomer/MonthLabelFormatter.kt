package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer

import o8.d_2

class MonthLabelFormatter(val labels: ArrayList<String>) : d_2() {
    override fun f(value: Float): String {
        // Expects x-values 0..5 from drawGraph; any other value throws.
        return labels.get(value.toInt())
    }

}
