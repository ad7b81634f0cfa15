/*
 * Pairs Android and iOS link data, each held as a Data object.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Url : Serializable {
    val android = Data()
    val ios = Data()
}
