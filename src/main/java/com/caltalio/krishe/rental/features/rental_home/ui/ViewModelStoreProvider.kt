/*
 * Function object that returns the activity's ViewModelStore, reading it on every call instead of
 * capturing it once.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
