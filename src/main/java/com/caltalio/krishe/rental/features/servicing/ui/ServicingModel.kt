/*
 * Declares the data operations behind the servicing presenter: storing user details from a JSON
 * object using a Context, clearing the cache, and reading or updating one tractor's servicing
 * record by tractor id.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.content.Context
import app.mvp.MvpModel
import org.json.JSONObject

interface ServicingModel : MvpModel {
    fun saveUserDetails(context: Context, user: JSONObject)

    fun saveServicingDetails(tractorId: Int, servicingDetails: JSONObject)

    fun isServicingDone(tractorId: Int): Boolean

    fun clearCache()

    fun hasServicingRecord(tractorId: Int): Boolean

    fun getServicingStatus(tractorId: Int): Int

    fun setServicingNote(tractorId: Int, note: String)

    fun getServicingState(tractorId: Int): Int

    fun updateServicing(tractorId: Int, hours: Int)
}
