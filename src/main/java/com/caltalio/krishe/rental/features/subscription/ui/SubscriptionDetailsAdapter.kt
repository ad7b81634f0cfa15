/*
 * Shows one card per rental tractor with its name, make and model, image, subscription due date
 * and referral months, and opens passcode verification or subscription renewal from the card's
 * buttons. onCreateViewHolder inflates the card and stores the parent's context, and
 * onBindViewHolder and both private launchers then read that stored context. They therefore depend
 * on a holder having been created first. The holder binds its views through ButterKnife when it is
 * constructed. The constructor flag replaceMode decides, for every row, which of the two buttons
 * is shown.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R
import app.ui.BindingAdapters

/**
 * userTractors is read by index and may hold null entries; replaceMode is fixed for the adapter's
 * lifetime and applies to every row alike.
 */
class SubscriptionDetailsAdapter(
    private val userTractors: List<RentalTractor?>, private val replaceMode: Boolean
) : RecyclerView.Adapter<SubscriptionDetailsAdapter.SubscriptionCardViewHolder>() {
    /**
     * Stays null until the first holder is created; the !! uses in binding and in the click
     * handlers rely on RecyclerView creating a holder before it binds one.
     */
    private var context: Context? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionCardViewHolder {
            context = parent.context
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // so that the card root's layout params are resolved against it.
            val view = LayoutInflater.from(context).inflate(R.layout.tractor_subscription_card, parent, false)
            return SubscriptionCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: SubscriptionCardViewHolder, position: Int) {
            val data = userTractors[position]
            // A null entry skips all binding, leaving whatever the recycled holder last showed.
            if (data != null) {
                holder.tractorName!!.text = data.name?.trim()
                // Kotlin string concatenation turns a null part into the text "null", e.g. make
                // "X" with a null model gives "X null".
                val tractorModelFull = data.make + " " + data.model
                BindingAdapters.bindTractorImage(
                    holder.tractorImage!!,
                    data.make,
                    data.make,
                    data.simha_tractor?.tractor_img_url
                )
                holder.tractorModel!!.text = tractorModelFull
                // The literal "N/A" is checked before isSubscriptionValid. A null simha_tractor is
                // shown as N/A as well.
                if (data.simha_tractor == null || data.simha_tractor?.subscription_due_date == "N/A") {
                    holder.subscriptionDueDate!!.setText(R.string.n_a)
                } else if (data.simha_tractor!!.isSubscriptionValid) {
                    // A valid subscription shows the valid_till text followed by the due date
                    // rewritten from yyyy-MM-dd to dd/MM/yyyy. It uses green text on a grey card
                    // with a tick icon, and clears the end-date row's background.
                    val dueDate =
                        context?.getString(R.string.valid_till) + " " + TimeUtils2.convertDateFormat(
                            data.simha_tractor?.subscription_due_date,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        )
                    holder.subscriptionDueDate!!.text = dueDate
                    holder.subscriptionDueDate!!.setTextColor(context!!.resources.getColor(R.color.subscription_green))
                    holder.subscriptionEndDateLabel!!.setTextColor(context!!.resources.getColor(R.color.subscription_green))
                    holder.cvSubscriptionContainer!!.setCardBackgroundColor(context!!.resources.getColor(R.color.color_md_grey_500))
                    holder.constraintParent?.setBackgroundResource(R.drawable.gradient_white_bg)
                    holder.ivIndicator?.setImageResource(R.drawable.ic_tickmark)
                    holder.llSubscriptionEndDate?.setBackgroundResource(0)
                } else {
                    // An expired subscription uses the same date conversion behind the
                    // expired_subscription text. It switches to white text on a red card, with a
                    // white-tinted warning icon and a red-tinted rounded background behind the end
                    // date.
                    val dueDate = context!!.getString(R.string.expired_subscription) + " " + TimeUtils2.convertDateFormat(
                        data.simha_tractor?.subscription_due_date,
                        "yyyy-MM-dd",
                        "dd/MM/yyyy"
                    )
                    holder.subscriptionDueDate!!.text = dueDate
                    holder.subscriptionDueDate!!.setTextColor(context!!.resources.getColor(R.color.white))
                    holder.subscriptionEndDateLabel!!.setTextColor(context!!.resources.getColor(R.color.red_home_screen))
                    holder.cvSubscriptionContainer!!.setCardBackgroundColor(context!!.resources.getColor(R.color.red_home_screen))
                    holder.constraintParent?.setBackgroundResource(R.drawable.gradient_white_red)
                    holder.ivIndicator?.setImageResource(R.drawable.round_warning_24)
                    holder.ivIndicator?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context!!,
                            R.color.white
                        )
                    )
                    holder.llSubscriptionEndDate?.setBackgroundResource(R.drawable.btn_rounded_gredient)
                    holder.llSubscriptionEndDate?.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context!!,
                            R.color.red_home_screen
                        )
                    )
                }
                // When replaceMode is true, the replace button and its label are shown and renew
                // is hidden; when false, the reverse. Each bound card therefore shows exactly one
                // of the two buttons.
                if (replaceMode) {
                    holder.replaceTractorButton!!.visibility = View.VISIBLE
                    holder.subscriptionRenewButton!!.visibility = View.GONE
                    holder.replaceTextLabel!!.visibility = View.VISIBLE
                } else {
                    holder.replaceTractorButton!!.visibility = View.GONE
                    holder.subscriptionRenewButton!!.visibility = View.VISIBLE
                    holder.replaceTextLabel!!.visibility = View.GONE
                }
                // Listeners are reassigned on each bind, and each lambda captures this position's
                // data, so a recycled holder acts on the tractor it was bound to last.
                holder.replaceTractorButton!!.setOnClickListener {
                    openPasscodeVerification(
                        data.simha_tractor!!.device_pk
                    )
                }
                holder.subscriptionRenewButton!!.setOnClickListener {
                    openSubscriptionRenew(
                        data.name, data.simha_tractor?.tractor_img_url
                    )
                }
                // The month count is turned into text for the months_referral_earned format, e.g.
                // 3 becomes "3". With a null simha_tractor, the nullable toString yields "null".
                holder.subscriptionReferralEarned!!.text = context!!.getString(
                    R.string.months_referral_earned, data.simha_tractor?.referralEarnedMonths.toString()
                )
            }
        }

        override fun getItemCount(): Int {
            return userTractors.size
        }

        /**
         * Ids equal the position, e.g. row 2 reports 2L, so they identify list slots rather than
         * tractors.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Sends the tractor's device_pk as device_id together with replaceDevice set to true.
         */
        private fun openPasscodeVerification(deviceId: Int) {
            val intent = Intent(context, PasscodeVerificationActivity::class.java)
            intent.putExtra("device_id", deviceId)
            intent.putExtra("replaceDevice", true)
            context!!.startActivity(intent)
        }

        /**
         * Forwards the tractor's name and image URL as extras; either may be null.
         */
        private fun openSubscriptionRenew(tractorName: String?, tractorImageUrl: String?) {
            val intent = Intent(context, SubscriptionRenewActivity::class.java)
            intent.putExtra("tractor_name", tractorName)
            intent.putExtra("tractor_image_url", tractorImageUrl)
            context!!.startActivity(intent)
        }

        /**
         * Each field starts null and is filled by ButterKnife.bind in init. The bind code above
         * dereferences them with !! or ?., so the card layout must contain every bound id.
         */
        class SubscriptionCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @JvmField
            @BindView(R.id.subscription_tractor_name)
            var tractorName: TextView? = null

            @JvmField
            @BindView(R.id.tractor_image)
            var tractorImage: ImageView? = null

            @JvmField
            @BindView(R.id.subscription_tractor_model)
            var tractorModel: TextView? = null

            @JvmField
            @BindView(R.id.subscription_end_date)
            var subscriptionDueDate: TextView? = null

            @JvmField
            @BindView(R.id.referral_earned)
            var subscriptionReferralEarned: TextView? = null

            @JvmField
            @BindView(R.id.subscription_end_date_label)
            var subscriptionEndDateLabel: TextView? = null

            @JvmField
            @BindView(R.id.subscription_renew_button)
            var subscriptionRenewButton: AppCompatButton? = null

            @JvmField
            @BindView(R.id.replace_current_tractor_button)
            var replaceTractorButton: AppCompatButton? = null

            @JvmField
            @BindView(R.id.replace_old_device_with_new)
            var replaceTextLabel: TextView? = null

            @JvmField
            @BindView(R.id.cv_subscription_view)
            var cvSubscriptionContainer: CardView? = null

            @JvmField
            @BindView(R.id.constraint_parent)
            var constraintParent: ConstraintLayout? = null

            @JvmField
            @BindView(R.id.iv_indicator)
            var ivIndicator: ImageView? = null

            @JvmField
            @BindView(R.id.ll_subscription_end_date)
            var llSubscriptionEndDate: LinearLayout? =
                null

                /**
                 * Runs after the property initializers above have set each field to null, because
                 * Kotlin runs initializers and init blocks in declaration order. The views bound
                 * here are therefore not overwritten.
                 */
                init {
                    ButterKnife.bind(this, itemView)
                }
            }

            companion object
        }
