/*
 * Lists one tractor's servicing history from a local Realm store through a ServicingRepository,
 * which stays open from onCreate to onDestroy. onCreate fills a list from the store and hands it
 * to the adapter. Each onResume reloads the list from the store and, when online, requests fresh
 * history from ApiService. The request's observer writes the returned data array into the
 * repository and reloads the list when it completes. A progress snackbar covers the request, and
 * every subscription goes into one CompositeDisposable that is disposed before the Realm closes.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiObserver
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.UiUtils
import errors.ApiException
import io.realm.Realm
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.repository.ServicingRepository

/**
 * Shows the servicing history of the tractor whose servicing screen opened it (the TRACTOR_ID
 * extra), first from the local Realm store and then refreshed from the network on each resume.
 */
class ServicingHistory : AppCompatActivity() {
    private var adapter: ServicingHistoryAdapter? = null
    private var snackbar: Snackbar? = null

    private var realm: Realm? = null
    private var servicingRepository: ServicingRepository? = null
    /**
     * The adapter gets this same list instance in setupRecyclerView, and loadHistoryFromDb refills
     * it in place, so the adapter sees the new rows without being replaced.
     */
    private var historyList: ArrayList<String>? = null
    /**
     * Gathers the request subscriptions so onDestroy can cancel any request still in flight.
     */
    private val fetchDisposables = CompositeDisposable()
    /**
     * Read on first use. When the extra is absent this is -1, and that value still reaches the
     * repository and the API call.
     */
    private val tractorId by lazy { intent.getIntExtra("TRACTOR_ID", -1) }

    @BindView(R.id.recyclerViewHistory)
    @JvmField
    var recyclerViewHistory: RecyclerView? = null
    @BindView(R.id.noServiceHistory)
    @JvmField
    var noServiceHistory: TextView? = null

    fun onClickBackButton(view: View) {
        onBackPressed()
    }

    private fun fetchServicingHistory(tractorId: Int) {
        // One-element arrays let the anonymous observer below assign these values.
        val parseError = booleanArrayOf(false)
        val errorMessage = arrayOf("")

        val observer: ApiObserver = object : ApiObserver {
            public override fun onSubscribe(d: Disposable) {
                fetchDisposables.add(d)
                showFetchingSnackbar()
            }

            public override fun onNext(data: Any) {
                val json = data as JSONObject

                // A missing key throws JSONException before updateServicingHistory runs, so the
                // stored history stays as it was. The exception is only printed, and onComplete
                // still reloads the list from the store.
                try {
                    parseError[0] = json.getBoolean("status")
                    errorMessage[0] = json.getString("message")

                    val servicingArray = json.getJSONArray("data")
                    Logger.log("Servicing fetched %s", json)
                    servicingRepository!!.updateServicingHistory(tractorId, servicingArray)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                dismissSnackbar()
                // The list on screen is always re-read from the store, never built straight from
                // the response.
                loadHistoryFromDb(tractorId)
            }

            override fun onError(e: Throwable) {
                dismissSnackbar()
                // An ApiException is shown as a network error and any other failure as the general
                // error. In both cases the list keeps what was last loaded from the store.
                if (e is ApiException) {

                    showMessage(getString(R.string.network_error))
                } else {
                    showMessage(getString(R.string.general_error_message))
                }
            }
        }

        ApiService.getServicing(observer, tractorId, applicationContext)
    }

    private fun loadHistoryFromDb(tractorId: Int) {
        val history = servicingRepository!!.getServicingHistory(tractorId)

        // This only switches to the list view when rows exist. The switch to the no-history text
        // happens only in setupRecyclerView.
        if (history.size > 0) {
            recyclerViewHistory!!.visibility = View.VISIBLE
            noServiceHistory!!.visibility = View.GONE
        }
        Logger.log("Fetching History from Local DB %s",history)
        // The adapter is null until setupRecyclerView runs in onCreate. The list is cleared and
        // refilled in place because the adapter holds this same instance.
        adapter?.let {
            historyList!!.clear()
            historyList!!.addAll(history)
            it.notifyDataSetChanged()
            Logger.log("Updating adapter")
        }


    }

    private fun dismissSnackbar() {
        if (snackbar != null) {
            snackbar!!.dismiss()
        }
    }

    private fun showFetchingSnackbar() {
        // A single snackbar is created on the first fetch and shown again on later ones.
        if (snackbar == null) {
            snackbar = UiUtils.makeProgressSnackbar(findViewById(android.R.id.content), this,
                    "Fetching service history...")
            snackbar!!.show()
        } else {
            snackbar!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_serving_history)
        ButterKnife.bind(this)
        // The activity owns this Realm instance and closes it in onDestroy, and the repository
        // needs it open for every read and write.
        realm = Realm.getDefaultInstance()
        servicingRepository = ServicingRepository(realm!!)
        // This is the first fill from the store, and onResume loads it once more right after.
        historyList = servicingRepository!!.getServicingHistory(tractorId)
        setupRecyclerView(historyList!!)

    }

    override fun onDestroy() {
        // Disposing before the Realm closes keeps observer callbacks from reaching the repository
        // on a closed instance.
        fetchDisposables.dispose()
        super.onDestroy()
        if (realm != null && !realm!!.isClosed) {
            realm!!.close()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEventWithBundle(this, Bundle(), "opened_traclytics_servicing_history")

        // Stored rows show at once. The network fetch follows only when connected, otherwise a
        // no-internet message appears.
        loadHistoryFromDb(tractorId)
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            fetchServicingHistory(tractorId)
        } else {
            showMessage(getString(R.string.no_internet_snackbar))
        }
    }
    //SHOW MESSAGE
    private fun showMessage(message: String) {
        UiUtils.showMessage(findViewById(android.R.id.content), message, false)
    }
    private fun setupRecyclerView(historyList: ArrayList<String>) {
        adapter = ServicingHistoryAdapter(historyList, true)
        recyclerViewHistory!!.layoutManager = LinearLayoutManager(this)
        recyclerViewHistory!!.adapter = adapter
        // When the store is empty on create, the no-history text replaces the list.
        if (historyList.size <= 0) {
            recyclerViewHistory!!.visibility = View.GONE
            noServiceHistory!!.visibility = View.VISIBLE
        }
    }
}
