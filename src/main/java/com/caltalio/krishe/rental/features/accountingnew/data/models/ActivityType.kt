/*
 * Sealed set of activity kinds, each a singleton object carrying its lowercase string code.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

sealed class ActivityType(val type: String) {
    object MESSAGE : ActivityType("message")
    object REMINDER : ActivityType("reminder")
    object TRANSACTION : ActivityType("transaction")
    object Media : ActivityType("media")
}
