package viewmodels

import android.app.Application
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Turns the position marked on the location screens into a readable address (reverse geocoding),
 * published in address.
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {
    val address = MutableLiveData<String>()

    fun setLocation(location: Location) {
        setLocation(LatLng(location.latitude, location.longitude))
    }

    fun setLocation(latLng: LatLng) {
        viewModelScope.launch(Dispatchers.IO) {
            address.postValue(lookUpAddress(latLng))
        }
    }

    /**
     * The first address line of the position, or the coordinates themselves when the geocoder
     * knows no address for them.
     */
    private fun lookUpAddress(latLng: LatLng): String {
        val fallback = String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude)
        return try {
            @Suppress("DEPRECATION")
            val addresses = Geocoder(getApplication(), Locale.getDefault())
                .getFromLocation(latLng.latitude, latLng.longitude, 1)
            addresses?.firstOrNull()?.getAddressLine(0) ?: fallback
        } catch (e: Exception) {
            fallback
        }
    }
}
