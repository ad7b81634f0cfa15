/*
 * Reaches two levels above the activity's content frame and looks up an attached FancyShowCaseView
 * there by its "ShowCaseViewTag" tag.
 */
package showcase.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import me.toptas.fancyshowcase.FancyShowCaseView

fun getAttachedShowCase(activity: Activity): FancyShowCaseView? {
    return getRootView(activity).findViewWithTag("ShowCaseViewTag")
}

fun getRootView(activity: Activity): ViewGroup {
    val androidContent = activity.findViewById<View>(android.R.id.content) as ViewGroup
    return androidContent.parent.parent as ViewGroup
}
