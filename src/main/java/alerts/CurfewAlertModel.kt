/*
 * Serializable curfew alert record that exposes only its time and description.
 */
package alerts

import java.io.Serializable

data class CurfewAlertModel(
    private val speed: String,
    val time: String,
    private val iconUrl: String,
    private val title: String,
    val description: String
) : Serializable
