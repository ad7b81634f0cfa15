/*
 * Shows a device-tampered alert on a map screen built on LocationMapActivity. onCreate reads the
 * alert model from the "data" intent extra and binds it to the layout. initViews then fills in the
 * title, icon and formatted time, and wires the floating button to zoom the map. The map's
 * starting point comes from the model's coordinates.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.device_tampered

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import app.databinding.MapFragmentBinding
import app.remote2.AlertFormatter
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.features.security.domain.models.MapDataModel
import com.caltalio.krishe.rental.features.security.ui.LocationMapActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.krishe.rentalpartner.R

class DeviceTamperedActivity : LocationMapActivity() {

    private lateinit var binding: MapFragmentBinding
    private lateinit var mapDataModel: MapDataModel

    /**
     * Needs binding and mapDataModel to be assigned, so onCreate calls it only after the extra has
     * been read.
     */
    private fun initViews() {
        this.title = getString(R.string.device_tampered_alert)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ImageLoader.loadUrl(binding.cardDeviceTampered.iconImage, mapDataModel.iconUrl)
        binding.cardDeviceTampered.subtitleText.text = AlertFormatter.formatDayAndTime(mapDataModel.time)
        binding.fab.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun onCloseClicked(activity: DeviceTamperedActivity, it: View) {
        // Zooms the map with the inherited zoomToBounds.
        activity.zoomToBounds()
    }

    override fun getInitialPosition(): LatLng {
        // Reading the lateinit mapDataModel throws if onCreate has not assigned it yet.
        return LatLng(
            mapDataModel.latitude,
            mapDataModel.longitude
        )
    }

    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_tampered)
        if (intent.hasExtra("data")) {
            mapDataModel = intent.getParcelableExtra("data")!!
            binding.lifecycleOwner = this
            binding.mapData = mapDataModel
            binding.cardDeviceTampered.mapData = mapDataModel
        } else {
            // Without the extra the screen closes and returns early, so initViews never reads the
            // unassigned model.
            finish()
            return
        }
        initViews()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in initViews acts as back, and every other item goes to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getMapFragmentId(): Int {
        return R.id.map
    }

}
