/*
 * Holds a rental tractor read through Gson and derives a display label from it, choosing the
 * source by a global tutorial flag. With the flag set, make and model are reformatted word by
 * word; otherwise the name is used, prefixed with the linked tractor's device_pk unless the name
 * already contains it. The label is rebuilt on every read.
 */
package com.caltalio.krishe.rental.features.realtime.data.vo

import app.remote2.AppConstants
import com.caltalio.krishe.rental.models.Tractor
import com.google.gson.annotations.SerializedName
import java.util.Locale

class RentalTractor {
    @SerializedName("id")
    var id = 0

    @SerializedName("user_id")
    var user_id = 0

    @SerializedName("make")
    var make: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("simha_tractor")
    var simha_tractor: Tractor? = null

    @SerializedName("price_per_acre")
    var price_per_acre: Int? = null

    @SerializedName("price_per_hour")
    var price_per_hour: Int? = null

    @SerializedName("price_per_day")
    var price_per_day: Int? = null

    @SerializedName("name")
    var name: String? = null

    var simha_tid = 0

    val tractorMakeModel: String
        get() {
            // The tutorial branch needs make and model to be non-null; an empty word stays empty.
            if (AppConstants.showTutorial) {
                // Splitting on single spaces keeps empty words from double spaces; they add only
                // their space.
                val tractorMake = make!!.split(" ").toTypedArray()
                val formattedMake = StringBuilder()
                // Every make word is followed by a space, so "MAHINDRA TRACTORS" becomes "Mahindra
                // Tractors " with a trailing space.
                for (string in tractorMake) {
                    val fixedDescription = string.lowercase(Locale.getDefault())
                    formattedMake.append(fixedDescription.take(1).uppercase(Locale.getDefault()))
                        .append(fixedDescription.drop(1)).append(" ")
                }
                // Colons become spaces: "ARJUN:555 DI" yields "Arjun 555 DI ", with later segments
                // keeping their case.
                val tractorModel = model!!.split(":").toTypedArray()
                val formattedModel = StringBuilder()
                // Only the first model segment is capitalised
                var first = true
                for (string in tractorModel) {
                    var fixedDescription = string
                    if (first) {
                        fixedDescription = fixedDescription.lowercase(Locale.getDefault())
                        fixedDescription =
                            fixedDescription.take(1).uppercase(Locale.getDefault()) + fixedDescription.drop(1)
                        first = false
                    }
                    formattedModel.append(fixedDescription).append(" ")
                }
                // The make's trailing space plus the format's own space leaves two spaces between
                // make and model.
                return String.format("%s %s", formattedMake, formattedModel)
            } else {
                // The name is copied into a local so a missing prefix can be added without
                // changing the field.
                var deviverPk = name
                if (simha_tractor != null) {
                    val pk = simha_tractor!!.device_pk.toString()
                    // This is a substring match: device_pk 1 is found in "Tractor 12", so no
                    // prefix is added.
                    if (!deviverPk!!.contains(pk)) {
                        deviverPk = String.format(
                            Locale.ENGLISH,
                            "%d %s",
                            simha_tractor!!.device_pk,
                            deviverPk
                        )
                    }
                }
                // Without a linked tractor, a null name becomes the text "null".
                return "" + deviverPk
            }
        }
}
