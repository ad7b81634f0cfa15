/*
 * Keeps a local people store in step with a remote channel service and reports each step through
 * LiveData request states. updateAppData pulls the whole dataset, and on a true status
 * processDemoVideo posts the demo video URL, calls nuke on the people store and refills it with
 * people channels and their activities. addPerson saves new channels locally, optionally adds two
 * message activities per channel, then uploads the channels when online. fetchFuelExpense and
 * fetchFarmExpense pull expenses newer than a stored sync time into the store. The success flags
 * are fields written by one callback and read by the next, so each flow relies on onNext running
 * before onComplete.
 */
package app.activities

import accounting.people.db.PeopleActivityDbRepository
import accounting.people.db.PeopleDbRepository
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserPrefs
import app.helpers.ActivityJsonMapper
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import app.helpers.PermissionHelper
import app.helpers.UserPreferences
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import app.remote.ChannelApi
import app.remote.RequestState
import app.remote2.AppConstants
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Utilities.CustomerJsonMapper
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.krishe.rentalpartner.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import logging.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns one PeopleDbRepository and one PeopleActivityDbRepository, both built on the given scope,
 * which also runs insertPeopleList's coroutines.
 */
class PeopleRepository(
    val context: Context,
    private val scope: CoroutineScope
) {
    /**
     * Set from the status of the latest people response. updateAppData, addPerson and getPeople
     * reset it to false, and the upload and update callbacks share it, so two of these flows
     * running at once read each other's value.
     */
    private var peopleSuccess = false
    /**
     * Unlike peopleSuccess, expenseSuccess and farmSuccess are never reset here. If a response's
     * status cannot be read, onComplete sees the value from an earlier fetch.
     */
    private var expenseSuccess = false
    private var farmSuccess = false
    private val peopleStore = PeopleDbRepository(context, scope)
    private val activityStore = PeopleActivityDbRepository(context, scope)
    /**
     * Filled in uploadPeople's onNext with the channels the server returns, and cleared by
     * addPerson and getPeople.
     */
    private val peopleList = ArrayList<PeopleChannel>()
    /**
     * dataStatus carries the demo video URL, insertStatus the add and upload steps, syncStatus the
     * full update and its store writes, and fuelStatus and farmStatus the two expense pulls. All
     * are set with postValue, so background callbacks can feed them, and several posts made before
     * the main thread runs leave observers only the last one.
     */
    val dataStatus = MutableLiveData<RequestState>()
    val insertStatus = MutableLiveData<RequestState>()
    val syncStatus = MutableLiveData<RequestState>()
    val fuelStatus= MutableLiveData<RequestState>()
    val farmStatus= MutableLiveData<RequestState>()
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    /**
     * Expects data.demo_video_url and data.customers, and getString and get throw JSONException
     * when either is absent. Only an empty URL takes the else path. Label and data are set on the
     * RequestState value itself before it is posted.
     */
    private fun processDemoVideo(json: JSONObject) {
        val subs = json.getJSONObject("data").getString("demo_video_url")
        RequestState.SUCCESSFUL.apply {
            if (!subs.isNullOrEmpty()) {
                label = "url present"
                data = subs
            } else {
                // the posted state stays SUCCESSFUL; only its label tells that the URL is missing
                RequestState.UNSUCCESSFUL
                label = "url not present"
                data = subs
            }
        }.let {
            dataStatus.postValue(it)
        }
        val onlyData = json.getJSONObject("data").get("customers") as JSONArray
        val channelList = ArrayList<PeopleChannel>()
        val activityList = ArrayList<PeopleActivity>()
        // Parsing and both inserts wait for nuke's job to finish, and inserting activities is
        // chained after inserting people, so the three store calls run in that order.
        peopleStore.nuke().invokeOnCompletion {
            for (index in 0 until onlyData.length()) {
                val customer = onlyData!![index] as JSONObject
                // Only "people" customers produce rows, and "farm" or any other channel_type is
                // skipped. Every customer must still carry channel_type and an activities array,
                // because getString and getJSONArray throw without them.
                val type = customer.getString("channel_type")
                when (type) {
                    "people" -> {
                        val channel = gson.fromJson(customer.toString(), PeopleChannel::class.java)
                        channel.isSynced = true
                        channelList.add(channel)
                    }
                    "farm" -> {

                    }
                }
                val activities = customer.getJSONArray("activities")
                for (i in 0 until activities.length()) {
                    val act = activities[i] as JSONObject
                    when (type) {
                        "people" -> {
                            // Activities are parsed through ActivityJsonMapper rather than gson,
                            // and they are marked synced like their channel.
                            val activity = ActivityJsonMapper.parseActivity(act)
                            activity.isSynced = true
                            activityList.add(activity)
                        }
                        "farm" -> {

                        }
                    }
                }
            }
            // postResult with update false posts nothing on success, so only a failed people
            // insert or the final activity insert reaches syncStatus. For example, if both inserts
            // succeed, observers get a single SUCCESSFUL "Data updation complete!".
            peopleStore.insertPeople(channelList).invokeOnCompletion {
                postResult(it, "People inserted")
                activityStore.insertActivities(activityList).invokeOnCompletion {
                    postResult(it, "Data updation complete!", true)
                }
            }
        }

    }


    /**
     * Runs only when NetworkUtils reports the device online. Offline, it returns without posting
     * anything, and the rows from insertPeopleList are left as they are. The body is user_id,
     * channel_type "people" and channel_metadata, which is the list serialized by a plain Gson.
     */
    private fun uploadPeople(peopleList: ArrayList<PeopleChannel>) {
        if (NetworkUtils.isOnline(context)) {
            val jsonRoot = JSONObject()
            jsonRoot.put("user_id", UserPreferences.getDefaultValue())
            jsonRoot.put("channel_type", "people")
            val channel_metadata = JSONArray(Gson().toJson(peopleList))
            jsonRoot.put("channel_metadata", channel_metadata)
            ChannelApi.addChannel(jsonRoot, context, object : ApiObserver {
                override fun onError(e: Throwable?) {
                    RequestState.ERROR.apply {
                        label = e?.message.toString()
                    }.let {
                        insertStatus.postValue(it)
                    }
                }

                // onNext must run first, because it sets peopleSuccess and fills the field list.
                // With no onNext, peopleSuccess keeps the false set by addPerson, and UNSUCCESSFUL
                // is posted. On success, the argument list is flagged synced in memory, while
                // updateSynced receives the channels the server returned.
                override fun onComplete() {
                    if (peopleSuccess) {
                        peopleList.forEach {
                            it.isSynced = true
                        }
                        peopleStore.updateSynced(this@PeopleRepository.peopleList)
                    } else {

                        RequestState.UNSUCCESSFUL.apply {
                            label = "Unable to add person"
                        }.let {
                            insertStatus.postValue(it)
                        }
                    }
                }

                override fun onNext(t: Any?) {
                    val json = t as JSONObject
                    // A false status leaves the field list empty.
                    peopleSuccess = json.getBoolean("status")
                    if (peopleSuccess) {
                        val onlyData = json.getJSONObject("data").getJSONArray("channel_metadata").toString()
                        this@PeopleRepository.peopleList.addAll(
                            Gson().fromJson(onlyData, Array<PeopleChannel>::class.java)
                        )
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        }
    }


    /**
     * insertPeople is called on Dispatchers.IO, and the follow-up waits for that launch to
     * complete. With msgOnly true it stops there. Otherwise each channel gets two activities from
     * PermissionHelper keyed by its channelId, e.g. channelId 42 gives "42_type_1" and
     * "42_type_2", inserted as one list per channel.
     */
    private fun insertPeopleList(btList: ArrayList<PeopleChannel>, msgOnly: Boolean) {
        scope.launch(Dispatchers.IO) {
            peopleStore.insertPeople(btList)
        }.invokeOnCompletion {
            scope.launch {
                if (msgOnly) return@launch
                for (entry in btList) {
                    val reqCode = entry.channelId
                    val msg1 = PermissionHelper.buildMessageActivity(reqCode, "${reqCode}_type_1")
                    // Suspends 100 ms between building a channel's two activities, so a list of n
                    // channels takes at least n × 100 ms.
                    delay(100)
                    val msg2 = PermissionHelper.buildMessageActivity(reqCode, "${reqCode}_type_2")
                    val msgs = ArrayList<PeopleActivity>()
                    msgs.add(msg1)
                    msgs.add(msg2)
                    activityStore.insertActivities(msgs)
                }
            }
        }
    }

    /**
     * Posts to syncStatus by this table: a throwable gives ERROR, no throwable with update true
     * gives SUCCESSFUL, and no throwable with update false posts nothing. Every call is logged
     * with its message and throwable.
     */
    private fun postResult(it: Throwable?, message: String, update: Boolean = false) {
        if (it != null || update) {
            if (it != null || !update) {
                RequestState.ERROR.apply {
                    label = message
                }.let {
                    syncStatus.postValue(it)
                }
            } else {
                RequestState.SUCCESSFUL.apply {
                    label = message
                }.let {
                    syncStatus.postValue(it)
                }
            }
        }
        Logger.log("$message, throwable: $it")
    }

    /**
     * If getDefaultValue returns "-1", the request is skipped and UNSUCCESSFUL is posted at once.
     * Otherwise onSubscribe posts PROGRESS, onNext keeps the response and its status, and
     * onComplete hands the response to processDemoVideo when the status was true.
     */
    @Throws(JSONException::class)
    fun updateAppData() {
        peopleSuccess = false
        // Starts as an empty object. If onNext never runs, peopleSuccess stays false from the
        // reset above, so the empty object never reaches processDemoVideo.
        var response = JSONObject()
        if (UserPreferences.getDefaultValue() != "-1") {
            ChannelApi.updateApp(context, object : ApiObserver {
                override fun onError(e: Throwable?) {
                    Logger.log("asdfAccounting : ${e?.message}")
                    Logger.log("asdfAccounting : ${e?.printStackTrace()}")
                    RequestState.ERROR.apply {
                        label = "Error updating your data"
                    }.let {
                        syncStatus.postValue(it)
                    }
                }

                override fun onComplete() {

                    if (peopleSuccess) {
                        processDemoVideo(response)
                    } else {
                        RequestState.UNSUCCESSFUL.apply {
                            label = "Data updation Failed!"
                        }.let {
                            syncStatus.postValue(it)
                        }
                    }

                }

                override fun onNext(t: Any?) {
                    response = t as JSONObject
                    peopleSuccess = response.getBoolean("status")
                    Logger.log("network update app data Response: $response")
                }

                override fun onSubscribe(d: Disposable) {
                    RequestState.PROGRESS.apply {
                        label = "Updating your data"
                    }.let {
                        syncStatus.postValue(it)
                    }
                }

            })

        } else {
            RequestState.UNSUCCESSFUL.apply {
                label = "Data updation Failed!"
            }.let {
                syncStatus.postValue(it)
            }
        }
    }

    /**
     * Posts PROGRESS, then SUCCESSFUL without waiting for the local insert, which runs in a
     * coroutine. Because both use postValue, observers may see only SUCCESSFUL. Upload outcomes
     * arrive later on the same insertStatus.
     */
    fun addPerson(peopleList: ArrayList<PeopleChannel>, msgOnly: Boolean) {

        this.peopleList.clear()
        peopleSuccess = false
        RequestState.PROGRESS.apply {
            label = "Adding Person"
        }.let {
            insertStatus.postValue(it)
        }
        insertPeopleList(peopleList, msgOnly)
        RequestState.SUCCESSFUL.apply {
            label = context.getString(R.string.person_added)
        }.let {
            insertStatus.postValue(it)
        }
        uploadPeople(peopleList)
    }

    /**
     * Also resets peopleList and peopleSuccess, then returns peopleStore's LiveData directly.
     */
    fun getPeople(): LiveData<List<PeopleChannel>> {
        peopleList.clear()
        peopleSuccess = false
        return peopleStore.observePeople()
    }

    /**
     * Asks for fuel expenses since the saved pull time, formatted with AppConstants' timestamp
     * format, for the service picked by AppConstants.selectedIndex. Offline, only an ERROR is
     * posted.
     */
    fun fetchFuelExpense(){
        if (NetworkUtils.isOnline(context)) {
            val payPullSyncTime =
                TimeUtils2.formatMillis(
                    UserPrefs.getFuelExpensePullSyncTime(context),
                    AppConstants.getTimestampFormat(),
                    true
                )

            val serviceID = AppConstants.selectedIndex.toString()
            ChannelApi.getFuelExpenses( serviceID, payPullSyncTime,context, object : ApiObserver {
                override fun onError(e: Throwable) {
                    RequestState.ERROR.apply {
                        label = e.message.toString()
                    }.let {
                        fuelStatus.postValue(it)
                    }
                }

                override fun onComplete() {
                    if (expenseSuccess) {
                        RequestState.SUCCESSFUL.apply {
                            label = "fetch Fuel Expense"
                        }.let {
                            fuelStatus.postValue(it)
                        }
                    } else {
                        RequestState.UNSUCCESSFUL.apply {
                            label = "Something went Wrong"
                        }.let {
                            fuelStatus.postValue(it)
                        }
                    }

                }

                // Each response posts PROGRESS first. On a true status, the parsed expenses go to
                // the store, the pull time moves to now, and clearFuelExpenses runs, in that
                // order. A false status keeps the old pull time, so the next call asks from the
                // same point. A JSONException is only printed.
                override fun onNext(t: Any) {
                    RequestState.PROGRESS.run {
                        fuelStatus.postValue(this)
                    }
                    val jsonObject = t as JSONObject
                    try {
                        expenseSuccess = jsonObject.getBoolean("status")
                        if (expenseSuccess) {

                            val data = jsonObject.getJSONObject("data")
                            val fuelList =
                                CustomerJsonMapper.parseFuelExpenses(data)
                            peopleStore.updateFuelExpenses(fuelList)
                            // Stored as device time in milliseconds and turned back into text by
                            // formatMillis on the next call.
                            UserPrefs.setFuelExpensePullSyncTime(context,System.currentTimeMillis())
                            peopleStore.clearFuelExpenses()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
        } else {
            RequestState.ERROR.apply {
                label = "No internet to fetch Fuel Expense"
            }.let {
                fuelStatus.postValue(it)
            }
        }
    }
    /**
     * Follows the same flow as fetchFuelExpense for servicing expenses, with its own pull time,
     * farmSuccess flag and farmStatus. Its posted labels are the same strings as the fuel fetch's.
     */
    fun fetchFarmExpense(){
        if (NetworkUtils.isOnline(context)) {
            val payPullSyncTime =
                TimeUtils2.formatMillis(
                    UserPrefs.getServiceExpensePullSyncTime(context),
                    AppConstants.getTimestampFormat(),
                    true
                )

            val serviceID = AppConstants.selectedIndex.toString()
            ChannelApi.getServicingExpenses( serviceID, payPullSyncTime,context, object : ApiObserver {
                override fun onError(e: Throwable) {
                    RequestState.ERROR.apply {
                        label = e.message.toString()
                    }.let {
                        farmStatus.postValue(it)
                    }
                }

                override fun onComplete() {
                    if (farmSuccess) {
                        RequestState.SUCCESSFUL.apply {
                            label = "fetch Fuel Expense"
                        }.let {
                            farmStatus.postValue(it)
                        }
                    } else {
                        RequestState.UNSUCCESSFUL.apply {
                            label = "Something went Wrong"
                        }.let {
                            farmStatus.postValue(it)
                        }
                    }

                }

                override fun onNext(t: Any) {
                    RequestState.PROGRESS.run {
                        farmStatus.postValue(this)
                    }
                    val jsonObject = t as JSONObject
                    try {
                        farmSuccess = jsonObject.getBoolean("status")
                        if (farmSuccess) {

                            val data = jsonObject.getJSONObject("data")
                            val fuelList =
                                CustomerJsonMapper.parseServicingExpenses(data)
                            peopleStore.updateServicingExpenses(fuelList)
                            UserPrefs.setServiceExpensePullSyncTime(context,System.currentTimeMillis())
                            peopleStore.clearServicingExpenses()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
        } else {
            RequestState.ERROR.apply {
                label = "No internet to fetch Fuel Expense"
            }.let {
                farmStatus.postValue(it)
            }
        }
    }

}
