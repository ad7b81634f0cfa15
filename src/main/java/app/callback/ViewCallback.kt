/*
 * Callback that hands an Android View to its implementer through onViewClick.
 */
package app.callback

import android.view.View

interface ViewCallback {
    fun onViewClick(view: View)
}
