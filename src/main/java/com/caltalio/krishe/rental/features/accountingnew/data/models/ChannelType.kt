/*
 * Holds string constants naming channel types; the value of CROP is "farm".
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

class ChannelType {
    companion object {
        const val CROP = "farm"
        const val PEOPLE = "people"
    }
}
