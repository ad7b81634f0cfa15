/*
 * Immutable summary row of income, expense, date and type, all nullable strings.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

data class PeopleSummary(
    val income: String?,
    val expense: String?,
    val date: String?,
    val type: String?
)
