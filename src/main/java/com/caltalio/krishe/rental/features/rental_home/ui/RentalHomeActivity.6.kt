package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.krishe.rental.DBModels.FuelAndServicingExpense
import com.caltalio.krishe.rental.Services.LoggingService
import com.caltalio.krishe.rental.Utilities.NetworkUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity
import com.caltalio.krishe.rental.features.web_view.ui.WebViewActivity
import com.caltalio.krishe.rental.models.CampaignInfo
import com.caltalio.krishe.rental.models.FBForm
import com.caltalio.krishe.rental.models.OrderItem
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.krishe.rentalpartner.R
import com.squareup.picasso.Picasso
import d2.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityRentalHomeBinding
import app.auth.UserPrefs
import java.net.URISyntaxException
import javax.inject.Inject
import app.cards.BusinessCardFragment
import app.remote2.AppConstants
import app.remote2.LocaleHelper
import pd.DatabaseError
import pd.ValueEventListener
import re.Lambda
import s5.SyncCallback
import sm.Logger
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog
import tf.JsonParser
import app.correction.RechargeDialogFragment

@AndroidEntryPoint
class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener,
    YoutubeDialog.PlayerListener, RechargeDialogFragment.Callbacks {

    private var alertDialog: AlertDialog? = null

    private var gaugeInitCount: Int = 0
    private var currentPage: Int = 0

    private var isRefreshing: Boolean = false
    private var cropsAdapter:CropsAdapter?=null
    private var areaValue: Double =0.0
    private var activeDialog: RechargeDialogFragment? = null
    private var infoDialog: BusinessCardFragment? = null
    private var deviceStatusMessage:String? = null
    private  lateinit var binding: ActivityRentalHomeBinding
    private  lateinit var viewModel: RentalViewModel
    @Inject
    lateinit var workManager: WorkManager

    private var selectedTractor:RentalTractor?=null

    private var hasDeviceLink = false
    private var iconEnabled = false
    private var campaignForm: FBForm? = null
    private var dbReference: DatabaseReference? = null
    private var activeListener: ValueEventListener? = null
    private var screenName: String = "home_screen"

    private var campaignChannels: List<BaseCampaignChannel> = ArrayList()

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The dialog is shown only when both extras are present. The notification id is passed on so
     * that a rejected order can delete that notification.
     */
    private fun handleOrderNotification() {
        if (intent.hasExtra("ORDER_DATA") && intent.hasExtra("NOTIFICATION_ID")) {
            val orderJson = intent.getStringExtra("ORDER_DATA")
            val notificationId = intent.getStringExtra("NOTIFICATION_ID")

            // Convert JSON back to order item
            val orderItem = JsonParser().fromJson(orderJson, OrderItem::class.java).pack()

            // Show the dialog
           OrderDetailsDialog(orderItem,notificationId!!)
                .show(supportFragmentManager, OrderDetailsDialog::class.java.simpleName)
        }
    }

    override fun onPayClicked(dialogFragment: RechargeDialogFragment) {
        // The callback may come from outside the main thread, so the banner is advanced on the UI
        // thread.
        runOnUiThread { advanceBannerPage(dialogFragment, this) }
    }

    override fun onDeleteOrder(item: OrderItem,notificationId:String) {
        Logger.info("[INCOMING ORDER]: Rejected")
        viewModel.deleteNotificationById(notificationId)
    }

    private fun openWalletRewards() {
        // The listener is set before WalletActivity starts, so that reward links clicked there
        // call back into this activity.
        WalletActivity.setWalletListener(object : WalletActivity.WalletRewardDeepLinking {
            override fun onRewardDeepLinkingClicked(link: String?) {
                // Only the "all_farms" link is handled, and only when a tractor with simha_tractor
                // is selected. Any other link does nothing.
                if (link == "all_farms"){
                    AppConstants.selectedTractor?.simha_tractor?.let {
                        val intent = Intent(this@RentalHomeActivity, AllTripsActivity::class.java)
                        intent.putExtra("simha_tractor_id", AppConstants.selectedTractor?.simha_tractor?.device_pk)
                        val tractor =
                            UtilityFunctions.findTractorByDevicePk(AppConstants.selectedTractor?.simha_tractor?.device_pk!!,this@RentalHomeActivity)
                        // Throws if no tractor matches the device_pk.
                        intent.putExtra("intent_simha_tractor_id", tractor!!.id)
                        startActivity(intent)
                    }
                }
            }
        })
        startActivity(Intent(this, WalletActivity::class.java))
    }

    private fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("WebViewActivity.open_url", url)
        startActivity(intent)
    }

    fun syncLogsIfDue(force: Boolean) {
        val context = this.application
        if (UtilityFunctions.isNetworkConnected(context)) {
            val now = System.currentTimeMillis()
            // Sync at most every 6 hours unless forced
            if (now - UserPrefs.getParamSyncTime(application) > 21600000L || force) {
                LoggingService.syncParameters(application,
                    object : SyncCallback {
                        override fun onSyncComplete() {
                            updateSubscriptionBanner()
                        }
                    })
                LoggingService.syncImplements(application)
                // The sync time is stored right after both syncs are started, not when they
                // finish, so a sync that fails still holds off the next non-forced attempt for six
                // hours.
                UserPrefs.setParamSyncTime(application, System.currentTimeMillis())
            }
        }
    }

    private fun startFormMenuListener() {

        val userId = AppConstants.selectedIndex

        // The node read is "campaigns/<selectedIndex>", or "campaigns-hm/<selectedIndex>" when
        // AppConstants.showTutorial is set.
        var path = "campaigns/"
        if (AppConstants.showTutorial) {
            path = "campaigns-hm/"
        }

        Logger.info("userId = %s", userId)
        Log.d(logTag(), "startJotFormMenuListener: called")

        dbReference = FirebaseDatabase
                .getInstance("https://campaign-db.example/")
        .getReference("$path$userId")
        // A value listener fires once with the current data and again on every change, so
        // everything in onDataChange must be safe to repeat, including the banner load and the
        // forced-lead check.
        activeListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                Logger.info("FB realtime DB Error:-  %s", error.message)
                Log.d(logTag(), "startJotFormMenuListener onCancelled: "+error.message)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // The snapshot is turned back into JSON and parsed into FBForm. A missing node
                // gives a null value here, and the null form is handled by the else branches
                // below.
                val json = JsonParser().toJson(snapshot.getValue(Any::class.java))
                campaignForm = JsonParser().fromJson(json, FBForm::class.java)
                Logger.info("fbForm received: %s", campaignForm)
                Log.d(logTag(), "startJotFormMenuListener onDataChange: fbform "+snapshot)

                if (campaignForm != null) {
                    if (campaignForm!!.clickUrl != null) {
                        var clickUrl = campaignForm!!.clickUrl
                        // Missing preferences give "" for the name and "-1" for the user id. These
                        // values are still appended to the URL.
                        val name = getPrefs()!!.getString("user_name","")
                        val userId: String = getPrefs()!!.getInt("curr_usr_id",-1).toString()
                        // If the URL cannot be parsed, the parameters added before the failure are
                        // kept and the rest are dropped. The form still gets the partly built URL
                        // on the next line.
                        try {
                            clickUrl = NetworkUtils2.appendQueryParam(clickUrl,"user_phone", AppConstants.pendingMessage)
                            clickUrl = NetworkUtils2.appendQueryParam(clickUrl,"user_id", userId)
                            clickUrl = NetworkUtils2.appendQueryParam(clickUrl,"user_name", name!!)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }
                        campaignForm!!.clickUrl = clickUrl
                    }
                    // paramsSet ends true, and so hides the banner, unless all three banner fields
                    // are present, bn_show is true and the activity is not destroyed.
                    var paramsSet = true
                    if (campaignForm!!.bn_show != null
                        && campaignForm!!.bn_image != null
                        && campaignForm!!.bn_click_url != null) {
                        if (campaignForm!!.bn_show!! && !isDestroyed) {
                            binding.bannerImage.visibility = View.VISIBLE
                            val imgUrl : String = campaignForm!!.bn_image!!
                            val lang: String = LocaleHelper.getSavedLanguage(this@RentalHomeActivity)!!
                            // "#en#" in the image URL is a placeholder for the language code. For
                            // example, ".../banner_#en#.png" with the language "hi" becomes
                            // ".../banner_hi.png".
                            val imgUrlEn: String = imgUrl.replace("#en#", lang)
                            val imgUrlEnBaseLang : String = campaignForm!!.bn_image!!.replace("#en#","en")
                            Picasso.get().load(imgUrlEn).placeholder(
                                R.drawable.banner_default
                            ).into(binding.bannerImage)
                            binding.bannerImage.setOnClickListener {
                                setDeviceStatusMessage(this@RentalHomeActivity, campaignForm!!.bn_click_url)
                            }
                            paramsSet = false
                        }
                    }
                    if (paramsSet) {
                        binding.bannerImage.visibility = View.GONE
                    }
                }
                Logger.info("modified fbForm : %s", campaignForm)
                if (campaignForm != null) {
                    if (campaignForm!!.clickUrl != null) {
                        // When the campaign link changes, the forced-lead flag is reset so that
                        // the new form can be forced once more.
                        if (campaignForm!!.clickUrl != UserPrefs.getFormLink(applicationContext)) {
                            UserPrefs.setForceLead(applicationContext,false)
                            UserPrefs.setFormLink(applicationContext,
                                campaignForm!!.clickUrl
                            )
                        }
                    }
                    if (campaignForm!!.force != null
                        && campaignForm!!.force!!) {
                        // A forced form is opened only once per link. Later updates with force
                        // still set only record the lead_gen event.
                        if (UserPrefs.isForceLead(applicationContext)) {
                            Logger.debug("Real DB ForceAlreadyshown")
                            Lambda.getInstance().track("lead_gen")
                        } else {
                            setDeviceStatusMessage(this@RentalHomeActivity, campaignForm!!.clickUrl)
                            Logger.debug("force%s", campaignForm.toString())
                            UserPrefs.setForceLead(this@RentalHomeActivity,true)
                        }
                    } else {
                        Lambda.getInstance().track("lead_gen")
                    }
                    if (campaignForm!!.icon != null
                        && campaignForm!!.icon!!) {
                        iconEnabled = true
                        invalidateOptionsMenu()
                    }
                } else {
                    Logger.debug("Real DB : false")
                    Lambda.getInstance().track("lead_gen")
                }
                loadChannels(this@RentalHomeActivity)
                // Onboarding is stored as false unless the form exists and isBurdwanOnboarded is
                // true, so a removed node clears the flag.
                UserPrefs.setBurdwanOnboarded(
                    this@RentalHomeActivity,
                    (campaignForm != null
                            && campaignForm!!.isBurdwanOnboarded != null
                            && campaignForm!!.isBurdwanOnboarded!!
                            )
                )
            }
        }
        // The reference and listener are kept in fields so that the same listener instance can be
        // passed when detaching.
        dbReference!!.addValueEventListener(activeListener!!)
    }

    companion object {

        /**
         * The companion functions take the activity as a parameter because a companion object has
         * no instance of its own.
         */
        private fun onFuelExpenseLoaded(activity: RentalHomeActivity, fuelAndServicingExpense: FuelAndServicingExpense?) {

            Logger.info("FuelAndServicingExpense :%s", fuelAndServicingExpense.toString())

            val simhaTractor = activity.selectedTractor
            if (simhaTractor != null) {
                if (simhaTractor.simha_tractor == null) {
                    // The servicing count is read but not used
                    if (fuelAndServicingExpense!!.fuelDbEntryCount == 0) {
                        fuelAndServicingExpense.servicingDbEntryCount
                    }
                }
            }
        }


        fun setTabPosition(activity: RentalHomeActivity, position: Int) {
            activity.currentPage = position
        }

        private fun updateNewOrdersBadge(activity: RentalHomeActivity, newOrderCount: Int?) {
            // A null or zero count hides the badge and clears its text.
            if (newOrderCount != null && newOrderCount > 0) {
                activity.binding.newOrdersBadge.text = activity.getString(R.string.count_new_orders,newOrderCount)
                activity.binding.newOrdersBadge.visibility = View.VISIBLE
            }

            else{
                activity.binding.newOrdersBadge.text = ""
                activity.binding.newOrdersBadge.visibility = View.GONE
            }
        }

        fun setFormData(activity: RentalHomeActivity, fbForm: FBForm?) {
            activity.campaignForm = fbForm
        }

        private fun onCampaignInfoLoaded(activity: RentalHomeActivity, campaignInfo: CampaignInfo?) {

            // Throws if campaignInfo is null. The data flags are copied into AppConstants fields
            // under different names, and these are read elsewhere.
            AppConstants.notificationsEnabled = campaignInfo!!.data.isPatchTaggingEnabled
            AppConstants.locationEnabled = campaignInfo.data.isWalletAvailable
            activity.areaValue =  campaignInfo.data.walletBalance
            // The balance is truncated toward zero, so for example 12.9 is stored as 12.
            AppConstants.pendingCount = activity.areaValue.toInt()

            activity.invalidateOptionsMenu()
            activity.updateUnreadBadge()
            // The WhatsApp button is refreshed for the page shown now, since the new values can
            // change it.
            activity.updateWhatsAppButton(activity.binding.viewPager.currentItem)
        }

        private fun onSubscriptionClicked(activity: RentalHomeActivity,v: View?) {
            activity.startActivity(Intent(activity, SubscriptionDetailsActivity::class.java))
        }

        fun refreshForms(activity: RentalHomeActivity) {
            activity.loadForms()
        }

        private fun onTipStateChanged(activity: RentalHomeActivity, tipData: Resource<Any>) {
            when (tipData.status) {
                Resource.ResourceStatus.LOADING -> activity.showLoading("Loading")
                Resource.ResourceStatus.SUCCESS -> {
                    activity.hideLoading()
                    val businessCards = tipData.data as ArrayList<*>?
                    if (businessCards != null && businessCards.isEmpty()) {
                        activity.startActivity(Intent(activity, GalleryBusinessCardActivity::class.java))

                    } else {
                        // One dialog instance is reused, and the isAdded check stops it from being
                        // shown twice on repeated SUCCESS events.
                        if (activity.infoDialog == null) {
                            activity.infoDialog = BusinessCardFragment()
                        }
                        if (activity.infoDialog != null && !activity.infoDialog!!.isAdded) {
                            activity.infoDialog?.show(
                                activity.supportFragmentManager,
                                BusinessCardFragment::class.java.name
                            )
                        }
                    }
                }
                Resource.ResourceStatus.ERROR -> activity.hideLoading()
            }
        }

        fun refreshFormHandler(activity: RentalHomeActivity) {
            activity.loadFormHandler()
        }

        private fun onCorrectionStateChanged(activity: RentalHomeActivity, response: Resource<Any>?) {

            // Only SUCCESS with CorrectionUpdates data is acted on. Loading and error states are
            // ignored here.
            if (response != null && response.status === Resource.ResourceStatus.SUCCESS) {

                val updates = response.data as CorrectionUpdates?
                if (updates != null) {
                    activity.showCorrectionUpdates(updates)
                }
            }
        }

        fun setCampaignChannels(activity: RentalHomeActivity, replacedInString:List<BaseCampaignChannel>) {
            activity.campaignChannels = replacedInString
        }


        private fun onDataRefreshRequested(activity: RentalHomeActivity) {
           activity.showNotificationIndicator()
        }

        fun setIconEnabled(activity: RentalHomeActivity, available: Boolean) {
            activity.iconEnabled = available
        }

    }

}
