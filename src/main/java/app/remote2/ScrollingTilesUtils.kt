/*
 * Builds and refreshes horizontally scrolling campaign banners inside one of three screen layouts,
 * chosen by the binding's type. addScrollingBanner splits the items by mainPosition into "top" and
 * "bottom" lists, each sorted by itemPosition, and passes each list to refreshBanner.
 * refreshBanner looks for a RecyclerView tagged with that position: if one already shows items it
 * only submits the new list, otherwise buildBannerLayout creates the RecyclerView, a row of
 * indicator circles and a NestedScrollableHost wrapper and anchors them with a ConstraintSet. Only
 * after that does it set the adapter on the main thread and start startAutoScroll; item clicks go
 * through createClickHandler.
 */
package app.remote2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.databinding.AccountingMainBinding
import app.databinding.ActivityRentalHomeBinding
import databinding.RealtimeBinding

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.krishe.rental.customviews.NestedScrollableHost
import com.krishe.rentalpartner.R

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only companion functions and keeps no instance state.
 */
class ScrollingTilesUtils {
    companion object {
        /**
         * Can be called again with new data: a banner that already shows items is updated in place
         * rather than rebuilt. Items whose mainPosition is neither "top" nor "bottom" are dropped.
         * withPadding is only passed on to the adapter setup in buildBannerLayout.
         */
        fun addScrollingBanner(
                binding: ViewBinding,
                scrollingItemList: List<BaseCampaignChannel>,
                context: Context,
                activity: FragmentActivity,
                withPadding: Boolean = false
        ) {
            // Example: top items with itemPosition 3, 1, 2 are shown in the order 1, 2, 3.
            val topScrollList = scrollingItemList.filter { it.mainPosition == "top" }
                    .sortedBy { it.itemPosition }
            val bottomScrollList =
                    scrollingItemList.filter { it.mainPosition == "bottom" }
                            .sortedBy { it.itemPosition }
            // Default period in milliseconds. startAutoScroll keeps exactly 2000 as is and
            // multiplies any other value by 1000, so a value taken from an item is treated as
            // seconds.
            var scrollTime: Long = 2000
            for (item in scrollingItemList) {
                // An item with a null scrollTime is skipped. The first item with a positive value
                // sets the period for both the top and bottom banners.
                if (item.scrollTime != null && item.scrollTime!! > 0) {
                    scrollTime = item.scrollTime!!.toLong()
                    break
                }
            }

            // The top banner is handled before the bottom one, and each call finds or builds its
            // own view. An empty list builds nothing for that position, but an existing banner
            // with items is given the empty list.
            refreshBanner(
                    binding,
                    context,
                    "top",
                    topScrollList,
                    activity,
                    scrollTime,
                    withPadding
            )
            refreshBanner(
                    binding,
                    context,
                    "bottom",
                    bottomScrollList,
                    activity,
                    scrollTime,
                    withPadding
            )
        }

        /**
         * The lookup uses the position string as a view tag, the same tag buildBannerLayout sets
         * on the RecyclerView. A found banner is reused only when it has an adapter holding at
         * least one item; its adapter, cast to ScrollingItemAdapter, then gets the new list and
         * nothing is laid out again. Otherwise a new layout is built, but only when the list has
         * items.
         */
        private fun refreshBanner(
                binding: ViewBinding,
                context: Context,
                position: String,
                list: List<BaseCampaignChannel>,
                activity: FragmentActivity,
                scrollTime: Long,
                withPadding: Boolean
        ) {
            this.let {
                val recyclerViewBanner = binding.root.findViewWithTag<RecyclerView>(position)
                if (recyclerViewBanner != null && recyclerViewBanner.adapter != null && !(recyclerViewBanner.adapter?.itemCount == 0)) {
                    val adapter = recyclerViewBanner.adapter as ScrollingItemAdapter
                    adapter.submitList(list)
                } else if (list.isNotEmpty()) {
                    buildBannerLayout(
                            binding,
                            context,
                            position,
                            list,
                            activity,
                            scrollTime,
                            withPadding
                    )
                }
            }
        }

        /**
         * Creates the banner views for one position and inserts them into the screen's
         * ConstraintLayout. The when block picks, for each binding type, the campaign list view
         * that a top banner pushes down and the ConstraintLayout that receives the new views. The
         * views are added first and the ConstraintSet is applied afterwards, because the
         * constraints refer to generated ids of views already in the layout. Adapter setup and the
         * start of auto-scroll run later, in coroutines on the main dispatcher.
         */
        private fun buildBannerLayout(
                binding: ViewBinding,
                context: Context,
                position: String,
                list: List<BaseCampaignChannel>,
                activity: FragmentActivity,
                scrollTime: Long,
                withPadding: Boolean
        ) {
            val constraintSet = ConstraintSet()
            lateinit var rvCampaigns: ViewGroup
            lateinit var constraintLayout: ConstraintLayout
            when (binding) {
                is ActivityRentalHomeBinding -> {
                    rvCampaigns = binding.rvCampaigns
                    constraintLayout = binding.container
                }

                is AccountingMainBinding -> {
                    rvCampaigns = binding.rvCampaigns
                    constraintLayout = binding.container
                }

                is RealtimeBinding -> {
                    rvCampaigns = binding.rvCrops
                    constraintLayout = binding.rootLayout
                }

                else -> {
                    rvCampaigns = (binding as ActivityRentalHomeBinding).rvCampaigns
                    constraintLayout = binding.container
                }
            }

            // Cloning copies the current constraints of every child, so applyTo later keeps the
            // existing layout and only adds the new connections.
            constraintSet.clone(constraintLayout)

            val nestedScrollableHost: FrameLayout = NestedScrollableHost(context)
            val recyclerViewBanner = RecyclerView(context)

            // ConstraintSet addresses views by id, and views created in code have none until one
            // is assigned.
            nestedScrollableHost.id = View.generateViewId()
            recyclerViewBanner.id = View.generateViewId()
            // refreshBanner finds this view by its tag on later calls.
            recyclerViewBanner.tag = position

            val linearLayoutCircles = LinearLayout(context)
            linearLayoutCircles.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            val circleCountBottom = list.size
            // One circle per item, each tagged with its index. The scroll listener compares the
            // child index, not the tag, with the first visible position.
            for (i in 0 until circleCountBottom) {
                val imageCircle = ImageView(context)
                // These sizes are raw pixels, not dp, and so are the margins and paddings below.
                val params = ViewGroup.LayoutParams(30, 30)
                imageCircle.layoutParams = params
                imageCircle.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_baseline_border_circle_24)
                )
                imageCircle.tag = i
                linearLayoutCircles.addView(imageCircle)
            }

            linearLayoutCircles.id = View.generateViewId()

            val layoutParamsCircle = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutParamsCircle.setMargins(8, 12, 8, 8)
            linearLayoutCircles.layoutParams = layoutParamsCircle

            // A vertical stack with the RecyclerView on top and the circle row under it. The whole
            // stack is wrapped in NestedScrollableHost before it joins the ConstraintLayout.
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL

            linearLayout.addView(recyclerViewBanner)
            linearLayout.addView(linearLayoutCircles)

            nestedScrollableHost.addView(linearLayout)
            // The host is added here without constraints and only gets its position when the
            // cloned set is applied below.
            constraintLayout.addView(nestedScrollableHost)

            recyclerViewBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // findFirstVisibleItemPosition also returns a partly visible item, so during a
                    // swipe the highlight stays on the item that is leaving until it is fully
                    // gone. If no layout manager is set yet, the position is null and every circle
                    // loses its tint.
                    val firstVisiblePosition =
                            (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                    // Highlight the indicator circle of the first visible item
                    for (pos in 0 until linearLayoutCircles.childCount) {
                        val child = linearLayoutCircles.getChildAt(pos) as ImageView
                        if (pos == firstVisiblePosition) {
                            child.imageTintList =
                                    ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                    context,
                                                    R.color.quantum_orange_700
                                            )
                                    )
                        } else {
                            child.imageTintList = null
                        }
                    }
                }
            })

            // Bottom banners sit 8 pixels below a container of each screen. Top banners sit
            // directly under the header area, and the campaign list view is then re-anchored under
            // the banner so the list starts where the banner ends.
            if (position == "bottom") {
                if (binding is ActivityRentalHomeBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.bottomContainer.id,
                            ConstraintSet.BOTTOM,
                            8
                    )
                } else if (binding is AccountingMainBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.bottomContainer.id,
                            ConstraintSet.BOTTOM,
                            8
                    )
                } else if (binding is RealtimeBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.infoLayout.id,
                            ConstraintSet.BOTTOM,
                            8
                    )
                }
            } else if (position == "top") {
                if (binding is ActivityRentalHomeBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.headerInclude.root.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                    constraintSet.connect(
                            rvCampaigns.id,
                            ConstraintSet.TOP,
                            nestedScrollableHost.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                } else if (binding is AccountingMainBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.headerContainer.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                    constraintSet.connect(
                            rvCampaigns.id,
                            ConstraintSet.TOP,
                            nestedScrollableHost.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                } else if (binding is RealtimeBinding) {
                    constraintSet.connect(
                            nestedScrollableHost.id,
                            ConstraintSet.TOP,
                            binding.bottomBarLayout.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                    constraintSet.connect(
                            rvCampaigns.id,
                            ConstraintSet.TOP,
                            nestedScrollableHost.id,
                            ConstraintSet.BOTTOM,
                            0
                    )
                }
            }

            // For both positions, left and right are pinned to the parent edges.
            constraintSet.connect(
                    nestedScrollableHost.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    0
            )
            constraintSet.connect(
                    nestedScrollableHost.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    0
            )
            // Only the top edge is connected, so the height comes from the content and the top
            // anchor.
            constraintSet.constrainHeight(nestedScrollableHost.id, ConstraintSet.MATCH_CONSTRAINT)
            // binding.root.width is read at this moment in pixels. It is 0 before the root has
            // been measured, and 0 equals MATCH_CONSTRAINT, which lets the left and right
            // connections set the width.
            constraintSet.constrainWidth(nestedScrollableHost.id, binding.root.width)
            constraintSet.applyTo(constraintLayout)

            // The adapter is attached here, after applyTo, on the main dispatcher.
            // invokeOnCompletion starts auto-scroll only once this block has finished, so
            // startAutoScroll finds the adapter already set.
            CoroutineScope(Dispatchers.Main).launch {
                recyclerViewBanner.layoutManager =
                        LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                        )
                // Item clicks go to the handler from createClickHandler, bound to this context and
                // activity.
                recyclerViewBanner.adapter =
                        ScrollingItemAdapter(createClickHandler(context, activity))
                // clipToPadding false lets items scroll through the padding area. With the 70 px
                // end padding, the next item can show in that space at the right edge.
                recyclerViewBanner.clipToPadding = false

                if (withPadding) {
                    val startPadding = 10
                    val topPadding = 20
                    val endPadding = 70
                    val bottomPadding = 20
                    recyclerViewBanner.setPadding(
                            startPadding,
                            topPadding,
                            endPadding,
                            bottomPadding
                    )
                }

                val adapter = recyclerViewBanner.adapter as ScrollingItemAdapter
                adapter.submitList(list)
            }.invokeOnCompletion {
                CoroutineScope(Dispatchers.Main).launch {
                    val metrics = Resources.getSystem().displayMetrics
                    val screenWidth = metrics.widthPixels

                    startAutoScroll(recyclerViewBanner, scrollTime)
                }
            }
        }

        /**
         * Moves the banner forward one item on each tick and back to the first item once the last
         * one is fully shown. LinearSnapHelper makes each scroll settle on an item.
         */
        fun startAutoScroll(recyclerView: RecyclerView, scrollTime: Long) {
            var scrollAutoTime = scrollTime
            // Example: the default 2000 stays 2000 ms, while a scrollTime of 5 from an item
            // becomes 5000 ms.
            if (scrollAutoTime != 2000L) {
                scrollAutoTime *= 1000
            }
            LinearSnapHelper().attachToRecyclerView(recyclerView)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // The index of the last item, read once here. With 4 items this is 3.
            val itemCount = recyclerView.adapter!!.itemCount - 1

            // The Timer runs on its own thread and is cancelled while the view is detached from
            // the window. With an initial delay of 0, the first tick fires right away.
            var timer: Timer? = null
            // Each start creates a new Timer. timer is a captured local shared by startTimer and
            // the attach listener.
            fun startTimer() {
                timer = Timer()
                timer?.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // TimerTask.run executes on the timer thread, so the view work is
                                // posted to the UI thread.
                                recyclerView.post {
                                    // Example with 4 items (itemCount 3): when the last fully
                                    // visible item is 1, the list scrolls to 2; when it is 3, it
                                    // scrolls back to 0. If no item is fully visible the position
                                    // is -1, which is below itemCount, so the target is 0.
                                    if (layoutManager.findLastCompletelyVisibleItemPosition() < itemCount) {
                                        layoutManager.smoothScrollToPosition(
                                                recyclerView,
                                                RecyclerView.State(),
                                                layoutManager.findLastCompletelyVisibleItemPosition() + 1
                                        )
                                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == itemCount) {
                                        layoutManager.smoothScrollToPosition(
                                                recyclerView,
                                                RecyclerView.State(),
                                                0
                                        )
                                    }
                                }
                            }
                        },
                        0L,
                        scrollAutoTime
                )
            }
            startTimer()
            // Leaving the window stops the timer thread and clears the reference. Reattaching
            // starts a fresh timer, because a cancelled Timer cannot be scheduled again.
            recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (timer == null) {
                        startTimer()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }

        /**
         * Returns a lambda so the adapter can call it for each clicked item. Each call passes the
         * item, the activity, the context and a deep link listener from
         * AppConstants.createDeepLinkListener to cointechSdkHandleCampaignType.
         */
        fun createClickHandler(
                context: Context,
                activity: FragmentActivity
        ): (BaseCampaignChannel) -> Unit = { item ->
            cointechSdkHandleCampaignType(
                    activity,
                    context,
                    item,
                    AppConstants.createDeepLinkListener(context)
            )
        }
    }
}
