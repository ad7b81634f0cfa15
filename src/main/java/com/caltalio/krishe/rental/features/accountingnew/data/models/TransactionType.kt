/*
 * String codes for the two transaction directions, income and expense.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

object TransactionType {
    const val INCOME = "income"
    const val EXPENSE = "expense"
}
