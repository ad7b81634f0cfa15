/*
 * Reacts to the outcome of a polygon split on the trips activity's map. On success, or when the
 * split limit is hit, it stores the selected marker's position in drawnPoints, clears the
 * selection fields, hides splitInfo and calls resetSelection after 200 ms. Success also resubmits
 * the polygons to splitAdapter. Invalid or too-small splits show a toast and remove the first
 * event marker; errors only show a toast.
 */
package com.caltalio.krishe.rental.features.trips.ui

import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.caltalio.android.sdk.cointech.utils.gone
import com.google.android.gms.maps.model.Marker
import com.krishe.rentalpartner.R

internal fun TripsActivity.handleSplitResult(result: SplitPolygon.SplitResult) {
        when (result) {
            SplitPolygon.SplitResult.SUCCESS -> {
                // The list is taken from splitPolygon, so the adapter reflects its current
                // polygons.
                splitAdapter.submitList(splitPolygon.getPolygons())
                if (splitPolygon.isLimitReached) {
                    splitInfo?.gone()
                }
                Log.e("split3", "")
                selectedLatLng = null
                currentLatLng = null
                // The position is read before selectedMarker is cleared on the next line; a null
                // marker adds a null entry.
                drawnPoints.add(selectedMarker?.position)
                selectedMarker = null
                selectedPolygon = null
                splitInfo?.gone()
                // Handler() binds to the current thread's looper; resetSelection runs 200 ms
                // later.
                Handler().postDelayed({
                    resetSelection()
                }, 200)
                Log.e("split4", "")
            }

            SplitPolygon.SplitResult.INVALID_SPLIT -> {
                Toast.makeText(this, getString(R.string.not_a_valid_farm), Toast.LENGTH_LONG).show()
                // Only the first event marker is removed; with an empty list, currentLatLng and
                // selectedPolygon stay set.
                eventMarkers.firstOrNull()?.let {
                    it.remove()
                    currentLatLng = null
                    selectedPolygon = null
                }
            }

            SplitPolygon.SplitResult.SPLIT_TOO_SMALL -> {
                Toast.makeText(this, getString(R.string.split_too_small), Toast.LENGTH_LONG).show()
                eventMarkers.firstOrNull()?.let {
                    it.remove()
                    currentLatLng = null
                    selectedPolygon = null
                }
            }

            SplitPolygon.SplitResult.LIMIT_REACHED -> {
                Toast.makeText(
                    this,
                    getString(
                        R.string.split_limit,
                        splitPolygon.maxSplits
                    ),
                    Toast.LENGTH_LONG
                ).show()
                splitInfo?.gone()
                selectedLatLng = null
                currentLatLng = null
                drawnPoints.add(selectedMarker?.position)
                selectedMarker = null
                selectedPolygon = null
                splitInfo?.gone()
                Handler().postDelayed({
                    resetSelection()
                }, 200)
            }

            SplitPolygon.SplitResult.ERROR -> {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
