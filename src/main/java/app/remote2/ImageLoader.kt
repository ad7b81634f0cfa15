/*
 * Wraps Glide requests that put remote or resource images into ImageViews, and turns a remote
 * image into a Google Maps marker icon. Each method builds one Glide request inside a try block.
 * Any exception thrown while the request is set up is caught, and its stack trace is printed
 * instead of being rethrown. The URL and resource loaders show a progress drawable from
 * UtilityFunctions until the image arrives. loadWithListener instead hands the load outcome to the
 * caller's RequestListener.
 */
package app.remote2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

object ImageLoader {
    /** The loader itself, for callers that reach it as ImageLoader.instance. */
    @JvmStatic
    val instance: ImageLoader
        get() = this

    /**
     * JvmStatic lets Java callers reach this without INSTANCE. The listener receives Glide's
     * success and failure callbacks for this one request only.
     */
    @JvmStatic
    fun loadWithListener(imageView: ImageView, url: String, listener: RequestListener<Drawable>) {
        try {
            Glide.with(imageView!!.context)
                    .load(url)
                    .listener(listener)
                    .into(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadMarkerIcon(context: Context, marker: Marker, imgUrl: String) {
        try {
            // The image is loaded as a Bitmap because BitmapDescriptorFactory needs one.
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
            // the same icon URL can be reloaded from disk.
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            try {
                                val icon = BitmapDescriptorFactory.fromBitmap(resource)
                                marker.setIcon(icon)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        // Left empty because the marker keeps whatever icon was last set on it.
                        override fun onLoadCleared(drawable: Drawable?) {}
                    })
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadResource(imageView: ImageView, res: Int) {
        try {
            Glide.with(imageView!!.context)
                    .load(res)
                    .placeholder(UtilityFunctions.createProgressDrawable(imageView.context))
                    .into(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadUrl(imageView: ImageView, url: String?) {
        try {
            Glide.with(imageView!!.context)
                    .load(url)
                    .placeholder(UtilityFunctions.createProgressDrawable(imageView.context))
                    .into(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }
}
