/*
 * Runs the notification center screen: six category cards keyed "0" to "5" for security, health,
 * activity, renew subscription, other and order. Each card has a count, an indicator dot, a
 * delete-all button and a collapsible list. bindViews first binds the card roots, then builds one
 * NestedViewHolder per card, whose constructor pushes that card's child views into this activity
 * through the setters. This fills every per-category field before setOnClickListeners and the
 * presenter callbacks read them with !!. The injected presenter loads the data and calls back
 * through the NotificationsView methods: showNotifications attaches an adapter per category,
 * updateBadge writes counts, and showLoading and hideLoading swap the refresh button for a
 * spinner. A listener kept in the companion object lets other code raise a category count by one;
 * it is set in onCreate and cleared in onDestroy.
 */
package com.caltalio.krishe.rental.features.notifications.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.Utilities.WrapperLinearLayoutManaager
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.caltalio.krishe.rental.models.Tractor
import com.krishe.rentalpartner.R

import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences

import app.dialogs.OrderDetailsDialog

import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Inject

import json.JsonParser

import logging.Logger

import app.orderdialog.AcceptOrderDialog

class NotificationActivity :
    NotificationActivityHiltBase(),
    NotificationsView,
    OrderDetailsDialog.OrderActionListener {
    /**
     * lateinit, so any use before injection throws UninitializedPropertyAccessException; onCreate,
     * onResume, the refresh path and the delete buttons all call it.
     */
    @Inject
    lateinit var presenter: NotificationPresenter<NotificationsView, NotificationsModel>

    @BindView(R.id.notification_category_activity)
    @JvmField
    var activityNotifications: View? = null

    private var activityNotificationsNonZeroIndicator: View? = null
    private var activityNotificationCount: TextView? = null

    @BindView(R.id.delete_collapsed_insights)
    @JvmField
    var cancelCollapsedInsights: ImageButton? = null

    @BindView(R.id.delete_expanded_insights)
    @JvmField
    var cancelExpandedInsights: ImageButton? = null

    @BindView(R.id.card_view_heading)
    @JvmField
    var cardViewExpandedInsights: CardView? = null

    @BindView(R.id.collapsed_card_heading)
    @JvmField
    var collapsedCardHeading: TextView? = null

    @BindView(R.id.collapsed_view)
    @JvmField
    var collapsedInsights: RelativeLayout? = null
    /**
     * Delete-all buttons, one per category, received from NestedViewHolder; setOnClickListeners
     * dereferences all six with !!, so it may run only after bindViews.
     */
    private var healthDeleteAllButton: ImageButton? = null
    private var securityDeleteAllButton: ImageButton? = null
    private var activityDeleteAllButton: ImageButton? = null
    private var renewDeleteAllButton: ImageButton? = null
    private var otherDeleteAllButton: ImageButton? = null
    private var orderDeleteAllButton: ImageButton? = null

    @BindView(R.id.expanded_card_heading)
    @JvmField
    var expandedCardHeading: TextView? = null

    @BindView(R.id.expanded_view)
    @JvmField
    var expandedInsights: RelativeLayout? = null

    @BindView(R.id.notification_category_health)
    @JvmField
    var healthNotifications: View? = null

    /**
     * Opened when the activity object is constructed, not in onCreate; onDestroy closes it only if
     * it is still open.
     */
    @JvmField
    var realm: Realm = Realm.getDefaultInstance()
    private var unbinder: Unbinder? = null

    @BindView(R.id.included_insights)
    @JvmField
    var insightsView: View? = null
    /**
     * Starts at 0 and is set in onCreate to the Simha tractor's id, or to -1 when there is none;
     * for -1, refreshNotifications skips the spinner and the badge update.
     */
    private var tractorId: Int = 0

    @BindView(R.id.notification_category_security)
    @JvmField
    var securityNotifications: View? = null
    private var securityIconView: ImageView? = null
    private var healthIconView: ImageView? = null
    private var orderColorBand: View? = null

    @BindView(R.id.main_container)
    @JvmField
    var mainContainer: View? = null
    private var healthNotificationCount: TextView? = null
    private var refreshButton: ImageButton? = null
    private var orderNotificationCount: TextView? = null
    private var backButton: ImageButton? = null
    private var otherCategoryNameView: TextView? = null
    private var renewNotificationCount: TextView? = null
    private var renewCategoryNameView: TextView? = null
    private var renewCategoryDescriptionView: TextView? = null
    /**
     * Spinner from the custom action bar; showLoading and hideLoading swap it with refreshButton,
     * and both stay null if there is no support action bar.
     */
    private var progressRefresh: ProgressBar? = null
    private var renewNotificationsNonZeroIndicator: View? = null
    private var otherNotificationsNonZeroIndicator: View? = null

    @BindView(R.id.not_receiving_notifs)
    @JvmField
    var notRecevingNotifs: TextView? = null
    private var renewColorBand: View? = null
    private var orderNotificationsNonZeroIndicator: View? = null

    @BindView(R.id.notification_category_order)
    @JvmField
    var orderNotifications: View? = null

    @BindView(R.id.notification_category_other)
    @JvmField
    var otherNotifications: View? = null
    private var orderCategoryNameView: TextView? = null
    private var otherCategoryDescriptionView: TextView? = null
    private var otherNotificationCount: TextView? = null
    private var healthCategoryNameView: TextView? = null
    private var healthCategoryDescriptionView: TextView? = null
    private var securityCategoryDescriptionView: TextView? = null
    private var activityCategoryDescriptionView: TextView? = null
    private var activityColorBand: View? = null
    private var activityCategoryNameView: TextView? = null
    private var securityColorBand: View? = null
    private var otherColorBand: View? = null
    private var securityCategoryNameView: TextView? = null
    private var healthColorBand: View? = null
    private var orderCategoryDescriptionView: TextView? = null
    private var securityNotificationsNonZeroIndicator: View? = null
    private var healthNotificationsNonZeroIndicator: View? = null
    private var securityNotificationCount: TextView? = null
    /**
     * One list per category, each supplied by NestedViewHolder; getRecyclerViewForCategory and
     * toggleCategoryInternal map the keys "0" to "5" onto these six fields.
     */
    private var securityRecyclerView: RecyclerView? = null
    private var activityRecyclerView: RecyclerView? = null
    private var otherRecyclerView: RecyclerView? = null
    private var orderRecyclerView: RecyclerView? = null
    private var healthRecyclerView: RecyclerView? = null
    private var renewRecyclerView: RecyclerView? = null
    /**
     * Loaded once in onCreate, before any card can be tapped; toggleView plays slideDown when
     * opening a list and slideUp when closing it.
     */
    private var slideUpAnimation: Animation? = null
    private var slideDownAnimation: Animation? = null

    /**
     * ButterKnife.bind(this) must come first, because each NestedViewHolder receives a card root
     * bound by it and would fail on view!! if that root were null. The holders are not stored:
     * each exists only for the setter calls its constructor makes, and its key picks which
     * category's fields it fills.
     */
    private fun bindViews() {
        unbinder = ButterKnife.bind(this)
        NestedViewHolder(this, securityNotifications, "0")
        NestedViewHolder(this, healthNotifications, "1")
        NestedViewHolder(this, activityNotifications, "2")
        NestedViewHolder(this, renewSubscriptionNotifications, "3")
        NestedViewHolder(this, otherNotifications, "4")
        NestedViewHolder(this, orderNotifications, "5")
    }

    /**
     * Root of the category "3" card, bound in bindViews and shown or hidden together with four
     * other cards by setCategoriesVisibility.
     */
    @BindView(R.id.notification_category_renew_subscription)
    @JvmField
    var renewSubscriptionNotifications: View? = null

    /**
     * Replaces the action bar title with the custom notifications layout and wires its refresh and
     * back buttons. With no support action bar nothing happens, and refreshButton, backButton and
     * progressRefresh stay null.
     */
    private fun setupActionBar() {
        val supportActionBar = supportActionBar
        val inflater: LayoutInflater
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false)
            supportActionBar.setDisplayShowCustomEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
            inflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val params = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
            // Inflated with a null root, so the layout's own root params are dropped; the
            // MATCH_PARENT params above are passed to setCustomView instead.
            val actionBarLayout: View =
                inflater.inflate(R.layout.action_bar_notifications, null)
            supportActionBar.setCustomView(actionBarLayout, params)
            // This cast needs the custom view's parent to be a Toolbar; zero insets let the custom
            // layout reach both edges instead of starting after the toolbar's default start inset.
            val parent = actionBarLayout.parent as Toolbar
            parent.setContentInsetsAbsolute(0, 0)
            this.refreshButton = actionBarLayout.findViewById(R.id.refresh_button)
            this.backButton = actionBarLayout.findViewById(R.id.back_button)
            progressRefresh = actionBarLayout.findViewById(R.id.progress_refresh)
            if (refreshButton != null) {
                refreshButton!!.setOnClickListener { onRefreshClick(it) }
            }
            if (backButton != null) {
                backButton!!.setOnClickListener { onBackClick(it) }
            }
        }
    }

    /**
     * Runs the same load as onResume: a badge update when a tractor id is known, then
     * presenter.refresh.
     */
    private fun onRefreshClick(view: View?) {
        refreshNotifications()
    }

    /**
     * Behaves exactly like the system back action.
     */
    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * Maps a category key to its list; null and unknown keys give null, which showNotifications
     * logs instead of attaching an adapter.
     */
    private fun getRecyclerViewForCategory(category: String?): RecyclerView? {
        when (category) {
            "0" -> return securityRecyclerView
            "1" -> return healthRecyclerView
            "2" -> return activityRecyclerView
            "3" -> return renewRecyclerView
            "4" -> return otherRecyclerView
            "5" -> return orderRecyclerView
            else -> return null
        }
    }

    /**
     * Publishes a listener through the companion object so that outside code can report a new
     * notification for a category. The caller's thread is not known here, and updateCount changes
     * views, so the work goes through runOnUiThread, which runs at once when already on the main
     * thread.
     */
    private fun initCallback() {
        callback = object : CategoryCountListener {
            override fun onCountChanged(category: String?) {
                Logger.d("Callback received")
                runOnUiThread { updateCount(category, this@NotificationActivity) }
            }
        }
    }

    // Increments the count shown for the category by one.
    private fun updateCount(category: String?, activity: NotificationActivity) {
        // Reads the count view's current text, adds one through parseAndIncrement and writes the
        // result back; every branch repeats this with its own category's views. For example, key
        // "1" showing "3" becomes "4" with its dot made visible.
        var countText: String
        var countView: TextView?
        var bandIndicator: View?
        var newCount: Int
        if (category != null) {
            when (category) {
                "0" -> {
                    countText = activity.getSecurityNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    // -1 is parseAndIncrement's failure value, so a text such as "" or "new"
                    // leaves the card untouched.
                    if (newCount != -1) {
                        countView = activity.getSecurityNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getSecurityNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                // Reached when the new count is not positive, e.g. a text of "-1"
                                // becoming 0; hideCategoryIndicator then hides this card's dot.
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                "1" -> {
                    countText = activity.getHealthNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    if (newCount != -1) {
                        countView = activity.getHealthNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getHealthNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                "2" -> {
                    countText = activity.getActivityNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    if (newCount != -1) {
                        countView = activity.getActivityNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getActivityNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                "3" -> {
                    countText = activity.getRenewNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    if (newCount != -1) {
                        countView = activity.getRenewNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getRenewNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                "4" -> {
                    countText = activity.getOtherNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    if (newCount != -1) {
                        countView = activity.getOtherNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getOtherNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                "5" -> {
                    countText = activity.getOrderNotificationCount()!!.text.toString()
                    newCount = activity.parseAndIncrement(countText)
                    if (newCount != -1) {
                        countView = activity.getOrderNotificationCount()
                        countView!!.text = newCount.toString()
                        if (newCount > 0) {
                            bandIndicator = activity.getOrderNonZeroIndicator()
                            bandIndicator!!.setVisibility(View.VISIBLE)
                        } else {
                                activity.hideCategoryIndicator(category)
                        }
                    }
                }
                else -> Logger.d("Did not match %s", category)
            }

        } else {
            // A null key reaches here and is only logged.
            Logger.d("Did not match %s", category)
        }
    }

    /**
     * Wires card taps to toggleCategory, delete buttons to setCategoryDeleteAll and the help text
     * to openNotificationSettings. Every view is dereferenced with !!, so this runs last in
     * onCreate, after bindViews has filled the buttons supplied by the holders.
     */
    private fun setOnClickListeners() {
        orderNotifications!!.setOnClickListener { onOrderCategoryClick(it) }
        securityNotifications!!.setOnClickListener { onSecurityCategoryClick(it) }
        healthNotifications!!.setOnClickListener { onHealthCategoryClick(it) }
        activityNotifications!!.setOnClickListener { onActivityCategoryClick(it) }
        renewSubscriptionNotifications!!.setOnClickListener { onRenewCategoryClick(it) }
        otherNotifications!!.setOnClickListener { onOtherCategoryClick(it) }
        securityDeleteAllButton!!.setOnClickListener { onSecurityDeleteClick(it) }
        healthDeleteAllButton!!.setOnClickListener { onHealthDeleteClick(it) }
        activityDeleteAllButton!!.setOnClickListener { onActivityDeleteClick(it) }
        renewDeleteAllButton!!.setOnClickListener { onRenewDeleteClick(it) }
        otherDeleteAllButton!!.setOnClickListener { onOtherDeleteClick(it) }
        orderDeleteAllButton!!.setOnClickListener { onOrderDeleteClick(it) }
        notRecevingNotifs!!.setOnClickListener { onNotReceivingClick(it) }
    }

    private fun onOrderCategoryClick(view: View) {
        toggleCategory("5")
    }

    private fun onSecurityCategoryClick(view: View) {
        toggleCategory("0")
    }

    private fun onOtherDeleteClick(view: View) {
        setCategoryDeleteAll("4")
    }

    /**
     * Integer.parseInt accepts only an optional sign followed by digits: "7" gives 8, while "", "
     * 7" or "7+" throw NumberFormatException, which is logged and turned into -1.
     */
    private fun parseAndIncrement(countText: String): Int {
        try {
            val count = Integer.parseInt(countText)
            return count + 1
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("Parse Exception ")
            return -1
        }

    }

    private fun onOrderDeleteClick(view: View) {
        setCategoryDeleteAll("5")
    }

    private fun onNotReceivingClick(view: View) {
        openNotificationSettings()
    }

    private fun onHealthCategoryClick(view: View) {
        toggleCategory("1")
    }

    private fun onActivityCategoryClick(view: View) {
        toggleCategory("2")
    }

    /**
     * Does nothing more than hand this activity to presenter.attachContext.
     */
    private fun openNotificationSettings() {
        presenter.attachContext(this)
    }

    private fun onRenewCategoryClick(view: View) {
        toggleCategory("3")
    }

    /**
     * Positive-button action of the dialog built in showToast; it opens the battery settings
     * through UtilityFunctions using the application context.
     */
    private fun openAppSettings(activity: NotificationActivity, dialogInterface: DialogInterface, i: Int) {
        val context = activity.applicationContext
        UtilityFunctions.openBatterySettings(context)
    }

    private fun onOtherCategoryClick(view: View) {
        toggleCategory("4")
    }

    private fun onSecurityDeleteClick(view: View) {
        setCategoryDeleteAll("0")
    }

    private fun onHealthDeleteClick(view: View) {
        setCategoryDeleteAll("1")
    }

    private fun onActivityDeleteClick(view: View) {
        setCategoryDeleteAll("2")
    }

    private fun onRenewDeleteClick(view: View) {
        setCategoryDeleteAll("3")
    }

    /**
     * Builds two lines of HTML, the question in white and the call to action in red; Html.fromHtml
     * turns the font tags into colour spans and <br> into a line break. The string resources are
     * inserted raw, so any markup characters in them are parsed as HTML.
     */
    private fun setNotReceivingText() {
        val text = "<font color=#FFFFFF>" + getString(R.string.not_receiving_notifs_question) + "</font>" + "<br>" +
            "<font color=#e53935>" + getString(R.string.click_here_resolve) + "</font>"
        notRecevingNotifs!!.setText(Html.fromHtml(text))
    }

    /**
     * Shows or hides five of the six cards; the order card is not in this list, so it stays
     * visible when onCreate passes GONE.
     */
    private fun setCategoriesVisibility(visibility: Int) {
        renewSubscriptionNotifications!!.visibility = visibility
        otherNotifications!!.visibility = visibility
        activityNotifications!!.visibility = visibility
        securityNotifications!!.visibility = visibility
        healthNotifications!!.visibility = visibility
    }

    /**
     * With tractorId -1 the spinner and presenter.updateBadge are skipped, but presenter.refresh
     * still runs, so the lists load even without a Simha tractor.
     */
    private fun refreshNotifications() {
        if (tractorId != -1) {
            showLoading("")
            presenter.updateBadge(tractorId)
        }
        presenter.refresh()
    }

    /**
     * Opening sets VISIBLE before slideDown so the animation has something to draw. Closing plays
     * slideUp first and sets GONE only after 500 ms, because a GONE view is not drawn and hiding
     * it at once would cut the animation off.
     */
    private fun toggleView(recyclerView: View?) {
        if (recyclerView!!.visibility != View.VISIBLE) {
            recyclerView.visibility = View.VISIBLE
            recyclerView.startAnimation(slideDownAnimation)
        } else {
            recyclerView.startAnimation(slideUpAnimation)
            // Handler() binds to the looper of the current thread, here the main thread that
            // delivered the click.
            Handler().postDelayed({ hideViewDelayed(this@NotificationActivity, recyclerView) }, 500)
        }
    }

    /**
     * runOnUiThread executes immediately when already on the main thread, which is the case for
     * the delayed post in toggleView.
     */
    private fun hideViewDelayed(activity: NotificationActivity, recyclerView: View) {
        activity.runOnUiThread { hideView(recyclerView) }
    }

    private fun hideView(recyclerView: View) {
        recyclerView.visibility = View.GONE
    }

    /**
     * Writes false under "new_notification" in UserPreferences every time this screen is created.
     */
    private fun clearNewNotificationFlag() {
        Logger.d("New Notification changed to false ")
        UserPreferences.getInstance(this).putBoolean("new_notification", false)
    }

    /**
     * Used by NestedViewHolder right after it sets the button, to hide the button while
     * AppConstants.showTutorial is true.
     */
    fun getOrderDeleteAllButton(): ImageButton? {
        return orderDeleteAllButton
    }

    fun setOrderDeleteAllButton(orderDeleteAllButton: ImageButton?) {
        this.orderDeleteAllButton = orderDeleteAllButton
    }

    /**
     * Setters such as this one exist for NestedViewHolder.bindCategory, which calls them once per
     * card during bindViews.
     */
    fun setRenewRecyclerView(renewRecyclerView: RecyclerView?) {
        this.renewRecyclerView = renewRecyclerView
    }

    /**
     * OrderActionListener callback for a rejected order; it passes backendId to
     * presenter.deleteNotification.
     */
    override fun onDeleteOrder(orderDetails: OrderItem, backendId: String) {
        Logger.e("[INCOMING ORDER]: Rejected")
        presenter.deleteNotification(backendId)
    }

    /**
     * Getters like this one feed updateCount, which reads the card's count text and rewrites it.
     */
    fun getActivityNotificationCount(): TextView? {
        return this.activityNotificationCount
    }

    fun setSecurityIcon(securityIconView: ImageView?) {
        this.securityIconView = securityIconView
    }

    fun setSecurityCategoryDescription(securityCategoryDescriptionView: TextView?) {
        this.securityCategoryDescriptionView = securityCategoryDescriptionView
    }

    fun getActivityNonZeroIndicator(): View? {
        return activityNotificationsNonZeroIndicator
    }

    /**
     * Empty body: the heading card for category "0" is passed in but not stored, and
     * setOrderHeadingCard below is the same.
     */
    fun setSecurityHeadingCard(securityHeadingCard: CardView?) {
    }

    fun setSecurityCategoryName(securityCategoryNameView: TextView?) {
        this.securityCategoryNameView = securityCategoryNameView
    }

    fun getHealthNotificationCount(): TextView? {
        return this.healthNotificationCount
    }

    fun getHealthNonZeroIndicator(): View? {
        return healthNotificationsNonZeroIndicator
    }

    fun setSecurityNotificationCount(securityNotificationCountView: TextView?) {
        this.securityNotificationCount = securityNotificationCountView
    }

    fun getOrderNotificationCount(): TextView? {
        return this.orderNotificationCount
    }

    fun setSecurityRecyclerView(securityRecyclerView: RecyclerView?) {
        this.securityRecyclerView = securityRecyclerView
    }

    fun getOrderNonZeroIndicator(): View? {
        return orderNotificationsNonZeroIndicator
    }

    fun getOtherNotificationCount(): TextView? {
        return otherNotificationCount
    }

    fun getOtherNonZeroIndicator(): View? {
        return otherNotificationsNonZeroIndicator
    }

    fun getRenewNotificationCount(): TextView? {
        return this.renewNotificationCount
    }

    fun getRenewNonZeroIndicator(): View? {
        return renewNotificationsNonZeroIndicator
    }

    fun getSecurityNotificationCount(): TextView? {
        return this.securityNotificationCount
    }

    fun getSecurityNonZeroIndicator(): View? {
        return securityNotificationsNonZeroIndicator
    }

    fun setActivityCategoryDescription(activityCategoryDescriptionView: TextView?) {
        this.activityCategoryDescriptionView = activityCategoryDescriptionView
    }

    fun setActivityCategoryName(activityCategoryNameView: TextView?) {
        this.activityCategoryNameView = activityCategoryNameView
    }

    fun setActivityNotificationCount(activityNotificationCountView: TextView?) {
        this.activityNotificationCount = activityNotificationCountView
    }

    fun setActivityRecyclerView(activityRecyclerView: RecyclerView?) {
        this.activityRecyclerView = activityRecyclerView
    }

    fun setActivityDeleteAllButton(activityDeleteAllButton: ImageButton?) {
        this.activityDeleteAllButton = activityDeleteAllButton
    }

    fun setHealthDeleteAllButton(healthDeleteAllButton: ImageButton?) {
        this.healthDeleteAllButton = healthDeleteAllButton
    }

    fun setOtherDeleteAllButton(otherDeleteAllButton: ImageButton?) {
        this.otherDeleteAllButton = otherDeleteAllButton
    }

    fun setRenewDeleteAllButton(renewDeleteAllButton: ImageButton?) {
        this.renewDeleteAllButton = renewDeleteAllButton
    }

    fun setSecurityDeleteAllButton(securityDeleteAllButton: ImageButton?) {
        this.securityDeleteAllButton = securityDeleteAllButton
    }

    fun setHealthIcon(healthIconView: ImageView?) {
        this.healthIconView = healthIconView
    }

    fun setHealthCategoryDescription(healthCategoryDescriptionView: TextView?) {
        this.healthCategoryDescriptionView = healthCategoryDescriptionView
    }

    fun setHealthCategoryName(healthCategoryNameView: TextView?) {
        this.healthCategoryNameView = healthCategoryNameView
    }

    fun setHealthNotificationCount(healthNotificationCountView: TextView?) {
        this.healthNotificationCount = healthNotificationCountView
    }

    fun setHealthRecyclerView(healthRecyclerView: RecyclerView?) {
        this.healthRecyclerView = healthRecyclerView
    }

    fun setOrderCategoryDescription(orderCategoryDescriptionView: TextView?) {
        this.orderCategoryDescriptionView = orderCategoryDescriptionView
    }

    fun setOrderCategoryName(orderCategoryNameView: TextView?) {
        this.orderCategoryNameView = orderCategoryNameView
    }

    fun setOrderNotificationCount(orderNotificationCountView: TextView?) {
        this.orderNotificationCount = orderNotificationCountView
    }

    fun setOrderRecyclerView(orderRecyclerView: RecyclerView?) {
        this.orderRecyclerView = orderRecyclerView
    }

    /**
     * The order, other, renew and activity icon setters and the order heading card setter have
     * empty bodies, so those views are not kept; only securityIconView and healthIconView hold
     * icons.
     */
    fun setOrderIcon(view: ImageView?) {}

    fun setOrderHeadingCard(view: CardView?) {}

    fun setOtherIcon(otherIconView: ImageView?) {}

    fun setOtherCategoryDescription(otherCategoryDescriptionView: TextView?) {
        this.otherCategoryDescriptionView = otherCategoryDescriptionView
    }

    fun setOtherCategoryName(otherCategoryNameView: TextView?) {
        this.otherCategoryNameView = otherCategoryNameView
    }

    fun setOtherNotificationCount(otherNotificationCountView: TextView?) {
        this.otherNotificationCount = otherNotificationCountView
    }

    fun setOtherRecyclerView(otherRecyclerView: RecyclerView?) {
        this.otherRecyclerView = otherRecyclerView
    }

    fun setRenewIcon(renewIconView: ImageView?) {}

    fun setRenewCategoryDescription(renewCategoryDescriptionView: TextView?) {
        this.renewCategoryDescriptionView = renewCategoryDescriptionView
    }

    fun setRenewCategoryName(renewCategoryNameView: TextView?) {
        this.renewCategoryNameView = renewCategoryNameView
    }

    fun setRenewNotificationCount(renewNotificationCountView: TextView?) {
        this.renewNotificationCount = renewNotificationCountView
    }

    /**
     * When updateCount is true, the badge is reset through updateBadge(category, 0), which writes
     * "0" and hides the dot, before the toast appears.
     */
    override fun showAlert(message: String, category: String, updateCount: Boolean) {
        if (updateCount) {
            updateBadge(category, 0)
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Attaches a new NotificationCenterAdapter over the given Realm results to the category's list
     * on every call, replacing any previous adapter. Item callbacks go to the presenter or open
     * dialogs, and count changes reported by the adapter go to updateBadge.
     */
    override fun showNotifications(notifications: RealmResults<NotificationCenter>, category: String) {
        val recyclerView = getRecyclerViewForCategory(category)
        if (recyclerView != null) {
            // A new layout manager is set each time the list is filled again.
            recyclerView.layoutManager = WrapperLinearLayoutManaager(applicationContext, LinearLayoutManager.VERTICAL, false)
            val notificationAdapter = NotificationCenterAdapter(
                notifications,
                true,
                true,
                object : NotificationListener {
                    override fun onNotificationOpened(notificationCenter: NotificationCenter) {
                        presenter.saveNotification(notificationCenter)
                    }

                    override fun onNotificationDismissed(notificationCenter: NotificationCenter) {
                        // Only notifications carrying order data open a dialog: the JSON is parsed
                        // into an OrderItem. This activity implements
                        // OrderDetailsDialog.OrderActionListener through onSubmitOrder and
                        // onDeleteOrder.
                        if (notificationCenter.orderData != "") {
                            val orderDataJson = notificationCenter.orderData
                            Logger.e("[ORDER JSON]: %s", orderDataJson)

                            val orderDetails = JsonParser().parse(orderDataJson, OrderItem::class.java)
                            val backendId = notificationCenter.backendId

                            // A notification with order data must also have a backend id, or
                            // backendId!! throws.
                            val orderDetailsDialog = OrderDetailsDialog(orderDetails, backendId!!)

                            orderDetailsDialog.show(
                                supportFragmentManager,
                                OrderDetailsDialog::class.java.simpleName
                            )
                        }
                    }

                    override fun onCategoryUpdated(category: String, delta: Int) {
                        updateBadge(category, delta)
                    }
                },
                category
            )
            // With nested scrolling off, this list does not pass nested scroll events to a
            // scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = notificationAdapter

            validateCategory(category, notificationAdapter)
            // Empty results hide the dot; the count text is left as it was.
            if (notifications.size == 0) {
                hideCategoryIndicator(category)
            }
        } else {
                Logger.e("Error occured, unable to assign recyclerView to category, Category invalid, no case matched.")
        }
    }

    /**
     * Accepted order: opens AcceptOrderDialog for the same order and backend id, tagged in the
     * fragment manager with its class name.
     */
    override fun onSubmitOrder(orderDetails: OrderItem, backendId: String) {
        Logger.e("[INCOMING ORDER]: Accepted")
        val acceptOrderDialog: DialogFragment = AcceptOrderDialog.newInstance(orderDetails, backendId)
        acceptOrderDialog.show(
            supportFragmentManager,
            acceptOrderDialog.javaClass.simpleName
        )
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun showLoading2() {
        UtilityFunctions.openBatterySettings(applicationContext)
    }

    /**
     * Paints every card's colour band: the first three cards get colours 1, 2 and 3, and the last
     * three repeat that cycle. The bands come from NestedViewHolder, so bindViews must have run.
     */
    override fun showEmptyState() {
        securityColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_1))
        healthColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_2))
        activityColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_3))
        renewColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_1))
        otherColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_2))
        orderColorBand!!.setBackgroundColor(resources.getColor(R.color.color_notif_category_3))
    }

    /**
     * Fills the name and description of all six cards from string resources; setText with a
     * resource id and text = getString(...) give the same result.
     */
    override fun hideEmptyState() {
        securityCategoryNameView!!.setText(R.string.security_notifications_category_heading)
        securityCategoryDescriptionView!!.setText(R.string.tractor_secrity_notifs_desc)
        healthCategoryNameView!!.setText(R.string.health_notification_category_heading)
        healthCategoryDescriptionView!!.setText(R.string.tractor_health_notifs_desc)
        activityCategoryNameView!!.setText(R.string.activity_notifications_category_heading)
        activityCategoryDescriptionView!!.setText(R.string.tractor_activity_notifs_desc)
        renewCategoryNameView!!.text = getString(R.string.subscription_notifications_category_heading)
        renewCategoryDescriptionView!!.text = getString(R.string.simha_kit_subscription_notifs_desc)

        otherCategoryNameView!!.text = getString(R.string.other_notification_heading)
        otherCategoryDescriptionView!!.text = getString(R.string.label_generic_notifs)

        orderCategoryNameView!!.text = getString(R.string.order_notification_heading)
        orderCategoryDescriptionView!!.text = getString(R.string.label_order_notifs_desc)
    }

    /**
     * Only hides the dot; showing it again is done by updateCount and updateBadge. Null and
     * unknown keys are ignored.
     */
    fun hideCategoryIndicator(category: String?) {
        if (category == null) {
            return
        }
        when (category) {
            "0" -> securityNotificationsNonZeroIndicator!!.visibility = View.GONE
            "1" -> healthNotificationsNonZeroIndicator!!.visibility = View.GONE
            "2" -> activityNotificationsNonZeroIndicator!!.visibility = View.GONE
            "3" -> renewNotificationsNonZeroIndicator!!.visibility = View.GONE
            "4" -> otherNotificationsNonZeroIndicator!!.visibility = View.GONE
            "5" -> orderNotificationsNonZeroIndicator!!.visibility = View.GONE
        }
    }

    /**
     * Only asks the presenter to delete every notification of the category; no view is changed
     * here.
     */
    fun setCategoryDeleteAll(category: String) {
        presenter.deleteCategory(category)
    }

    /**
     * Entry point used by the card click handlers; it forwards to toggleCategoryInternal.
     */
    fun toggleCategory(category: String) {
        this.toggleCategoryInternal(category)
    }

    /**
     * Null or unknown keys match no branch, and nothing is toggled.
     */
    fun toggleCategoryInternal(category: String?) {
        when (category) {
            "0" -> {
                Logger.d("Toggling Security RV")
                toggleView(securityRecyclerView)
            }
            "1" -> {
                Logger.d("Toggling Health RV")
                toggleView(healthRecyclerView)
            }
            "2" -> {
                Logger.d("Toggling Activity RV %s", category)
                toggleView(activityRecyclerView)
            }
            "3" -> {
                Logger.d("Toggling Subscription RV %s", category)
                toggleView(renewRecyclerView)
            }
            "4" -> {
                Logger.d("Toggling Other RV %s", category)
                toggleView(otherRecyclerView)
            }
            "5" -> {
                Logger.d("Toggling Order RV %s", category)
                toggleView(orderRecyclerView)
            }
        }
    }

    /**
     * Passes the message, the label "OK" and the listener to UiUtils.showSnackbarAction on the
     * activity's content root.
     */
    override fun showAction(message: String, action: View.OnClickListener, actionText: String) {
        UiUtils.showSnackbarAction(findViewById<View>(android.R.id.content), message, "OK", action)
    }

    /**
     * Undoes showLoading: the spinner is hidden and the refresh button comes back.
     */
    override fun hideLoading() {
        progressRefresh!!.setVisibility(View.GONE)
        refreshButton!!.setVisibility(View.VISIBLE)
    }

    /**
     * Resets only the security and health icons; the other cards keep theirs.
     */
    override fun showError() {
        securityIconView!!.setImageResource(R.drawable.ic_maps_notif_icon)
        healthIconView!!.setImageResource(R.drawable.ic_alerts_notif_icon)
    }

    fun setActivityIcon(iconView: ImageView?) {}

    /**
     * The order of steps matters. The layout must exist before bindViews, and bindViews must fill
     * the card fields before anything reads them. The animations must load before a card can be
     * tapped, and the action bar views must exist before showLoading runs from onResume.
     * presenter.attachView comes before refreshCount and onCreate so the presenter has a view for
     * its callbacks, and setOnClickListeners comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_new)
        clearNewNotificationFlag()
        bindViews()
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        setNotReceivingText()
        setupActionBar()
        UtilityFunctions.setStatusBarColor(this, R.color.color_md_grey_900)
        initCallback()

        // The category cards are shown only when the stored tractor has a Simha tractor.
        val rentalTractor: RentalTractor? = UtilityFunctions.findStoredTractorById(AppConstants.defaultSpanCount, this)
        // A stored tractor is required here (rentalTractor!!), and its simha_tractor decides
        // whether the category cards are shown.
        val simhaTractor: Tractor? = rentalTractor!!.simha_tractor

        // Stays -1 when there is no Simha tractor, and is then passed as -1 to
        // presenter.refreshCount.
        var deviceServerId = -1
        if (simhaTractor != null) {
            tractorId = simhaTractor.id
            deviceServerId = simhaTractor.device_pk
            setCategoriesVisibility(View.VISIBLE)
        } else {
            tractorId = -1
            setCategoriesVisibility(View.GONE)
        }
        presenter.attachView(this)
        presenter.refreshCount(deviceServerId)
        presenter.onCreate()
        setOnClickListeners()
    }

    /**
     * Closes the Realm if it is still open and clears the static callback so it no longer refers
     * to this activity. It then detaches the presenter and only after that unbinds the views.
     */
    override fun onDestroy() {
        if (!realm.isClosed) {
            realm.close()
        }
        callback = null
        presenter.onDetach()
        unbinder!!.unbind()
        super.onDestroy()
    }

    /**
     * Forwards the pause to the presenter after the framework's own handling.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * Runs on every return to the screen, including right after onCreate, so the lists and badges
     * reload each time; the analytics event is logged with an empty bundle.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEventWithBundle(this, Bundle(), "opened_notification_section")
        presenter.onResume()
        refreshNotifications()
    }

    fun setSecurityColorBand(securityColorBand: View?) {
        this.securityColorBand = securityColorBand
    }

    fun setSecurityNotificationsNonZeroIndicator(securityNonZeroNotifications: View?) {
        this.securityNotificationsNonZeroIndicator = securityNonZeroNotifications
    }

    fun setActivityColorBand(activityColorBand: View?) {
        this.activityColorBand = activityColorBand
    }

    fun setActivityNotificationsNonZeroIndicator(activityNonZeroNotifications: View?) {
        this.activityNotificationsNonZeroIndicator = activityNonZeroNotifications
    }

    fun setHealthColorBand(healthColorBand: View?) {
        this.healthColorBand = healthColorBand
    }

    fun setHealthNotificationsNonZeroIndicator(healthNotificationsNonZeroIndicator: View?) {
        this.healthNotificationsNonZeroIndicator = healthNotificationsNonZeroIndicator
    }

    fun setOrderColorBand(orderColorBand: View?) {
        this.orderColorBand = orderColorBand
    }

    fun setOrderNotificationsNonZeroIndicator(orderNonZeroNotifications: View?) {
        this.orderNotificationsNonZeroIndicator = orderNonZeroNotifications
    }

    fun setOtherColorBand(otherColorBand: View?) {
        this.otherColorBand = otherColorBand
    }

    fun setOtherNotificationsNonZeroIndicator(otherNonZeroNotifications: View?) {
        this.otherNotificationsNonZeroIndicator = otherNonZeroNotifications
    }

    fun setRenewColorBand(renewColorBand: View?) {
        this.renewColorBand = renewColorBand
    }

    fun setRenewNotificationsNonZeroIndicator(renewNonZeroNotifications: View?) {
        this.renewNotificationsNonZeroIndicator = renewNonZeroNotifications
    }

    /**
     * Swaps the refresh button for the spinner; hideLoading swaps them back.
     */
    override fun showLoading(message: String) {
        refreshButton!!.setVisibility(View.GONE)
        progressRefresh!!.setVisibility(View.VISIBLE)
    }

    /**
     * Shows the message through UiUtils on the activity's content root.
     */
    override fun showMessage(message: String) {
        val rootView: View = findViewById(android.R.id.content)
        UiUtils.showMessageWithLines(rootView, message, false, 3)
    }

    // Only compares the category with the known ones; no further action is taken.
    fun validateCategory(category: String?, notificationAdapter: NotificationCenterAdapter) {
        if (category == null) return

        when (category) {
            "0" -> {
            }
            "1" -> {
            }
            "2" -> {
            }
            "3" -> {
            }
            "4" -> {
            }
            "5" -> {
            }
        }
    }

    /**
     * Writes delta itself as the shown count instead of adding it to the old text. For example,
     * updateBadge("1", 3) shows "3" with the dot visible, and updateBadge("1", 0) shows "0" with
     * the dot hidden. Any non-zero value, negative ones included, shows the dot; unknown keys are
     * only logged.
     */
    override fun updateBadge(category: String, delta: Int) {
        var count = Integer.toString(delta)

        when (category) {
            "5" -> {
                Logger.d("Changing Order notif count")
                if (delta == 0) {
                    orderNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    orderNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                orderNotificationCount!!.text = count
            }
            "0" -> {
                Logger.d("Changing Security Notif Count")
                if (delta == 0) {
                    securityNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    securityNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                securityNotificationCount!!.text = count
            }
            "1" -> {
                Logger.d("Changing Health notif count")
                if (delta == 0) {
                    healthNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    healthNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                healthNotificationCount!!.text = count
            }
            "2" -> {
                Logger.d("Chnaging Activity notif count")
                if (delta == 0) {
                    activityNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    activityNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                activityNotificationCount!!.text = count
            }
            "3" -> {
                Logger.d("Changing Subscription notif count")
                if (delta == 0) {
                    renewNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    renewNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                renewNotificationCount!!.text = count
            }
            "4" -> {
                Logger.d("Changing Subscription notif count")
                if (delta == 0) {
                    otherNotificationsNonZeroIndicator!!.visibility = View.GONE
                } else {
                    otherNotificationsNonZeroIndicator!!.visibility = View.VISIBLE
                }
                otherNotificationCount!!.text = count
            }
            else -> Logger.d("Category not matched")
        }
    }

    /**
     * Sets both insight headings to a bold 0 followed by "Useful Insights".
     */
    override fun hideLoading3() {
        expandedCardHeading!!.setText(Html.fromHtml("<b> 0 </b>Useful Insights"))
        collapsedCardHeading!!.setText(Html.fromHtml("<b> 0 </b>Useful Insights"))
    }

    /**
     * Shows a dialog that cannot be cancelled, only on API 23 or later; below that nothing
     * appears. OK opens the battery settings through openAppSettings, and Cancel just dismisses
     * the dialog.
     */
    override fun showToast(manufacturer: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    this,
                    R.style.AlertDialogStyle
                )
            )
            builder.setTitle("More Info regarding this issue")
            // The manufacturer name is joined directly onto the resource text, with no separator
            // added here.
            builder.setMessage("Some manufacturers like $manufacturer" + getString(R.string.no_auto_start_api23_msg))
                .setCancelable(false)
                .setPositiveButton(
                    "OK"
                ) { dialogInterface, i ->
                    openAppSettings(
                        this@NotificationActivity,
                        dialogInterface, i
                    )
                }
                .setNegativeButton("Cancel", NotificationActivity.DismissClickListener()).show()
        }
    }

    /**
     * Listener that only dismisses the dialog; showToast uses it for Cancel.
     */
    internal class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Contract of the static callback: onCountChanged(category) raises that category's count by
     * one on the main thread.
     */
    interface CategoryCountListener {
        fun onCountChanged(category: String?)
    }

    /**
     * A View subclass created with the activity as its context and never attached; being an inner
     * class lets it call the activity's setters. ButterKnife.bind(this, view) looks up the binding
     * class named after this class's binary name, NotificationActivity$NestedViewHolder, plus
     * "_ViewBinding".
     */
    inner class NestedViewHolder(context: Context?, view: View?, category: String) : View(context) {
        @BindView(R.id.category_icon)
        @JvmField
        var categoryIcon: ImageView? = null
        @BindView(R.id.category_color_band)
        @JvmField
        var colorBand: View? = null
        @BindView(R.id.delete_all_notifs_under_category)
        @JvmField
        var deleteAllNotifs: ImageButton? = null
        @BindView(R.id.notification_heading_card)
        @JvmField
        var headingCard: CardView? = null
        @BindView(R.id.notification_category_desc)
        @JvmField
        var notificationCategoryDescription: TextView? = null
        @BindView(R.id.notification_category_name)
        @JvmField
        var notificationCategoryName: TextView? = null
        @BindView(R.id.notification_category_count)
        @JvmField
        var notificationCount: TextView? = null
        @BindView(R.id.non_zero_notifs_indicator)
        @JvmField
        var notificationsNonZeroIndicator: View? = null
        @BindView(R.id.notification_recycler_view_category)
        @JvmField
        var notificationsRecyclerView: RecyclerView? = null

        /**
         * Binding must run before bindCategory, which reads the fields it fills; view!! throws if
         * the card root was not bound.
         */
        init {
            ButterKnife.bind(this, view!!)
            bindCategory(category)
        }

        /**
         * Hands this card's views to the activity fields for its key; an unknown key sets nothing.
         * Not every setter stores its view: the heading cards and the icons for keys "2" to "5" go
         * to setters with empty bodies.
         */
        private fun bindCategory(category: String?) {
            when (category) {
                "0" -> {
                    this@NotificationActivity.setSecurityColorBand(colorBand)
                    this@NotificationActivity.setSecurityIcon(categoryIcon)
                    this@NotificationActivity.setSecurityNotificationCount(notificationCount)
                    this@NotificationActivity.setSecurityCategoryName(notificationCategoryName)
                    this@NotificationActivity.setSecurityCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setSecurityNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setSecurityRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setSecurityHeadingCard(headingCard)
                    this@NotificationActivity.setSecurityDeleteAllButton(deleteAllNotifs)
                }
                "1" -> {
                    this@NotificationActivity.setHealthColorBand(colorBand)
                    this@NotificationActivity.setHealthIcon(categoryIcon)
                    this@NotificationActivity.setHealthNotificationCount(notificationCount)
                    this@NotificationActivity.setHealthCategoryName(notificationCategoryName)
                    this@NotificationActivity.setHealthCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setHealthNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setHealthRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setHealthDeleteAllButton(deleteAllNotifs)
                }
                "2" -> {
                    this@NotificationActivity.setActivityColorBand(colorBand)
                    this@NotificationActivity.setActivityIcon(categoryIcon)
                    this@NotificationActivity.setActivityNotificationCount(notificationCount)
                    this@NotificationActivity.setActivityCategoryName(notificationCategoryName)
                    this@NotificationActivity
                        .setActivityCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setActivityNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setActivityRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setActivityDeleteAllButton(deleteAllNotifs)
                }
                "3" -> {
                    this@NotificationActivity.setRenewColorBand(colorBand)
                    this@NotificationActivity.setRenewIcon(categoryIcon)
                    this@NotificationActivity.setRenewNotificationCount(notificationCount)
                    this@NotificationActivity.setRenewCategoryName(notificationCategoryName)
                    this@NotificationActivity
                        .setRenewCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setRenewNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setRenewRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setRenewDeleteAllButton(deleteAllNotifs)
                }
                "4" -> {
                    this@NotificationActivity.setOtherColorBand(colorBand)
                    this@NotificationActivity.setOtherIcon(categoryIcon)
                    this@NotificationActivity.setOtherNotificationCount(notificationCount)
                    this@NotificationActivity.setOtherCategoryName(notificationCategoryName)
                    this@NotificationActivity
                        .setOtherCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setOtherNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setOtherRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setOtherDeleteAllButton(deleteAllNotifs)
                }
                "5" -> {
                    this@NotificationActivity.setOrderColorBand(colorBand)
                    this@NotificationActivity.setOrderIcon(categoryIcon)
                    this@NotificationActivity.setOrderNotificationCount(notificationCount)
                    this@NotificationActivity.setOrderCategoryName(notificationCategoryName)
                    this@NotificationActivity
                        .setOrderCategoryDescription(notificationCategoryDescription)
                    this@NotificationActivity
                        .setOrderNotificationsNonZeroIndicator(notificationsNonZeroIndicator)
                    this@NotificationActivity.setOrderRecyclerView(notificationsRecyclerView)
                    this@NotificationActivity.setOrderHeadingCard(headingCard)
                    this@NotificationActivity.setOrderDeleteAllButton(deleteAllNotifs)
                    // While AppConstants.showTutorial is true, the order card's delete-all button
                    // is hidden; the button is read back through the getter for the field set just
                    // above.
                    if (AppConstants.showTutorial) {
                        this@NotificationActivity.getOrderDeleteAllButton()!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Holds one listener for the whole process: each onCreate replaces it and each onDestroy sets
     * it to null.
     */
    companion object {
        private var callback: NotificationActivity.CategoryCountListener? = null

        /**
         * Returns null when no screen has set the listener, or after onDestroy has cleared it.
         */
        fun getCallback(): NotificationActivity.CategoryCountListener? {
            return callback
        }
    }
}
