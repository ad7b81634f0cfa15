/*
 * Looks up each view of a subscription card by resource id in the inflated row and stores it in
 * the matching field of a SubscriptionCardViewHolder, then clears those fields again in unbind.
 * Construction and unbind form a pair: the constructor keeps the holder, and unbind hands it back
 * once and then drops it. ButterKnife.bind finds this class by the holder's binary class name plus
 * the _ViewBinding suffix, which is why the class name contains the dollar sign.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsAdapter.SubscriptionCardViewHolder
import com.krishe.rentalpartner.R

/** ViewBinding for [SubscriptionDetailsAdapter.SubscriptionCardViewHolder]  */
class `SubscriptionDetailsAdapter$SubscriptionCardViewHolder_ViewBinding` @UiThread constructor(
    target: SubscriptionCardViewHolder, source: View
) : Unbinder {
    /**
     * Set only between construction and the first unbind; null afterwards marks the binding as
     * cleared.
     */
    private var target: SubscriptionCardViewHolder? = null

    init {
        this.target = target
        // Each lookup is required: if the id is missing from source, or the view found is not of
        // the given class, Utils throws with the quoted field description in its message. A layout
        // change that drops or retypes a view therefore fails here, when the holder is built,
        // rather than at first use.
        target.tractorName =
            Utils.findRequiredViewAsType(source, R.id.subscription_tractor_name, "field 'tractorName'", TextView::class.java)
        target.tractorImage =
            Utils.findRequiredViewAsType(source, R.id.tractor_image, "field 'tractorImage'", ImageView::class.java)
        target.tractorModel = Utils.findRequiredViewAsType(
            source,
            R.id.subscription_tractor_model,
            "field 'tractorModel'",
            TextView::class.java
        )
        target.subscriptionDueDate =
            Utils.findRequiredViewAsType(source, R.id.subscription_end_date, "field 'subscriptionDueDate'", TextView::class.java)
        target.subscriptionEndDateLabel = Utils.findRequiredViewAsType(
            source,
            R.id.subscription_end_date_label,
            "field 'subscriptionEndDateLabel'",
            TextView::class.java
        )
        target.subscriptionRenewButton = Utils.findRequiredViewAsType(
            source,
            R.id.subscription_renew_button,
            "field 'subscriptionRenewButton'",
            AppCompatButton::class.java
        )
        target.replaceTractorButton = Utils.findRequiredViewAsType(
            source,
            R.id.replace_current_tractor_button,
            "field 'replaceTractorButton'",
            AppCompatButton::class.java
        )
        target.subscriptionReferralEarned =
            Utils.findRequiredViewAsType(source, R.id.referral_earned, "field 'subscriptionReferralEarned'", TextView::class.java)
        target.replaceTextLabel =
            Utils.findRequiredViewAsType(source, R.id.replace_old_device_with_new, "field 'replaceTextLabel'", TextView::class.java)
        target.cvSubscriptionContainer =
            Utils.findRequiredViewAsType(source, R.id.cv_subscription_view, "field 'cvSubscriptionContainer'", CardView::class.java)
        target.constraintParent =
            Utils.findRequiredViewAsType(source, R.id.constraint_parent, "field 'constraintParent'", ConstraintLayout::class.java)
        target.ivIndicator =
            Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView::class.java)
        target.llSubscriptionEndDate =
            Utils.findRequiredViewAsType(source, R.id.ll_subscription_end_date, "field 'llSubscriptionEndDate'", LinearLayout::class.java)
    }

    override fun unbind() {
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Nulling each view field drops the holder's references to the row's views; the list
        // mirrors the constructor's thirteen lookups, so a field added there must be cleared here
        // too.
        target.tractorName = null
        target.tractorImage = null
        target.tractorModel = null
        target.subscriptionDueDate = null
        target.subscriptionEndDateLabel = null
        target.subscriptionRenewButton = null
        target.replaceTractorButton = null
        target.subscriptionReferralEarned = null
        target.replaceTextLabel = null
        target.cvSubscriptionContainer = null
        target.constraintParent = null
        target.ivIndicator = null
        target.llSubscriptionEndDate = null
    }
}
