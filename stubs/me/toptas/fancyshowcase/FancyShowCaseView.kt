// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): a plain overlay view over the activity (custom layout,
// focus target kept, no cut-out drawing), not the real library. showOnce ids are kept in the same preference file.
package me.toptas.fancyshowcase

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

enum class FocusShape { CIRCLE, ROUNDED_RECTANGLE, CUSTOM }

class FancyShowCaseView private constructor(private val activity: Activity, private val props: Builder) : FrameLayout(activity) {

    /** The view the showcase points at (null: none). */
    val focusedView: View? get() = props.focusView
    val focusShape: FocusShape get() = props.shape
    val showCaseId: String? get() = props.id

    init {
        tag = CONTAINER_TAG
        setBackgroundColor(props.backgroundColor)
        isClickable = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Adds the overlay to the activity, unless a showOnce id was shown before (then the listener hears onSkipped). */
    fun show() {
        val id = props.id
        if (id != null && isShownBefore(activity, id)) {
            props.dismissListener?.onSkipped(id)
            return
        }
        val root = rootOf(activity) ?: return
        if (parent != null) return
        removeAllViews()
        if (props.customLayout != 0) {
            val view = LayoutInflater.from(activity).inflate(props.customLayout, this, false)
            addView(view)
            props.inflateListener?.onViewInflated(view)
        } else if (props.title != null) {
            addView(TextView(activity).apply {
                text = props.title
                setTextColor(Color.WHITE)
            })
        }
        if (props.closeOnTouch) setOnClickListener { hide() }
        root.addView(this)
        if (id != null) markShown(activity, id)
    }

    /** Removes the overlay; the listener hears onDismiss. */
    fun hide() {
        val p = parent as? ViewGroup ?: return
        p.removeView(this)
        props.dismissListener?.onDismiss(props.id)
    }

    /** Removes the overlay without telling the listener. */
    fun removeView() {
        (parent as? ViewGroup)?.removeView(this)
    }

    class Builder(private val activity: Activity) {
        internal var title: CharSequence? = null
        internal var customLayout = 0
        internal var inflateListener: OnViewInflateListener? = null
        internal var focusView: View? = null
        internal var shape = FocusShape.CIRCLE
        internal var circleRadiusFactor = 1.0
        internal var borderColor = 0
        internal var borderSize = 0
        internal var closeOnTouch = true
        internal var id: String? = null
        internal var dismissListener: DismissListener? = null
        internal var backgroundColor = Color.parseColor("#CC000000")
        internal var focusAnimation = true

        fun title(title: CharSequence?) = apply { this.title = title }
        fun customView(layoutResource: Int, listener: OnViewInflateListener?) = apply { customLayout = layoutResource; inflateListener = listener }
        fun focusOn(view: View?) = apply { focusView = view }
        fun focusShape(shape: FocusShape) = apply { this.shape = shape }
        fun focusCircleRadiusFactor(factor: Double) = apply { circleRadiusFactor = factor }
        fun focusBorderColor(color: Int) = apply { borderColor = color }
        fun focusBorderSize(size: Int) = apply { borderSize = size }
        fun closeOnTouch(close: Boolean) = apply { closeOnTouch = close }
        fun showOnce(id: String) = apply { this.id = id }
        fun dismissListener(listener: DismissListener?) = apply { dismissListener = listener }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun disableFocusAnimation() = apply { focusAnimation = false }
        fun build(): FancyShowCaseView = FancyShowCaseView(activity, this)
    }

    companion object {
        const val CONTAINER_TAG = "ShowCaseViewTag"
        private const val PREF_NAME = "PrefShowCaseView"

        private fun rootOf(activity: Activity): ViewGroup? {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
            return (content.parent?.parent as? ViewGroup) ?: content
        }

        @JvmStatic
        fun isShownBefore(context: Context, id: String): Boolean =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(id, false)

        private fun markShown(context: Context, id: String) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply()
        }

        @JvmStatic
        fun resetShowOnce(context: Context, id: String) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(id).apply()
        }

        @JvmStatic
        fun resetAllShowOnce(context: Context) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply()
        }

        @JvmStatic
        fun isVisible(activity: Activity): Boolean = rootOf(activity)?.findViewWithTag<View>(CONTAINER_TAG) != null

        @JvmStatic
        fun hideCurrent(activity: Activity) {
            (rootOf(activity)?.findViewWithTag<View>(CONTAINER_TAG) as? FancyShowCaseView)?.hide()
        }
    }
}
