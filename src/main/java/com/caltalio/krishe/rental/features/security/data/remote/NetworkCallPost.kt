/*
 * Runs a Retrofit call whose result may be any type, typically for POST endpoints, and reports it
 * through a LiveData of Resource. Unlike NetworkCall, it reads nothing from local storage before
 * the request and has no update check. Every successful response is passed to updateDb, and
 * success is posted after the returned write Job completes, or at once if it is null. Failures and
 * exceptions post an error.
 */
package com.caltalio.krishe.rental.features.security.data.remote

import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.krishe.rentalpartner.R
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.Logger

/**
 * ResultType has no List bound because no cached value is inspected here.
 */
abstract class NetworkCallPost<ResultType> {

    /**
     * Returns getState right away. The loading, success or error values are posted later from the
     * callback.
     */
    fun make(getState: MutableLiveData<Resource<ResultType>> = MutableLiveData()): LiveData<Resource<ResultType>> {

        getState.postValue(Resource.loading(data = null, message = "Loading Data"))

        apiCall().enqueue(object : Callback<BaseResponse<ResultType>>
        {

            override fun onFailure(call: Call<BaseResponse<ResultType>>, t: Throwable) {
                Logger.log("api call onFailure- ${t.message}")
                getState.postValue(
                    Resource.error(
                        data = null,
                        message = MyApplication.getAppContext().resources.getString(R.string.network_error),
                    )
                )
            }

            override fun onResponse(call: Call<BaseResponse<ResultType>>, response: Response<BaseResponse<ResultType>>)
            {
                try
                {
                    // The status flag in the body must also be true. An HTTP 2xx reply with status
                    // false is reported as an error that carries the body's message.
                    if (response.isSuccessful && response.body()!!.status)
                    {
                        // updateDb runs for every successful response and receives data, which may
                        // be null.
                        val writeJob = updateDb(response.body()!!.data)
                        // Success waits for the local write. A null Job means there is no write to
                        // wait for, so success is posted at once.
                        if (writeJob != null)
                            writeJob.invokeOnCompletion {
                                getState.postValue(
                                    Resource.success(
                                        data = response.body()!!.data,
                                        message = response.body()?.message
                                    )
                                )
                            }
                        else
                            getState.postValue(
                                Resource.success(
                                    data = response.body()!!.data,
                                    message = response.body()?.message
                                )
                            )
                    }
                    else
                        getState.postValue(
                            Resource.error(
                                data = null,
                                message = response.body()?.message.toString()
                            )
                        )
                }
                catch (e: Exception)
                {
                    // Exceptions from reading the body or from updateDb are logged and turned into
                    // the generic network error.
                    e.printStackTrace()

                    Logger.log("make api call catch error is ${e.message}")
                    getState.postValue(
                        Resource.error(
                            data = null,
                            message = MyApplication.getAppContext().resources.getString(R.string.network_error)
                        )
                    )

                }
            }

        })

        return getState
    }


    /**
     * Must return a fresh Call each time, since a Retrofit Call can be enqueued only once.
     */
    abstract fun apiCall(): Call<BaseResponse<ResultType>>

    /**
     * Returning null means there is no local write, and success is posted straight away.
     */
    abstract fun updateDb(data: ResultType?): Job?

}
