/*
 * Groups servicing task names into replacement, cleaning and inspection lists. Each getter returns
 * a new empty list when the field is null, so callers never get null, but items added to that list
 * are not kept.
 */
package com.caltalio.krishe.rental.models

import java.util.ArrayList

class ServicingDetails {
    var replacement: ArrayList<String>? = null
        get() {
            return field ?: ArrayList()
        }
        set(replacement) {
            field = replacement
        }

    var cleaning: ArrayList<String>? = null
        get() {
            return field ?: ArrayList()
        }
        set(cleaning) {
            field = cleaning
        }

    var inspection_maintainence: ArrayList<String>? = null
        get() {
            return field ?: ArrayList()
        }
        set(inspectionMaintainence) {
            field = inspectionMaintainence
        }
}
