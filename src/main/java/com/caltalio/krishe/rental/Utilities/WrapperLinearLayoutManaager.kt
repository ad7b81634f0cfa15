package com.caltalio.krishe.rental.Utilities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" error when the list
 * changes while a layout pass runs (the list is laid out again on the next pass).
 */
class WrapperLinearLayoutManaager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error(e, "RecyclerView inconsistency")
        }
    }
}
