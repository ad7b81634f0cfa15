package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

/**
 * Color defaults to black; the text fields default to empty strings.
 */
class Data : Serializable {
    //These are data related to text
    val text: String = ""
    val color: String = "#000000"
    val replacements: String = ""
    val og: String = ""

    }
