/*
 * String constants marking whether a record came from the app or the backend.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

class SourceType {
    companion object {
        const val APP: String = "app"
        const val BACKEND: String = "backend"
    }
}
