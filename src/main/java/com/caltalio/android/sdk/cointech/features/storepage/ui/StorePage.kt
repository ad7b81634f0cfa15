/*
 * Shows a store screen built from per-user campaign data from two Firebase nodes, live_campaigns
 * and live_tabs, each read through a value listener attached in onCreate. If a node has not called
 * back within CointechSdk.delayValue, the same listener is fed from a backend call instead.
 * Campaign data fills up to three section layouts with a title, an auto-scrolling banner strip,
 * video tiles and a background image. Tab data drives a floating button and an in-app dialog.
 * Banner coroutines share bannerJob, and onDestroy cancels it and detaches both listeners.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityStorePageSdkBinding
import com.caltalio.android.sdk.cointech.databinding.LayoutScrollingBannerSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.android.sdk.cointech.utils.autoScrollBannerList
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The layout must be bound and noOfSections set before either listener delivers data, which
 * onCreate ensures by binding before it calls getFirebaseDB.
 */
internal class StorePage : AppCompatActivity() {

    private lateinit var binding: ActivityStorePageSdkBinding
    /**
     * The three section containers in screen order, set in onCreate; the sorted section campaign
     * at index i is drawn into entry i. It stays empty until onCreate runs.
     */
    var noOfSections: List<LinearLayout> = emptyList()
    /**
     * Starts true and turns false as soon as any section gets a title or banner. Nothing here sets
     * it back, so later sections and later updates pass false to showVideoTiles.
     */
    var removeViews = true
    /**
     * Parent of every banner auto-scroll coroutine, so one cancel in onDestroy stops them all.
     */
    private val bannerJob = Job()
    /**
     * Kept so onDestroy can remove the exact listener object from the same database node.
     */
    private var liveCampaignsValueListener: ValueEventListener? = null
    private var liveTabsValueListener: ValueEventListener? = null

    override fun onDestroy() {
        bannerJob.cancel()
        // The campaign listeners added in onCreate stop with the page.
        liveCampaignsValueListener?.let { CointechSdk.baseDb?.child("live_campaigns")?.child(CointechSdk.userID)?.removeEventListener(it) }
        liveTabsValueListener?.let { CointechSdk.baseDb?.child("live_tabs")?.child(CointechSdk.userID)?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Turns the campaign list into sections. It keeps visible store_screen entries of type
     * section, sorts them by itemPosition and fills one layout per section. It can run many times,
     * once per Firebase update or backend reply.
     */
    private val liveCampaignsListener: DataListener<BaseCampaignChannel> = object : DataListener<BaseCampaignChannel> {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onSuccess(campaignChannelList: List<BaseCampaignChannel>) {
            try {
                val sectionDataList = campaignChannelList.filter {
                    it.screen == "store_screen" && it.visible == true && it.campaignType == "section"
                }.sortedBy { it.itemPosition }
                // Every layout is emptied even when fewer sections arrive, so a section that
                // disappears leaves its layout blank. With zero sections the height step below
                // asks for index -1, which throws into the catch after this clearing.
                noOfSections.forEach { it.removeAllViews() }
                // Runs before any section is filled; a fourth visible section overruns the three
                // layouts in the loop and ends it through the catch below.
                setSectionHeight(sectionDataList.size)
                for (i in sectionDataList.indices) {
                    // A non-empty title becomes a TextView rendered from HTML at the top of its
                    // section, with a 25 px top margin.
                    if (sectionDataList[i].title.toString().isNotEmpty()) {
                        removeViews = false
                        val textView = TextView(this@StorePage).apply {
                            text = ViewUtils.fromHtml(this@StorePage.resources, sectionDataList[i].title.toString())
                            setTextColor(this@StorePage.resources.getColor(R.color.black))
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 25, 0, 0)
                            }
                        }
                        noOfSections[i].addView(textView)
                    }

                    //strip banner
                    val bannerList = sectionDataList[i].tileData!!.filter {
                        // tileData and each banner's visible flag are forced non-null, so a null
                        // there throws and the catch ends the remaining sections. Only scrolling
                        // banners placed at the top go to the strip.
                        it.campaignType == "scrolling_banner" && it.mainPosition == "top" && it.visible!!
                    }.sortedBy { it.itemPosition }
                    if (bannerList.isNotEmpty()) {
                        removeViews = false
                        addScrollingBanners(this@StorePage, noOfSections[i], bannerList)
                    }
                    //video tiles
                    CointechSdk.showVideoTiles(
                        this@StorePage,
                        noOfSections[i],
                        sectionDataList[i].tileData!!,
                        removeViews = removeViews
                    )

                    // Loads the section image as a bitmap and sets it as the section's background
                    // when ready. Each loop pass captures its own i, so the image lands on its own
                    // section even when loads finish out of order.
                    Glide.with(this@StorePage).asBitmap().load(sectionDataList[i].imageUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val drawable: Drawable =
                                    BitmapDrawable(resource)
                                noOfSections[i].setBackgroundDrawable(drawable)
                            }

                            override fun onLoadCleared( placeholder: Drawable?) {}

                        })
                }
            } catch (e: Exception) {
                // A failure stops filling the remaining sections but keeps the views already
                // added.
                e.printStackTrace()
            }
        }

        override fun onError(message: String) {
            Log.e("Firebase error occurred", message)
        }
    }


    /**
     * Builds a horizontal banner strip for one section, sends item clicks to
     * cointechSdkHandleCampaignType, submits the banners in itemPosition order and starts auto
     * scrolling, then appends the strip to the given layout. context must be a FragmentActivity
     * because of the cast in the click handler; StorePage passes itself.
     */
    private fun addScrollingBanners(
        context: Context,
        linearLayout: LinearLayout,
        list: List<BaseCampaignChannel>
    ) {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scrollingBannerLayout = LayoutScrollingBannerSdkBinding.inflate(layoutInflater)

        // For scroll times null, 0, 3000, 5000 the strip advances every 3000 ms; if they are all
        // null or zero it uses this 2000 ms default.
        val scrollTimeDelay = 2000L
        // The first banner with a positive scroll time sets the pace for the whole strip;
        // otherwise it is 2000 ms. A null scroll time is skipped.
        val scrollingInterval =
            list.firstOrNull { item -> item.scrollTime?.let { it > 0 } == true }?.scrollTime?.toLong() ?: scrollTimeDelay

        scrollingBannerLayout.scrollingRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        scrollingBannerLayout.scrollingRecyclerview.adapter = ScrollingItemAdapter {
            cointechSdkHandleCampaignType(context as FragmentActivity, context, it)
        }
        scrollingBannerLayout.indicator.attachToRecyclerView(scrollingBannerLayout.scrollingRecyclerview)

        (scrollingBannerLayout.scrollingRecyclerview.adapter as ScrollingItemAdapter).submitList(list.sortedBy { it.itemPosition })
        // This scope is cancelled when the activity is destroyed, which stops auto scrolling.
        CoroutineScope(Dispatchers.Main + bannerJob).launch {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // The Main dispatcher in the scope keeps the scrolling on the UI thread, where
            // RecyclerView must be touched.
            autoScrollBannerList(
                scrollingBannerLayout.scrollingRecyclerview,
                scrollingInterval,
            )
        }

        linearLayout.addView(scrollingBannerLayout.root)
    }

    /**
     * Attaches both Firebase listeners under CointechSdk.userID and arms a fallback timer for
     * each. baseDb must be set before the page opens, since the !! throws in onCreate otherwise.
     */
    private fun getFirebaseDB() {
        //live campaigns
        var isDataReceived = false
        val liveCampaignsDatabase =
            CointechSdk.baseDb?.child("live_campaigns")?.child(CointechSdk.userID)!!
        // The flag is set on any callback, even an error or an empty node, so the fallback fires
        // only when Firebase has not called back at all. Entries that do not map to
        // BaseCampaignChannel are dropped. A missing node goes to onError with the error message,
        // which reads "null" when there is no error.
        liveCampaignsValueListener = liveCampaignsDatabase.addValueListener { dataSnapshot, error ->
                isDataReceived = true
                if (dataSnapshot?.value != null) {
                    val campaignList = ArrayList<BaseCampaignChannel>()
                    for (snapshot in dataSnapshot.children) {
                        val campaign = snapshot.getValue(BaseCampaignChannel::class.java)
                        campaign?.let { campaignList.add(it) }
                    }
                    liveCampaignsListener?.onSuccess(campaignList)
                } else {
                    liveCampaignsListener?.onError(error?.message.toString())
                }
            }
        // Fall back to the backend API when Firebase has not answered within the delay
        CoroutineScope(Dispatchers.Main).launch {
            // The timer and the Firebase callback both run on the main thread, so the flag check
            // sees any callback that arrived during the delay.
            delay(CointechSdk.delayValue)
            if (!isDataReceived) {
                // The node path picks the backend call. For live_campaigns only the second branch
                // matches, passing liveCampaignsListener as the first listener argument; for
                // live_tabs below, only the first branch matches, passing the listener second.
                var data = liveCampaignsDatabase.path.toString()
                if (data.contains("live_tabs", ignoreCase = true)) {
                    val newApiUrl =
                        "${NetworkURL.firebaseBESyncUrl}${CointechSdk.userID}"
                    ExecuteApiCall.getCampaignsDataFromBE(
                        newApiUrl,
                        null,
                        liveCampaignsListener
                    )
                }
                data = liveCampaignsDatabase.path.toString()
                if (data.contains("live_campaigns", ignoreCase = true)) {
                    val newApiUrl =
                        "${NetworkURL.firebaseBESyncUrl}${CointechSdk.userID}"
                    ExecuteApiCall.getCampaignsDataFromBE(
                        newApiUrl,
                        liveCampaignsListener,
                        null
                    )
                }
            }
        }

        //live tabs
        var isTabsDataReceived = false
        val liveTabsDatabase =
            CointechSdk.baseDb?.child("live_tabs")?.child(CointechSdk.userID)!!
        // Same pattern as the campaigns node, with its own flag and timer so each source falls
        // back on its own.
        liveTabsValueListener = liveTabsDatabase.addValueListener { dataSnapshot, error ->
                isTabsDataReceived = true
                if (dataSnapshot?.value != null) {
                    val campaignList = ArrayList<BaseCampaignChannel>()
                    for (snapshot in dataSnapshot.children) {
                        val campaign = snapshot.getValue(BaseCampaignChannel::class.java)
                        campaign?.let { campaignList.add(it) }
                    }
                    liveTabsListener?.onSuccess(campaignList)
                } else {
                    liveTabsListener?.onError(error?.message.toString())
                }
            }
        CoroutineScope(Dispatchers.Main).launch {
            delay(CointechSdk.delayValue)
            if (!isTabsDataReceived) {
                var data = liveTabsDatabase.path.toString()
                if (data.contains("live_tabs", ignoreCase = true)) {
                    val newApiUrl =
                        "${NetworkURL.firebaseBESyncUrl}${CointechSdk.userID}"
                    ExecuteApiCall.getCampaignsDataFromBE(
                        newApiUrl,
                        null,
                        liveTabsListener
                    )
                }
                data = liveTabsDatabase.path.toString()
                if (data.contains("live_campaigns", ignoreCase = true)) {
                    val newApiUrl =
                        "${NetworkURL.firebaseBESyncUrl}${CointechSdk.userID}"
                    ExecuteApiCall.getCampaignsDataFromBE(
                        newApiUrl,
                        liveTabsListener,
                        null
                    )
                }
            }
        }
    }


    /**
     * Routes tab data to the two overlays: visible store_screen entries of type fab_dialog go to
     * the floating view, and those of type in_app_dialog go to the in-app dialog. Each update sets
     * both, so a list without one kind hides that overlay.
     */
    private val liveTabsListener = object : DataListener<BaseCampaignChannel> {
        override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
            Timber.d("liveCampValueEventListener onDataChange: $snapshot")
            val fabCampList = snapshot.filter {
                it.visible == true && it.screen == "store_screen" && it.campaignType == "fab_dialog"
            }
            setFloatingCampaign(fabCampList)
            val inAppDialogList = snapshot.filter {
                it.visible == true && it.screen == "store_screen" && it.campaignType == "in_app_dialog"
            }
            setInAppDialog(inAppDialogList)
        }

        override fun onError(message: String) {
            Timber.i(message)
        }
    }

    private fun setFloatingCampaign(fabCampList: List<BaseCampaignChannel>) {
        if (fabCampList.isNotEmpty()) {
            CointechSdk.fabDialog(this, binding.floatingView, fabCampList)
        } else {
            binding.floatingView.visibility = View.GONE
        }
    }

    /**
     * Hides both the dialog layout and its card when there is nothing to show, so no empty frame
     * stays on screen.
     */
    private fun setInAppDialog(inAppDialogList: List<BaseCampaignChannel>) {
        if (inAppDialogList.isEmpty()) {
            binding.layoutInAppDialog.visibility = View.GONE
            binding.cardInAppDialog.visibility = View.GONE
        } else {
            CointechSdk.inAppDialog(
                this,
                binding.layoutInAppDialog,
                binding.cardInAppDialog,
                inAppDialogList,
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come before getFirebaseDB, since either listener can reach binding views or
        // section layouts once data arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_page_sdk)
        val sectionList =
            arrayOf(binding.section1, binding.section2, binding.section3)
        noOfSections = sectionList.asList()

        getFirebaseDB()

    }

    /**
     * Stretches the last filled section to MATCH_PARENT, capping the index at the layouts
     * available. For 2 sections index 1 (section2) stretches; for 5 sections index 2 (section3).
     * The parameter shadows the property, so the list is reached through this@StorePage.
     */
    private fun setSectionHeight(noOfSections: Int) {
        val section = minOf(noOfSections, this@StorePage.noOfSections.size).minus(1)
        this@StorePage.noOfSections[section].layoutParams.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

}
