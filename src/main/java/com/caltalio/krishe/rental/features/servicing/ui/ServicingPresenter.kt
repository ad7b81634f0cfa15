/*
 * Drives a servicing screen by combining network calls through ApiService with locally cached
 * state held by the interactor. Each network method builds an anonymous ApiObserver. Its onNext
 * parses the JSONObject response into one-element arrays, because the observer's callbacks can
 * write to them while local vals cannot be reassigned. Its onComplete then reads those arrays to
 * choose which view method to call, and its onError passes the failure to handleError. Most
 * methods get the request context from the view, so a view must be attached when they are called.
 * Later callbacks check view for null because the screen may detach while a request is running.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.RegisterOnsiteService
import com.caltalio.krishe.rental.models.ServicingDetails
import com.krishe.rentalpartner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.remote2.ApiService
import app.remote2.AppConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.mvp.BasePresenter
import api.ApiObserver
import logging.Logger
import errors.ApiException

/**
 * Implements ServicingController and, through BasePresenter, holds the view and the interactor
 * (mvpInteractor) that every method here uses.
 */
class ServicingPresenter<V : ServicingView, I : ServicingModel>
constructor(mvpInteractor: I) : BasePresenter<V, I>(mvpInteractor),
        ServicingController<V, I> {


    /**
     * Copies the array element by element. An element that getString rejects is logged and skipped
     * rather than failing the whole conversion, so three inputs with one bad element give a
     * two-item list.
     */
    private fun convertToList(array: JSONArray): ArrayList<String> {
        val arrayList = ArrayList<String>()
        val length = array.length()
        for (j in 0 until length) {
            try {
                val string = array.getString(j)
                arrayList.add(string)
            } catch (e: JSONException) {
                e.printStackTrace()
                Logger.error(e, "JSON EXCEPTION in convertJSONArrayToList ")
            }

        }
        Logger.debug("Converted Array Size %s", arrayList.size)
        return arrayList
    }

    /**
     * An ApiException maps to the network error text and any other throwable maps to the general
     * error text. It dereferences view with !!, so every caller checks view for null first.
     */
    private fun handleError(e: Throwable) {
        view!!.onError(if (e is ApiException) R.string.network_error else R.string.general_error_message)
        view!!.hideLoading()
    }


    /**
     * Fills one ServicingDetails from the three named arrays in the response's data object. It
     * shows the details only if the response status was true, and shows the server message
     * otherwise.
     */
    override fun loadServicing(id: Int) {
        val status = booleanArrayOf(false)
        val message = arrayOf("")
        val servicingDetails = ServicingDetails()
        val observer = object : ApiObserver {
            override fun onSubscribe(disposable: Disposable) {
                view!!.showLoading(R.string.download_service_details_loading)
            }

            override  fun onNext(o: Any) {
                val servicingResponse = o as JSONObject
                Logger.debug("Object Received %s", servicingResponse)
                try {

                    // A JSONException aborts the rest of this block, but status and message are
                    // already stored by then. onComplete therefore still branches on them, even if
                    // the lists were never filled.
                    status[0] = servicingResponse.getBoolean("status")
                    message[0] = servicingResponse.getString("message")

                    val dataObject = servicingResponse.getJSONObject("data")
                    val iMArray: JSONArray = dataObject.getJSONArray("Inspection and Maintenance");//correct spelling is not maintainence
                    val cleaningArray: JSONArray = dataObject.getJSONArray("Cleaning");
                    val replacementArray: JSONArray = dataObject.getJSONArray("Replacement");

                    servicingDetails.inspection_maintainence = convertToList(iMArray);
                    servicingDetails.cleaning = convertToList(cleaningArray);
                    servicingDetails.replacement = convertToList(replacementArray);

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override  fun onComplete() {
                if (view != null) {
                    view!!.hideLoading()
                    if (status[0]) {
                        view!!.showServicingDetails(servicingDetails)
                    } else {
                        view!!.showMessage(message[0])
                    }
                }
            }

            override  fun onError(e: Throwable) {
                if (view != null) {
                    handleError(e)
                }
            }
        }

        // The context is read after the observer is built but before the request is sent. A
        // detached view or a null context throws here, before any request is made.
        val context = view!!._getApplicationContext()!!

        ApiService.getServicingInfo(observer,id,context);
    }

    /**
     * Reads the current state from the interactor, writes it back through updateServicing, then
     * refreshes the view. Its only caller is onServiceSelected's onComplete, and only when a view
     * is attached.
     */
    fun updateServicingRecord(tractorId: Int) {

        val state = interactor.getServicingState(tractorId);
        interactor.updateServicing(tractorId, state);

        view!!.hideProgress()
        view!!.showMessageRes(state)
        view!!.showServicingItem(tractorId)

    }

    override fun clearData() {
        interactor.clearCache()
    }

    /**
     * Unlike the other requests, this one ignores status. optString returns an empty string when
     * "message" is absent, and whatever message was read is shown on completion.
     */
    override fun fetchServicing(id: Int) {
        val message = arrayOf("");

        val observer = object : ApiObserver {
            override fun onSubscribe(disposable: Disposable) {
                view!!.showLoading(R.string.label_loading)
            }

            override fun onNext(o: Any) {
                val jsonObject = o as JSONObject
                message[0] = jsonObject.optString("message")

            }

            // Errors hide loading and show the error message when a view is still attached.
            override fun onError(e: Throwable) {
                if (view != null) {
                    handleError(e)
                }
            }

            override fun onComplete() {
                if (view != null) {
                    view!!.hideLoading()
                    view!!.showMessage(message[0])
                }
            }
        }
        val context = view!!._getApplicationContext()!!
        ApiService.getTractorService(observer,id,context)
    }

    override fun shouldFetch(context: Context?, id: Int) : Boolean{
       // Returns true only when the interactor reports servicing done for this id and the network
       // is connected. A null context throws, but only once the first check has passed.
       return if (!interactor.isServicingDone(id)) false else if (!UtilityFunctions.isNetworkConnected(context!!)) false else true
    }

    /**
     * On a true status, the response data is cached through saveServicingDetails inside onNext.
     * onComplete then calls markServicingDone, which reads that cached state back. On a false
     * status only the server message is kept and shown.
     */
    override fun deleteServicing(id: Int) {

        Logger.debug("tractor id for backend %s ", id)

        val message = arrayOf("")
        val status = booleanArrayOf(false)

        val observer = object : ApiObserver {
            override fun onSubscribe(disposable: Disposable) {
                view!!.showLoading(R.string.download_general_message)
            }

            override fun onNext(o: Any) {
                val servicingResponse = o as JSONObject
                Logger.info("..... data from network %s ", servicingResponse.toString())
                try {
                    status[0] = servicingResponse.getBoolean("status")
                    if (status[0]) {
                        interactor.saveServicingDetails(id, servicingResponse.getJSONObject("data"))
                    } else {
                        message[0] = servicingResponse.getString("message")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                }
            }

            override fun onComplete() {
                if (view != null) {
                    view!!.hideLoading()
                    if (status[0]) {
                        //if details saved successfully
                        markServicingDone(id)
                    } else {
                        view!!.showMessage(message[0])
                    }
                }

            }

            override fun onError(e: Throwable) {
                if (view != null) {
                    handleError(e)
                }
            }
        }
        val context = view!!._getApplicationContext()!!


        ApiService.getServicingStatus(observer, id, context);
    }

    override fun markServicingDone(id: Int) {
        // Reads the servicing state and stores it in AppConstants.defaultPageSize. When a record
        // exists, finishView is called, yet the error, message and item updates below still run in
        // the same call.
        AppConstants.defaultPageSize = interactor.getServicingState(id)
        if (interactor.hasServicingRecord(id)) {
            view!!.finishView()
        }
        view!!.showServicingError(interactor.getServicingState(id))
        val code = interactor.getServicingStatus(id)
        view!!.showMessageRes(code)
        view!!.showServicingItem(id)
    }

    /**
     * Needs a non-null context because it is passed straight to ApiService. Unlike the methods
     * above, it does not get the context from the view.
     */
    override fun syncServicings(context: Context?) {
        val status = booleanArrayOf(false);
        val message = arrayOfNulls<String>(1)
        val responseData = arrayOfNulls<JSONObject>(1)

        val timeStampPresent = BooleanArray(1)
        val timestamp = LongArray(1)

        val observer = object : ApiObserver {
            override fun onNext(o: Any) {
                val response = o as JSONObject
                try {
                    status[0] = response.getBoolean("status")
                    message[0] = response.getString("message")
                    responseData[0] = response.getJSONObject("data")
                    // mm_is_reg chooses between the two outcomes in onComplete, and mm_phone is
                    // read as a long for showTimestamp.
                    timeStampPresent[0] = responseData[0]!!.getBoolean("mm_is_reg")
                    timestamp[0] = responseData[0]!!.getLong("mm_phone")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onSubscribe(disposable: Disposable) {
                view!!.showLoading("Fetching Onsite Service Information")
            }

            override  fun onComplete() {
                if (view != null) {
                    view!!.hideLoading()

                }
                // Saving user details does not depend on the view, so data is stored even if the
                // screen is gone. responseData must have been set by onNext; a true status
                // followed by a failure to read "data" leaves it null, and the !! then throws.
                if (status[0]) {
                    //save user details recvd from backend
                    interactor.saveUserDetails(context!!, responseData[0]!!)
                    if (view != null) {
                        // A true flag shows the stored timestamp; a false flag sends the user to
                        // RegisterOnsiteService.
                        if (timeStampPresent[0]) {
                            view!!.showTimestamp(timestamp[0])
                        } else {
                            view!!.navigateTo(RegisterOnsiteService::class.java)
                        }
                    }

                } else {
                    if (view != null) {
                        view!!.showMessage(message[0]!!)
                    }
                }

            }

            override  fun onError(e: Throwable) {
                if (view != null) {
                    handleError(e)
                }
            }
        }

        ApiService.getServiceInfo(observer,context!!)

    }

    /**
     * Posts today's date for the tractor. On success it caches that same date string as the
     * servicing note, so the local note matches the value sent.
     */
    override fun onServiceSelected(tractorId: Int) {

        val status = booleanArrayOf(false)
        val message = arrayOf("")
        var jo = JSONObject()
        val date: String
        val cal = Calendar.getInstance()
        // Formats the date as a 10-character year-month-day string in the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        date = sdf.format(cal.time)

        // Building the body, creating the observer and sending the request all share this try. A
        // JSONException from put therefore means no request is sent.
        try {
            jo.put("servicing_date", date)

            val observer = object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {
                    view!!.showLoading("Sending info to backend")
                }

                override fun onNext(o: Any) {
                    val response = o as JSONObject
                    try {
        
                        status[0] = response.getBoolean("status")
                        message[0] = response.getString("message")
                    } catch (e: JSONException) {
                        e.printStackTrace()
        
                    }
        
                }
        
                override  fun onComplete() {
                    if (view != null) {
                        view!!.hideLoading()
                    }
                    // The note is cached whenever status is true, even if the view has detached.
                    // The record update and view refresh run only while a view is attached.
                    if (status[0]) {
                        interactor.setServicingNote(tractorId, date)
                        if (view != null) {
                            updateServicingRecord(tractorId)
                        }
        
                    } else {
                        if (view != null)
                            view!!.showMessage(message[0])
                    }
                }
        
                override fun onError(e: Throwable) {
                    if (view != null) {
                        handleError(e)
                    }
                }
            }
            val context = view!!._getApplicationContext()!!
            ApiService.postTractorServicing(observer,tractorId,jo,context)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }



}
