/*
 * Receives a bitmap loaded by Glide and passes it, as a map marker BitmapDescriptor, to
 * RealtimeActivity's companion setter; clearing does nothing, so the last icon stays set.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MarkerIconTarget : CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

        RealtimeActivity.Companion.setMarkerIcon(BitmapDescriptorFactory.fromBitmap(resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
