/*
 * Drives a fuel statistics screen. On creation it renders any stats the interactor already holds
 * for the view's source type, then asks the view to fetch history. fetchFuelData calls the summary
 * endpoint with an observer that stores the parsed status, message and data while the response
 * arrives, and acts only when the request completes: on success it saves the data and re-renders,
 * otherwise it shows the server message. Gauge animation is off while a request runs and back on
 * when it ends, whether it succeeds or fails.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import app.mvp.BasePresenter
import app.remote2.ApiService
import io.reactivex.rxjava3.disposables.Disposable
import com.krishe.rentalpartner.R
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import errors.ApiException

class FuelStatsPresenter<V : FuelView, I : FuelStatsModel>(mvpInteractor: I) :
    BasePresenter<V, I>(mvpInteractor), FuelPresenter<V, I> {

    @Override
    override fun onCreate() {
        super.onCreate()

        // view!! throws if onCreate runs before a view is attached.
        val sourceType = view!!.getFuelSourceType()
        loadWeeklyStats(sourceType)

        view!!.fetchFuelHistory()
    }

    //show the stored stats for the source type, or clear the view when there are none
    fun loadWeeklyStats(sourceType: Int) {
        if (interactor.hasFuelStats(sourceType)) {
            // This relies on hasFuelStats being true only when getWeeklyStats returns a value,
            // since the !! below throws on null.
            val weekStats = interactor.getWeeklyStats(sourceType)
            val notifications = interactor.getNotifications(sourceType)

            view!!.showFuelHistory(notifications)
            view!!.showOverallAcres(weekStats!!.acres)
            view!!.showOverallKms(weekStats.kms)
            view!!.showGaugeMainText(weekStats.total_fuel)
            // The main text shows the total, while the gauge gets the job and transport amounts
            // separately.
            view!!.showFuelGauge(weekStats.job_fuel, weekStats.transport_fuel)
        } else {
            view!!.clearFuelData()
        }
    }

    //fetch fuel data and refresh the stats on success
    override fun fetchFuelData(sourceId: Int, sourceType: Int) {

        // One-element arrays carry results from onNext to onComplete. They start as failure with
        // an empty message, so a completion with no response shows an empty message.
        val isSuccess = booleanArrayOf(false)
        val msg = arrayOf("")
        val objData = arrayOfNulls<JSONObject>(1)

        val observer = object : ApiObserver {

            override fun onSubscribe(d: Disposable) {
                view!!.showLoading(R.string.download_general_message)
                view!!.setGaugeAnimating(false)
            }

            override fun onNext(responseObject: Any) {
                val response = responseObject as JSONObject
                try {
                    // Fields are read in order. For example, with status true and a message but no
                    // data, status is set to true, getJSONObject then throws, and the catch resets
                    // it to false, so onComplete shows the message.
                    isSuccess[0] = response.getBoolean("status")
                    msg[0] = response.getString("message")

                    objData[0] = response.getJSONObject("data")

                } catch (e: JSONException) {
                    isSuccess[0] = false
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                // With no view attached the callback stops here, so nothing is saved or rendered.
                if (view == null) return
                view!!.hideLoading()

                if (isSuccess[0]) {
                    //store the fetched data
                    interactor.saveFuelStats(sourceId, objData[0])

                    // Stats reload for the view's current source type, not the sourceType argument
                    // of the request.
                    loadWeeklyStats(view!!.getFuelSourceType())
                } else {
                    view!!.showMessage(msg[0])
                }

                view!!.setGaugeAnimating(true)
            }

            override fun onError(e: Throwable) {
                if (view == null) return
                view!!.hideLoading()
                view!!.setGaugeAnimating(true)
                showError(e)
            }

        }

        // The !! throws if the view has no application context.
        val context = view!!.getApplicationContext()!!

        ApiService.getFuelSummary(observer, sourceId, sourceType, context)

    }

    override fun detachView() {
        interactor.clearCache()
    }

    private fun showError(t: Throwable) {
        val resId: Int
        // An ApiException maps to the network error text, and any other throwable maps to the
        // general error text.
        resId = if (t is ApiException) {
            R.string.network_error
        } else {
            R.string.general_error_message
        }
        view!!.onError(resId)
        view!!.hideLoading()
    }
}
