/*
 * Holds a result flag, false by default, and an optional re_name string.
 */
package com.caltalio.krishe.rental.models

class KSKUserPayload {
    var isResult = false
    var re_name: String? = null
}
