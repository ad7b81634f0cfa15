/*
 * Grid span sizes: positions 0 to 2 take 2 spans, later positions take 3.
 */
package com.caltalio.krishe.rental.features.trips.ui

import androidx.recyclerview.widget.GridLayoutManager

class SpanLookup internal constructor() : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = if (position > 2) 3 else 2
    }
