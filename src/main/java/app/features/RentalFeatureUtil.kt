package app.features

import android.content.Context
import com.caltalio.krishe.rental.Utilities.UtilityFunctions

/**
 * Feature switches per tractor kit: each kit carries a bit mask, `feature_enables`, in the saved
 * tractor list. A feature is on when all bits of its flag are set (e.g. 16 = fuel gauge,
 * 32 = security mode).
 */
object RentalFeatureUtil {

    @JvmStatic
    fun isRentalFeatureEnabledForId(devicePk: Int, context: Context, featureFlag: Int): Boolean {
        val tractor = UtilityFunctions.findTractorByDevicePk(devicePk, context)?.simha_tractor ?: return false
        return (tractor.feature_enables and featureFlag) == featureFlag
    }
}
