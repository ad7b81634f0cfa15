/*
 * Reads the user's area settings from the default shared preferences. One method turns the chosen
 * unit into a lowercase display name. The other two scale an area by a stored numeric factor, in
 * opposite directions. Both read the same factor key, so converting to standard and back returns
 * the input, up to floating-point rounding.
 */
package app.settings2

import android.content.Context
import android.preference.PreferenceManager
import com.krishe.rentalpartner.R

object AreaConverter {
    fun getAreaUnitName(context: Context): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The preference is read again for each branch. Any unmatched value, including a missing
        // key that defaults to Acres, gives the acres string.
        return when {
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Bigha"  -> context.getString(R.string.bigha_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Guntha" -> context.getString(R.string.guntha_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Hectare" -> context.getString(R.string.hectare_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Biswa" -> context.getString(R.string.biswa_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres")== "Kathha" -> context.getString(R.string.kathha_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Kila" -> context.getString(R.string.kila_area).lowercase()
            sharedPreferences.getString("key_unit_of_area", "Acres") == "Rai" -> context.getString(R.string.rai_area).lowercase()
            else -> context.getString(R.string.acres).lowercase()
        }
    }

    // Multiplies the area by the stored conversion factor
    fun convertToStandard(context: Context, areaInPreferredUnit: Double): Double {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing factor defaults to 1 and leaves the area unchanged. For example, a factor of
        // 2.5 turns 4.0 into 10.0.
        val conversionFactor = preferences.getFloat("key_area_conversion_factor", 1.0f)
        return areaInPreferredUnit * conversionFactor
    }

    // Divides the area by the stored conversion factor
    fun convertFromStandard(context: Context, areaInStandardUnit: Double): Double {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val conversionFactor = preferences.getFloat("key_area_conversion_factor", 1.0f)
        // This is the inverse of convertToStandard. For example, 10.0 with a factor of 2.5 gives
        // 4.0.
        return areaInStandardUnit / conversionFactor
    }
}
