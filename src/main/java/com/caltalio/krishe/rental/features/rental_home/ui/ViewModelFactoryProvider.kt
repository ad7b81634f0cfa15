/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it on
 * every call instead of caching it.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
