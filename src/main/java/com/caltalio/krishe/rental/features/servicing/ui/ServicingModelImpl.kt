/*
 * Implements ServicingModel by passing each per-tractor call to one ServicingRepository method,
 * which defines what it returns. For example, hasServicingRecord answers with isServicingDue and
 * getServicingStatus with the hours to service. User details are stored in private shared
 * preferences instead of the repository.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.content.Context
import app.remote2.AppConstants
import app.mvp.MvpInteractorImpl
import org.json.JSONException
import org.json.JSONObject
import app.repository.ServicingRepository

class ServicingModelImpl(private val servicingRepository: ServicingRepository) : MvpInteractorImpl(), ServicingModel {
    override fun updateServicing(tractorId: Int, hours: Int) {
        servicingRepository.updateHoursToService(tractorId, hours)
    }

    override fun saveUserDetails(context: Context, user: JSONObject) {
        val sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // All three reads come before any put, so one missing key skips every write. apply in
        // finally then commits an editor holding no new values.
        try {
            val phone = user.getLong("mm_phone")
            val userId = user.getInt("mm_userid")
            val regComplete = user.getBoolean("mm_is_reg")

            editor.putLong("mm_phone", phone)
            editor.putInt("mm_userid", userId)
            // This key is prefixed with AppConstants.defaultSpanCount, so any reader must build
            // the same prefixed key.
            editor.putBoolean("${AppConstants.defaultSpanCount}mm_is_reg", regComplete)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            editor.apply()
        }
    }

    override fun saveServicingDetails(tractorId: Int, servicingDetails: JSONObject) {
        // The JSON is passed to the repository whole, and the repository decides which fields are
        // read.
        servicingRepository.updateServicingFromJson(tractorId, servicingDetails)
    }

    override fun isServicingDone(tractorId: Int): Boolean {
        return servicingRepository.hasServicingInfo(tractorId)
    }

    override fun clearCache() {
        // Clearing the cache here only closes the repository, and any later call on this model
        // still goes to that repository.
        servicingRepository.close()
    }

    override fun hasServicingRecord(tractorId: Int): Boolean {
        return servicingRepository.isServicingDue(tractorId)
    }

    override fun getServicingStatus(tractorId: Int): Int {
        return servicingRepository.getHoursToService(tractorId)
    }

    override fun setServicingNote(tractorId: Int, note: String) {
        servicingRepository.updateLastServiceDate(tractorId, note)
    }

    override fun getServicingState(tractorId: Int): Int {
        return servicingRepository.getServiceCycle(tractorId)
    }
}
