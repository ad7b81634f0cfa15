/*
 * Shows the user's rental tractors with their subscription status, read from a JSON array stored
 * in shared preferences and refreshed from the server. Each resume reloads the stored list and
 * shows it. If a list was stored, a swipe refresh also runs at once. A successful fetch merges the
 * server's tractor records into the stored array by id, saves it back, and redraws the list. The
 * `tractorArr` field links the steps: it is filled when the stored list loads and is later changed
 * in place by the fetch.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.BaseActivity2
import app.remote2.ApiService
import app.remote2.UserPreferences
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Services.LoggingService
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import com.caltalio.krishe.rental.models.Tractor
import com.krishe.rentalpartner.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver

class SubscriptionDetailsActivity : BaseActivity2() {

    /**
     * Every stored tractor parsed from "tractor_arr", including those without `simha_tractor`.
     * `fetchTractors` dereferences it, so `loadSavedTractors` must run before any fetch.
     */
    private var tractorArr: Array<RentalTractor>? = null

    @BindView(R.id.tractorArrNaText)
    lateinit var tractorArrNaText: TextView

    @BindView(R.id.headerTextView)
    lateinit var headerTextView: TextView


    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Holds the running request. A non-null value that is not yet disposed blocks a second refresh
     * in `refreshTractors`.
     */
    private var disposable: Disposable? = null

    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    private var tractorList: ArrayList<RentalTractor>? = null

    @BindView(R.id.recyclerViewTractorList)
    lateinit var recyclerViewTractorList: RecyclerView

    /**
     * Read from the launching intent, used to choose the action bar title, and passed to the
     * adapter.
     */
    private var isForceAdd: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_details)
        ButterKnife.bind(this)

        // Check if the activity is started with the "forceAdd" extra
        intent?.let {
            // The flag and header text change only when the extra is present; without it the
            // default header stays and `isForceAdd` stays false.
            if (it.hasExtra("forceAdd")) {
                isForceAdd = it.getBooleanExtra("forceAdd", false)
                headerTextView.text = getString(R.string.replace_existing_tractor)
            }
        }

        // Setup the toolbar
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Load saved tractors
        tractorList = loadSavedTractors()

        // Null means nothing was stored. An empty list still takes this branch, which refreshes
        // and shows an empty list.
        if (tractorList != null) {
            // Setup swipe-to-refresh and refresh data
            setupRefresh()
            displayTractors(tractorList)
        } else {
            // If no tractors, show the "tractorArrNaText"
            recyclerViewTractorList.visibility = View.GONE
            tractorArrNaText.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // As the only activity in the task, back goes to the splash screen. Otherwise it goes home
        // with a cleared task, so this screen is not left on the stack.
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        } else {
            goBackToHome()
        }
    }

    /**
     * Fetches subscription details from the server and updates the UI.
     */
    private fun fetchTractors() {
        // The callbacks below write these locals so `onComplete` can act on what `onNext` parsed.
        var status = false
        var message: String? = null
        var tractorsJsonArray: JSONArray? = null
        var supportNo: Long = 0
        ApiService.getDeviceDataParams(object : ApiObserver {

            override fun onNext(value: Any) {
                val response: JSONObject = value as JSONObject

                // If any required key is missing, parsing stops at that key. For example, a
                // missing "status" leaves `status` false, and `onComplete` then shows the toast.
                try {
                    status = response.getBoolean("status")
                    message = response.getString("message")
                    val dataJsonObject = response.getJSONObject("data")
                    tractorsJsonArray = dataJsonObject.getJSONArray("tractors")
                    supportNo = dataJsonObject.optLong("support_no")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onComplete() {
                // Disposing here is what lets `refreshTractors` start the next request.
                disposable!!.dispose()
                swipeRefreshLayout.isRefreshing = false

                if (status) {
                    val parser = Gson()
                    val tractors: Array<Tractor>? = parser.fromJson(
                        tractorsJsonArray.toString(),
                        Array<Tractor>::class.java
                    )
                    // An empty or null server array skips the merge and the saves, but the list is
                    // still redrawn from storage.
                    if (tractors != null && tractors.isNotEmpty()) {
                        for (tractor in tractorArr!!) {
                            if (tractor.simha_tractor == null) continue
                            // Replaces the stored nested record with the server record that has
                            // the same id. For example, a stored `simha_tractor` with id 7 takes
                            // the server `Tractor` whose id is 7. Stored entries with no match
                            // keep their old record.
                            for (simhaTractor in tractors) {
                                if (simhaTractor.id == tractor.simha_tractor!!.id) {
                                    tractor.simha_tractor = simhaTractor
                                    break
                                }
                            }
                        }
                        LoggingService.copyFbKeys(tractors, this@SubscriptionDetailsActivity)
                        val pref: UserPreferences =
                            UserPreferences.getInstance(this@SubscriptionDetailsActivity)
                        // Saves the whole array, including entries without `simha_tractor`, so
                        // those entries survive the next load.
                        val tractorArrStr = parser.toJson(tractorArr)
                        pref.putString("tractor_arr", tractorArrStr)
                        // `optLong` returns 0 when "support_no" is absent, so a missing number
                        // leaves any saved one untouched.
                        if (supportNo != 0L) {
                            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                            val editor = prefs.edit()
                            editor.putString("support_number", supportNo.toString())
                            editor.apply()
                        }
                        LoginActivity.saveTractorData(pref)
                    }

                    // Rereads storage, not `tractorArr`, so the list is rebuilt from the saved
                    // JSON.
                    displayTractors(loadSavedTractors())
                } else {
                    Toast.makeText(this@SubscriptionDetailsActivity, message, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onError(e: Throwable) {
                disposable!!.dispose()
                swipeRefreshLayout.isRefreshing = false
            }
        }, this)

    }

    /**
     * Configures the SwipeRefreshLayout and its listener.
     */
    private fun setupRefresh() {
        // Disabled until `displayTractors` turns it back on, so the user cannot swipe before a
        // list is bound.
        swipeRefreshLayout.isEnabled = false
        refreshListener = SwipeRefreshLayout.OnRefreshListener {
            refreshTractors()
        }
        swipeRefreshLayout.setOnRefreshListener(refreshListener)
        // Calling the listener directly starts a fetch as soon as the screen resumes.
        refreshListener?.onRefresh()
    }

    /**
     * Refreshes the data when the user swipes down.
     */
    private fun refreshTractors() {
        // Every early return clears the spinner, so an aborted refresh does not leave it spinning.
        if (!UtilityFunctions.isNetworkConnected(applicationContext)) {
            Toast.makeText(this, getString(R.string.no_internet_snackbar), Toast.LENGTH_SHORT).show()
            swipeRefreshLayout.isRefreshing = false
            return
        }

        if (disposable != null && !disposable!!.isDisposed) {
            Toast.makeText(
                this,
                getString(R.string.network_call_in_progress_wait),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        swipeRefreshLayout.isRefreshing = true
        fetchTractors()
    }

    private fun goBackToHome() {
        val intent = Intent(this, RentalHomeActivity::class.java)
        UtilityFunctions.startClearedTask(intent, applicationContext)
    }


    /**
     * Returns null when "tractor_arr" is missing or empty. Otherwise it overwrites `tractorArr`
     * and returns only the entries that have a `simha_tractor`.
     */
    private fun loadSavedTractors(): ArrayList<RentalTractor>? {
        val parser = Gson()
        val sharedPref = getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS",
            Context.MODE_PRIVATE
        )
        val tractorArrStr: String? = sharedPref.getString("tractor_arr", "")
        // A missing key yields the default "", so an absent list and an empty string both take the
        // null path.
        if (tractorArrStr != "") {
            tractorArr = parser.fromJson(
                tractorArrStr,
                Array<RentalTractor>::class.java
            )
            val updatedTractorArr = ArrayList<RentalTractor>()
            for (tractor in tractorArr!!) {
                if (tractor.simha_tractor == null) continue
                updatedTractorArr.add(tractor)
            }
            return updatedTractorArr
        }
        return null
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        // The back button is shown in both modes; force-add mode also sets the title
        if (isForceAdd && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle("Replace")
        } else if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Sorts by due date and then by validity. `sortedWith` is stable, so the final order groups
     * tractors by validity and keeps the due-date order inside each group.
     */
    private fun displayTractors(tractorList: ArrayList<RentalTractor>?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val sortedTractorList = tractorList
            ?.sortedWith(SubscriptionDueDateComparator(simpleDateFormat))
            ?.sortedWith(SubscriptionValidityComparator())
        recyclerViewTractorList.layoutManager =
            LinearLayoutManager(applicationContext)
        recyclerViewTractorList.adapter =
            SubscriptionDetailsAdapter(sortedTractorList!!, isForceAdd)
        swipeRefreshLayout.isEnabled = true
    }


    /**
     * Sorts by descending due date, because the arguments are swapped. `compareValues` ranks null
     * lowest, so tractors with no due date or no `simha_tractor` go last. A due string that does
     * not fit "yyyy-MM-dd" makes `parse` throw.
     */
    class SubscriptionDueDateComparator(private val simpleDateFormat: SimpleDateFormat) : Comparator<RentalTractor> {
        override fun compare(tractor1: RentalTractor, tractor2: RentalTractor): Int {
            val dueDateString1 = tractor1.simha_tractor?.subscription_due_date
            val date1: Date? = dueDateString1?.let { simpleDateFormat.parse(it) }
            val dueDateString2 = tractor2.simha_tractor?.subscription_due_date
            val date2: Date? = dueDateString2?.let { simpleDateFormat.parse(it) }
            return compareValues(date2, date1)
        }
    }

    /**
     * Sorts by ascending validity. `compareValues` ranks null before false and false before true,
     * so unknown validity comes first, then expired subscriptions, then valid ones.
     */
    class SubscriptionValidityComparator : Comparator<RentalTractor> {
        override fun compare(tractor1: RentalTractor, tractor2: RentalTractor): Int {
            val isValidTractor1: Boolean? = tractor1.simha_tractor?.isSubscriptionValid
            val isValidTractor2: Boolean? = tractor2.simha_tractor?.isSubscriptionValid
            return compareValues(isValidTractor1, isValidTractor2)
        }
    }

    companion object {
    }


}
