package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer

import o8.d_2

class AmountAxisFormatter : d_2() {

    /**
     * Shows the value as whole rupees, truncating decimals.
     */
    override fun f(value: Float): String {
        super.f(value)
        return "₹" + value.toInt()
    }
}
