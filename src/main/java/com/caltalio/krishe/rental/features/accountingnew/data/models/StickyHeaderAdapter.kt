/*
 * Contract for RecyclerView adapters that supply sticky headers: a header id for each position,
 * plus creating and binding header holders of type T.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface StickyHeaderAdapter<T: RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): T
    fun onBindHeaderViewHolder(holder: T, headerPosition: Int, headerId: Long)
}
