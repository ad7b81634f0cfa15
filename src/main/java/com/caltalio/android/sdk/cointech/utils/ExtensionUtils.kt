/*
 * Gathers top-level extension and helper functions used by the SDK's views and data code:
 * visibility and margin changes, dp-to-pixel conversion, banner sizing, Glide and Lottie loading,
 * auto-scrolling banner lists and Firebase Realtime Database listeners that turn snapshots into
 * campaign lists. None of the functions keeps shared state at top level; state lives in closures,
 * such as the banner timer, or in the views and adapters passed in. Several helpers cast
 * layoutParams or layoutManager to a concrete type, so the caller must have placed the view in the
 * matching parent or set a LinearLayoutManager first. Banner loading reports an impression through
 * ExecuteApiCall once Glide delivers the image.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Values are in dp and are converted to whole pixels; a null side leaves that margin as it is, and
 * nothing changes if the current layout params do not carry margins.
 */
fun View.setMargin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        left?.let { lp.leftMargin = dpToPx(it) }
        top?.let { lp.topMargin = dpToPx(it) }
        right?.let { lp.rightMargin = dpToPx(it) }
        bottom?.let { lp.bottomMargin = dpToPx(it) }
    }
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * toInt truncates: 8 dp at density 2.0 gives 16 px, while 8.5 dp at density 1.5 gives 12.75 and so
 * 12 px.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
/**
 * Every key is read with getString, so a key holding a non-String value maps to null rather than
 * being skipped.
 */
fun Bundle.toMap(): Map<String, String?> {
    val map: MutableMap<String, String?> = HashMap()
    for (key in keySet()) {
        map[key] = getString(key)
    }
    return map
}

fun View.gone() {
    visibility = View.GONE
}
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
/**
 * The reified T lets the runtime type check work; when the params are some other type the block is
 * not run at all.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}
/**
 * Gson parses the receiver as a JSON array of the given array class, and asList wraps that array
 * as a fixed-size list.
 */
fun <T> String.toArray(clazz: Class<Array<T>>): List<T> {
    val arr = Gson().fromJson(this, clazz)
    return arr.asList()
}
/**
 * Delay is in milliseconds only when left at 2000; any other value is taken as seconds and
 * multiplied by 1000, so passing 3000 means 3,000,000 ms. The timer runs while the list is attached
 * to a window and is cancelled when it is detached.
 */
fun autoScrollBannerList(recyclerView: RecyclerView, delay:Long=2000L) {
    // any delay other than the default is given in seconds
    val timeDelay=if(delay!=2000L)delay*1000 else delay
    // Snapping settles the list on an item after each smooth scroll.
    LinearSnapHelper().attachToRecyclerView(recyclerView)
    // The cast throws unless the list uses a LinearLayoutManager.
    val lManager = recyclerView.layoutManager as LinearLayoutManager
    // The adapter must be set before this call; lastPosition is read once, so items added later
    // are not part of the wrap-around check.
    val lastPosition = recyclerView.adapter!!.itemCount - 1;

    // Shared by startTimer and the attach listener; null means no timer is running.
    var timer: Timer? = null
    fun startTimer() {
    timer = Timer()
    // Timer runs the task on its own background thread, first at once and then every timeDelay ms,
    // so the scroll is posted back to the UI thread.
    timer?.schedule(object : TimerTask() {
        override fun run() {
          recyclerView.post {

            // With 5 items (lastPosition 4) and item 2 the last fully visible, the list scrolls to
            // 3; once 4 is fully visible the next tick scrolls to 0. If no item is fully visible
            // the call returns -1, which is below lastPosition, so the target becomes 0.
            if (lManager.findLastCompletelyVisibleItemPosition() < lastPosition) {
                lManager.smoothScrollToPosition(
                    recyclerView,
                    RecyclerView.State(),
                    lManager.findLastCompletelyVisibleItemPosition() + 1
                )

            } else if (lManager.findLastCompletelyVisibleItemPosition() == lastPosition) {
                lManager.smoothScrollToPosition(
                    recyclerView,
                    RecyclerView.State(),
                   0
                )
            }
          }
        }
    }, 0, timeDelay);
    }
    // Detaching cancels the timer so it stops posting to a list that is off screen, and
    // reattaching starts a new one.
    recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (timer == null) startTimer()
        }

        override fun onViewDetachedFromWindow(v: View) {
            timer?.cancel()
            timer = null
        }
    })
    // The listener only reacts to later attach changes, so a list already on screen must start its
    // timer here.
    if (recyclerView.isAttachedToWindow) startTimer()
}

/**
 * Loops until the calling coroutine is cancelled, since delay is a suspension point that checks
 * for cancellation. Each pass scrolls right by distance pixels, or, once the end is reached,
 * rotates the adapter's list so scrolling can go on.
 */
suspend fun  autoScrollBannerListCircular(recyclerView: RecyclerView, distance: Int, scrollingItemAdapter: ScrollingItemAdapter, delay:Long=2000L){
    while (true){
        if (recyclerView.canScrollHorizontally(1)) {
            recyclerView.smoothScrollBy(distance, 0)
        } else {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemShownIndex =
                    layoutManager.findFirstVisibleItemPosition()
                // A value of -1 means no item is visible, so the rotation is skipped.
                if (itemShownIndex != -1) {
                    // rotate the list: the first visible item becomes the head, earlier items move to the end
                    val currentList = scrollingItemAdapter.currentList
                    // For [A,B,C,D,E] with the first visible index 3, previousItems is [A,B,C],
                    // currentItem is [D,E], and the submitted list is [D,E,A,B,C].
                    val previousItems = currentList.subList(0, itemShownIndex)
                    val currentItem =
                        currentList.subList(itemShownIndex, currentList.size)

                    val newList = currentItem + previousItems
                    scrollingItemAdapter.submitList(newList)
                }


        }
        // Follows the same rule as autoScrollBannerList: 2000 is milliseconds, any other value is
        // seconds.
        if(delay!=2000L)delay(delay*1000) else delay(delay)
    }
}

/**
 * Clicks the view in code only when the stored count for the campaign equals autoOpenCount and the
 * auto-popup flag for it is false; otherwise nothing happens.
 */
fun View.performAutoClick(campaignChannel: BaseCampaignChannel) {
    if (SdkPreferenceUtil.getCampaignCount(campaignChannel.campaignId) == campaignChannel.autoOpenCount && !SdkPreferenceUtil.getAutoPopupCampaignCount(
            campaignChannel.campaignId
        )
    )
        performClick()
}
fun TextView.addImage(
    atText: String,
    @DrawableRes imgSrc: Int,
    imgWidth: Int,
    imgHeight: Int
) {
    // atText must occur in the text, because indexOf returns -1 otherwise and setSpan rejects a
    // negative start.
    val ssb = SpannableStringBuilder(text)
    // A missing drawable leaves the text unchanged.
    val drawable = ContextCompat.getDrawable(context, imgSrc) ?: return
    drawable.mutate()
    // Bounds are in pixels and set the size the span draws at.
    drawable.setBounds(0, 0, imgWidth, imgHeight)
    val start = text.indexOf(atText)
    ssb.setSpan(
        VerticalImageSpan(drawable),
        start,
        start + atText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setText(ssb, TextView.BufferType.SPANNABLE)
}

/**
 * Adapts Firebase's two callbacks to one lambda in which one argument is null and the other is
 * not. The listener stays registered and fires on every change; the returned object is what the
 * caller passes to removeEventListener.
 */
fun DatabaseReference.addValueListener(valueListener: (dataSnapshot: DataSnapshot?, databaseError: DatabaseError?) -> Unit): ValueEventListener {
    return addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            valueListener(snapshot, null)
        }

        override fun onCancelled(error: DatabaseError) {
            valueListener(null, error)
        }
    })
}
/**
 * Reads the node's children as campaigns on every change; a missing or empty node, or a cancelled
 * read, goes to onError.
 */
fun DatabaseReference.addValueListener(listener: DataListener<BaseCampaignChannel>): ValueEventListener {
    return addValueListener { dataSnapshot, databaseError ->
        if (dataSnapshot != null && dataSnapshot.value != null) {
            // mapNotNull drops children whose value deserializes to null.
            listener.onSuccess(dataSnapshot.children.mapNotNull { it.getValue(BaseCampaignChannel::class.java) })
        } else {
            // For an empty node there is no error, so the message is null and toString passes the
            // text "null" to onError.
            listener.onError(databaseError?.message.toString())
        }
    }
}
/**
 * Unknown banner types keep the current height. The new LinearLayout.LayoutParams replace the old
 * ones, so margins and weight set before are dropped and the view must sit in a LinearLayout.
 */
fun ImageView.bannerSize(bannerType:String) {
    var bannerHeight=this.layoutParams.height
    when(bannerType){
        "small_banner"-> bannerHeight=ViewUtils.dpToPixel(context, 70f)
        "medium_banner"->bannerHeight=ViewUtils.dpToPixel(context, 130f)
        "large_banner"->bannerHeight=ViewUtils.dpToPixel(context, 194f)
    }
    layoutParams = LinearLayout.LayoutParams(layoutParams.width, bannerHeight)
}
/**
 * "H," makes ConstraintLayout derive the height from the width: "16:9" with a width of 320 px
 * gives a height of 180 px. The cast throws unless the parent is a ConstraintLayout.
 */
fun ImageView.setBannerRatio(bannerRatio: String) {
    val lytParam = layoutParams as ConstraintLayout.LayoutParams
    lytParam.dimensionRatio = "H,$bannerRatio"
    layoutParams = lytParam
}
/**
 * Shows the view before starting the animation; pause hides it and pauses.
 */
fun LottieAnimationView.play() {
    visible()
    playAnimation()
}
/**
 * Applies the same width-driven ratio rule as the ImageView version.
 */
fun VideoView.setBannerRatio(bannerRatio: String) {
    val lytParam = layoutParams as ConstraintLayout.LayoutParams
    lytParam.dimensionRatio = "H,$bannerRatio"
    layoutParams = lytParam
}
fun LottieAnimationView.pause() {
    gone()
    pauseAnimation()
}
/**
 * Applies the same width-driven ratio rule as the ImageView version.
 */
fun YouTubePlayerView.setBannerRatio(bannerRatio: String) {
    val lytParam = layoutParams as ConstraintLayout.LayoutParams
    lytParam.dimensionRatio = "H,$bannerRatio"
    layoutParams = lytParam
}
/**
 * Loads with a 180000 ms timeout and shows ic_no_image on failure; skipCache defaults to true, so
 * the memory cache is bypassed while the source data is still kept on disk.
 */
fun ImageView.loadImage(
    img_url: Any?,
    placeholder: Drawable? = null,
    listener: RequestListener<Drawable>? = null,
    skipCache: Boolean = true,
) {
    // Glide.with throws IllegalArgumentException for a context whose activity is already
    // destroyed; the exception is swallowed so no load starts.
    try {
        Glide.with(context).load(img_url)
            .timeout(180000)
            .placeholder(placeholder)
            .error(R.drawable.ic_no_image)
            .addListener(listener)
            .skipMemoryCache(skipCache)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(this)
    } catch (e: IllegalArgumentException) {

    }
}
/**
 * Sends an impression each time Glide delivers the image, including from the disk cache. Returning
 * false lets Glide still set the image and lets the caller's listener, added after it, run too;
 * any exception stops the load and no impression is sent.
 */
fun ImageView.loadBanner(
    url: String,
    placeholder: Drawable? = null,
    listener: RequestListener<Drawable>? = null,
    campaignChannel: BaseCampaignChannel
) {
    try {
        Glide.with(context).load(url)
            .placeholder(placeholder)
            .timeout(180000)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    ExecuteApiCall.sendCampaignImpressions(campaignChannel)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {

                    return false
                }

            })
            .addListener(listener)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(this)
    } catch (e: Exception) {

    }
}
fun ImageView.loadAsset(
    url: String?,
    transitionOptions:TransitionOptions<*, in Drawable>?=null,
    onGifReady: ((GifDrawable) -> Unit)? = null,
    onAnimationFinished: (() -> Unit)? = null,
    onDrawableReady: ((Drawable?) -> Unit)? = null,
    onFailed: ((GlideException?) -> Unit)? = null,
) {
    // Glide.with(this) ties the request to the view, so it is cleared if the view is reused for
    // another load.
    var glide = Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // An animated GIF goes to onGifReady, and onAnimationFinished fires when its
                // animation ends; any other drawable goes to onDrawableReady.
                if (resource is GifDrawable) {
                    onGifReady?.invoke(resource)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            onAnimationFinished?.invoke()
                        }
                    })
                } else {
                    onDrawableReady?.invoke(resource)
                }
                // Returning false lets Glide still put the resource into the view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailed?.invoke(e)

                return false
            }

        })
    // The transition is applied only when one is given.
    transitionOptions?.let {
        glide=  glide.transition(it)
    }
        glide.into(this)
}
/**
 * True when at least one element is an instance of klass or of a subclass.
 */
fun <R> Iterable<*>.containsInstanceOf(klass: Class<R>): Boolean =
    this.filterIsInstance(klass).isNotEmpty()
/**
 * Only resolves the color resource to an ARGB int; nothing is set on any view.
 */
@ColorInt
fun Context.setColor(@ColorRes color: Int) = ContextCompat.getColor(this, color)
// falls back to 0 when no element is an instance of klass
fun <R> Iterable<*>.indexOfInstance(klass: Class<R>): Int =
    indexOfFirst { klass.isInstance(it) }.coerceAtLeast(0)

/**
 * Reads a static int field by name through reflection, such as a resource id on a generated R
 * class; the argument to getInt is ignored for a static field. Any failure, such as an unknown
 * name, prints the stack trace and returns -1.
 */
inline fun <reified T : Class<*>> T.getId(resourceName: String): Int {
    return try {
        val field = getDeclaredField(resourceName)
        field.getInt(field)
    } catch (e: Exception) {
        e.printStackTrace()
        return -1
    }
}
/**
 * Puts the icon on the left at its intrinsic size and clears the other three compound drawables.
 */
fun TextView.setLeftDrawable(@DrawableRes icon: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, icon),
        null, null, null
    )
}
/**
 * Checks connectivity through NetworkUtils first. When connected, execute runs in a new
 * GlobalScope coroutine, so apiCall returns without waiting and cancelling the caller does not
 * cancel the call; exceptions from execute go to onException on that coroutine's thread.
 */
suspend fun apiCall(
    execute: suspend () -> Unit,
    onNoInternet: () -> Unit,
    onException: (e: Exception) -> Unit,
) {
    NetworkUtils.isInternetAvailable { isConnected ->
        if (isConnected) {
            GlobalScope.launch {
                try {
                    execute()
                } catch (e: Exception) {
                    onException(e)
                }
            }
        } else
            onNoInternet()
    }
}
