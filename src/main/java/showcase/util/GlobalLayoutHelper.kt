package showcase.util

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

/**
 * A helper function to provide backward compatibility. Executes given function
 * when the view layout is finalized.
 *
 * @param view      View which layout will be observed
 * @param onLayout  Function will be invoked when the layout is over
 */
internal fun addGlobalLayoutListener(view: View, onLayout: () -> Unit) {
    // A global layout fires many times, so the listener removes itself first, which makes onLayout
    // run only once.
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Before Jelly Bean only the old, deprecated removal method exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                view.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            else
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            onLayout()
        }
    })
}
