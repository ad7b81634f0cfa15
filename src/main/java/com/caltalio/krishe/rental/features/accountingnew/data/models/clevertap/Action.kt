/*
 * Groups an action's Url and its Link list, with presence flags that default to false and are
 * read-only from outside.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Action : Serializable {
    val url = Url()
    val links = ArrayList<Link>()

    var hasLinks: Boolean = false
        private set

    var hasUrl: Boolean = false
        private set

    }
