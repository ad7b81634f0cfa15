package app.remote2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import b1.c
import c1.d_2
import com.bumptech.glide.b_2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

/**
 * Glide wrappers that swallow and print load errors so a bad URL or context never crashes the
 * caller.
 */
object ImageLoader {
    @JvmStatic
    fun loadWithListener(imageView: ImageView, url: String, listener: a1.e_2<Drawable>) {
        try {
            b_2.u(imageView!!.context)
                    .n(url)
                    .m0(listener)
                    .z0(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadMarkerIcon(context: Context, marker: Marker, imgUrl: String) {
        try {
            b_2.u(context)
                    .c()
                    .G0(imgUrl)
                    .g(k0.j_2.a_4)
                    .v0(object : c<Bitmap>() {
                        // The marker may already be removed when the bitmap arrives, so setIcon is
                        // guarded separately.
                        override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
                            try {
                                val icon = BitmapDescriptorFactory.fromBitmap(resource)
                                marker.setIcon(icon)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        // The marker keeps its last icon; nothing is cleared here.
                        override fun onLoadCleared(drawable: Drawable?) {}
                    })
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadResource(imageView: ImageView, res: Int) {
        try {
            b_2.u(imageView!!.context)
                    .l(res)
                    .X(UtilityFunctions.createProgressDrawable(imageView.context))
                    .z0(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }

    fun loadUrl(imageView: ImageView, url: String?) {
        try {
            b_2.u(imageView!!.context)
                    .n(url)
                    .X(UtilityFunctions.createProgressDrawable(imageView.context))
                    .z0(imageView)
        } catch (_ex: Exception) {
            _ex.printStackTrace()
        }
    }
}
