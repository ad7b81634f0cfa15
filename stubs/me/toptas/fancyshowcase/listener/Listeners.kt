// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): a plain overlay view, not the real library.
package me.toptas.fancyshowcase.listener

import android.view.View

interface DismissListener {
    /** The showcase was hidden. */
    fun onDismiss(id: String?)

    /** show() did nothing because a showOnce showcase was already shown. */
    fun onSkipped(id: String?)
}

interface OnViewInflateListener {
    fun onViewInflated(view: View)
}
