/*
 * Builds the body of the map's default info window for service-station markers, whose tag is a
 * JSONObject. getInfoWindow returns null to keep the default frame. getInfoContents inflates a
 * layout and fills the station name, branch and first address line from the "ServiceStationName",
 * "Branch" and "Address1" keys.
 */
package app.servicing.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.krishe.rentalpartner.R
import org.json.JSONException
import org.json.JSONObject

class ServiceStationInfoWindowAdapter(private val context: Context) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {

        // With no tag, getInfoContents returns null, and the map falls back to its default
        // contents.
        if (marker.tag != null) {
            val view = (context as Activity).layoutInflater
                .inflate(R.layout.custom_info_window_service, null)


            val serviceName = view.findViewById<TextView>(R.id.service_station_name)
            val branchName = view.findViewById<TextView>(R.id.service_station_branch)
            val address = view.findViewById<TextView>(R.id.service_station_address)

            val serviceStationObj = marker.tag as JSONObject

            // The keys are read in order, so the first missing key stops the rest. For example, a
            // missing "Branch" leaves the name set and the address showing its layout default.
            try {
                serviceName.text = serviceStationObj.getString("ServiceStationName")
                branchName.text = serviceStationObj.getString("Branch")
                address.text = serviceStationObj.getString("Address1")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return view
        } else {
            return null
        }

    }

}
