/*
 * Fills the map's default info-window frame for onsite-location markers: getInfoWindow returns
 * null, so the map keeps its own frame and asks getInfoContents for the body. That method inflates
 * a layout and copies the "name" and "address" strings from the marker's JSONObject tag into it.
 * An untagged marker still gets the layout with its default text.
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

class OnsiteLocationInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View {

        // The context must be an Activity, or this cast throws ClassCastException.
        val view = (context as Activity).layoutInflater
            .inflate(R.layout.info_window_onsite_location, null)

        val txtName = view.findViewById<TextView>(R.id.name)
        val txtAddress = view.findViewById<TextView>(R.id.address)

        if (marker.tag != null) {

            val onsiteObj = marker.tag as JSONObject

            try {
                // Keys are read in order, so a tag without "name" leaves both fields unset.
                txtName.text = onsiteObj.getString("name")
                txtAddress.text = onsiteObj.getString("address")

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        return view
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
