package listeners

import android.view.View

/**
 * Click callback of the app's list adapters: a row at a position, or the extra ("other") row.
 */
interface ImplementClickListener {
    fun onItemClick(view: View, position: Int)

    fun onOtherClicked(view: View) {}
}
