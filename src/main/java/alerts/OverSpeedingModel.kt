/*
 * Serializable speed reading with a timestamp, coordinates, an icon and a mutable id.
 */
package alerts

import java.io.Serializable

data class OverSpeedingModel(
    var id: Int,
    val speed: String,
    val time: Long,
    val latitude: Double,
    val longitude: Double,
    val iconUrl: String
) : Serializable
