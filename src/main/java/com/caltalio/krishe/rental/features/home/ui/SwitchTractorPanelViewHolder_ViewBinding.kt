/*
 * Binds the four view fields of SwitchTractorPanelViewHolder from the row view and clears them
 * again on unbind. The constructor looks up each view by id with findRequiredViewAsType, which
 * throws if a view is absent or of another type. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.airbnb.lottie.LottieAnimationView
import com.krishe.rentalpartner.R

// ButterKnife finds this binding by the view holder's binary class name
class `SwitchTractorPanelAdapter$SwitchTractorPanelViewHolder_ViewBinding` @UiThread constructor(target: SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder, source: View) : Unbinder {
    /**
     * Kept only until unbind, which nulls it to mark the bindings as cleared.
     */
    private var target: SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder?
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tractorModelImage = null
        target.tractorName = null
        target.tractorMakeModel = null
        target.checkedDone = null
    }

    init {
        this.target = target
        target.tractorModelImage = Utils.findRequiredViewAsType(source, R.id.tractor_model_image, "field 'tractorModelImage'", ImageView::class.java)
        target.tractorName = Utils.findRequiredViewAsType(source, R.id.tractor_name, "field 'tractorName'", TextView::class.java)
        target.tractorMakeModel = Utils.findRequiredViewAsType(source, R.id.tractor_make_model, "field 'tractorMakeModel'", TextView::class.java)
        target.checkedDone = Utils.findRequiredViewAsType(source, R.id.checked_done, "field 'checkedDone'", LottieAnimationView::class.java)
    }
}
