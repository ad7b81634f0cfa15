package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.map

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import alerts.OverSpeedingModel
import app.databinding.FragmentListBinding
import com.caltalio.krishe.rental.features.security.ui.LocationMapActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.krishe.rentalpartner.R

/**
 * Shows over-speed alerts ("over_speed_list") on the map with the list below it; the alert at
 * "list_index" is selected first, and tapping a list row or a marker selects another.
 */
class OverSpeedingMapActivity : LocationMapActivity() {

    private lateinit var binding: FragmentListBinding
    private var overSpeedList: List<OverSpeedingModel> = emptyList()
    private var selectedIndex = 0
    private val markers = ArrayList<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_speeding_map)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("over_speed_list") as? ArrayList<OverSpeedingModel>
        if (list.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_LONG).show()
            finish()
            return
        }
        overSpeedList = list
        // The index is the model's id, which the list screens set to its place in the list.
        selectedIndex = intent.getIntExtra("list_index", 0).coerceIn(0, overSpeedList.size - 1)

        title = getString(R.string.speed_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = OverSpeedingAdapter { item -> select(overSpeedList.indexOf(item)) }
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        adapter.differ.submitList(overSpeedList)
    }

    private fun select(index: Int) {
        if (index < 0) return
        selectedIndex = index
        val item = overSpeedList[index]
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(item.latitude, item.longitude)))
        markers.getOrNull(index)?.showInfoWindow()
        binding.rcv.smoothScrollToPosition(index)
    }

    override fun getMapFragmentId(): Int = R.id.map

    override fun getInitialPosition(): LatLng {
        val item = overSpeedList[selectedIndex]
        return LatLng(item.latitude, item.longitude)
    }

    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
        markers.clear()
        overSpeedList.forEachIndexed { index, item ->
            googleMap.addMarker(
                MarkerOptions().position(LatLng(item.latitude, item.longitude))
                    .title(getString(R.string.over_speed_value, item.speed))
            )?.let { marker ->
                marker.tag = index
                markers.add(marker)
            }
        }
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? Int)?.let { select(it) }
            false
        }
        select(selectedIndex)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
