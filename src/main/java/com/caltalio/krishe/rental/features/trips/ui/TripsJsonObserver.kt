/*
 * Reads a JSON reply whose boolean status decides which route name is shown. onNext stores the
 * object and its status in refs supplied by the caller, so the caller can read both afterwards. On
 * a false status, onComplete shows the server's message; otherwise it shows the default route
 * name.
 */
package com.caltalio.krishe.rental.features.trips.ui

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import api.ApiObserver

class TripsJsonObserver(
    private val jsonRef: Ref.ObjectRef<JSONObject>,
    private val statusRef: Ref.BooleanRef,
    private val presenter: TripsPresenter<*, *>
) : ApiObserver {

    override fun onNext(value: Any) {
        jsonRef.element = value as JSONObject
        // getBoolean throws if the status key is missing, leaving the status ref unchanged.
        statusRef.element = jsonRef.element.getBoolean("status")
    }

    override fun onComplete() {
        if (!statusRef.element) {
            presenter.view?.let {
                // Prefer the translated message, fall back to the plain one
                val message: String? = jsonRef.element.optJSONObject("data")?.optString("translated_user_message", null)
                it.showRouteName(message ?: jsonRef.element.getString("message"))
            }
        } else {
            presenter.view?.let {
                it.showRouteName(TripsActivity.Companion.defaultRouteName())
            }
        }
    }

    override fun onError(e: Throwable) {
        presenter.view?.let {
            it.showMessage(e.message.toString())
        }
        e.printStackTrace()
    }
}
