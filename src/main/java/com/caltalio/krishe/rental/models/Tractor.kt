/*
 * Holds one tractor record read from JSON, with keys matched to property names except where
 * SerializedName renames them. The properties derived from subscription read through it while it
 * may be null and fall back to -1, false, 0 or "N/A". The getters for the nested objects return
 * default instances in place of null. The flag and due-date setters write into subscription, so it
 * must be set before they are called.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class Tractor {
    var id: Int = 0

    var device_pk: Int = 0

    var name: String? = null

    var make: String? = null

    var model: String? = null

    var chassis: String? = null

    var fb_key: String? = null

    private var device_tz: String? = null

    var creation_date: String? = null

    /**
     * Reads as an empty string while unset, so callers never receive null;
     * onboard_last_service_date behaves the same way.
     */
    var purchase_date: String? = null
        get() = field ?: ""

    var year: String? = null

    var feature_enables: Int = 0

    var stmid: String? = null

    var onboard_last_service_date: String? = null
        get() = field ?: ""

    var tractor_img_url: String? = null

    var subscription: Subscription? = null

    var tractor_icon_url: String? = null

    private var app_mask_flags: AppMaskFlags? = null

    private var fuel_range_params: FuelRangeParams? = null

    @SerializedName("patch_ui_params")
    var patchUIParams: PatchUIParams? = null

    /**
     * Reads -1 when there is no subscription; the setter dereferences subscription with !! and
     * throws NullPointerException when it is null.
     */
    var subscriptionFlag: Int
        get() = if (subscription == null) {
            -1
        } else subscription!!.flag
        set(flag) {
            subscription!!.flag = flag
        }

    val isSubscriptionValid: Boolean
        get() = if (subscription != null) {
            subscription!!.is_valid
        } else false

    /**
     * Sums the days of referral_taken and of every referral_given entry, then integer-divides by
     * 30; for example, 30 + 15 + 20 = 65 days gives 2 months, and the 5 leftover days are dropped.
     */
    val referralEarnedMonths: Int
        get() {
            var months = 0
            if (subscription != null) {
                // A missing referral_taken or referral_given adds no days.
                months += subscription!!.referral_taken?.subscription_days ?: 0
                for (j in subscription!!.referral_given.orEmpty().indices) {
                    months += subscription!!.referral_given!![j].subscription_days
                }
                months /= 30
            }
            return months
        }

    /**
     * Yields "N/A" for a missing subscription or an empty due_date, while a null due_date passes
     * through as null; the setter needs subscription to be non-null.
     */
    var subscription_due_date: String?
        get() = if (subscription != null) {
            if (subscription!!.due_date != "") subscription!!.due_date else "N/A"
        } else {
            "N/A"
        }
        set(due_date) {
            subscription!!.due_date = due_date
        }

    /**
     * A null field yields a new AppMaskFlags with both flags at 1; it isn't stored, so edits to it
     * are lost on the next call.
     */
    fun getApp_mask_flags(): AppMaskFlags {
        return app_mask_flags ?: AppMaskFlags()
    }

    fun setApp_mask_flags(app_mask_flags: AppMaskFlags?) {
        this.app_mask_flags = app_mask_flags
    }

    fun getFuel_range_params(): FuelRangeParams {
        return fuel_range_params ?: FuelRangeParams()
    }

    fun setFuel_range_params(fuel_range_params: FuelRangeParams?) {
        this.fuel_range_params = fuel_range_params
    }

    fun getDevice_tz(): String? {
        return if (device_tz == null) "" else device_tz
    }

    fun setDevice_tz(device_tz: String?) {
        this.device_tz = device_tz
    }

    /**
     * Inner classes keep a reference to their enclosing Tractor, so one can only be created from a
     * Tractor instance, as the default getters above do.
     */
    inner class AppMaskFlags {
        var fuel = 1

        var fuel_consumption = 1
    }

    inner class FuelRangeParams {
        var start_fuel = 0.0

        var end_fuel = 70.0

        var fuel_accuracy = 2.0
    }

    inner class PatchUIParams {
        var patchfillcolor: String? = null

        var patchbordercolor: String? = null

        var deletefillcolor: String? = null

        var deletebordercolor: String? = null
    }

    inner class Subscription {
        var flag = 0

        var is_valid = false

        var hide_subscription = false

        var due_date: String? = null

        var referral_taken: Referral? = null

        var referral_given: Array<Referral>? = null
    }

    inner class Referral {
        var code_used: String? = null

        var subscription_days: Int = 0

        var used_on: String? = null

        var referred_to: String? = null
    }

}
