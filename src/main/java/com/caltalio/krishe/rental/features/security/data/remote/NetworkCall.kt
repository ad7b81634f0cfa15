/*
 * Runs a Retrofit call for list results and reports its progress through one LiveData of Resource.
 * make posts loading first, then any non-empty cached list, and then enqueues the request. On a
 * good response a subclass decides whether to write the new data locally, and success is posted
 * once that write's Job completes. Failures and thrown exceptions post an error with the localized
 * network_error string.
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
 * ResultType is bounded to List so the cached value can be checked with isNotEmpty.
 */
abstract class NetworkCall<ResultType : List<*>> {

    /**
     * Returns getState at once, and values then arrive on it asynchronously through postValue. A
     * caller may pass its own MutableLiveData to reuse it across calls.
     */
    fun make(getState: MutableLiveData<Resource<ResultType>> = MutableLiveData()): LiveData<Resource<ResultType>> {

        getState.postValue(Resource.loading(data = null, message = "Loading Data"))

        // fetchFromDb is called once, and its result is used both for the early cache post and
        // later as the old data given to shouldUpdateLocalDb.
        val dbData = fetchFromDb()

        // Cached data is posted only if the LiveData already holds a non-empty list at this
        // moment. A null or empty value skips this post.
        if (dbData != null && dbData.value != null && dbData.value!!.isNotEmpty())
            getState.postValue(
                Resource.success(
                    data = dbData.value,
                    message = "Fetched from db"
                )
            )

        apiCall().enqueue(
            object : Callback<BaseResponse<ResultType>> {
                override fun onFailure(call: Call<BaseResponse<ResultType>>, t: Throwable) {
                    Logger.log("api call onFailure- ${t.message}")

                    getState.postValue(
                        Resource.error(
                            data = null,
                            message = MyApplication.getAppContext().resources.getString(R.string.network_error),
                        )
                    )
                }

                override fun onResponse(
                    call: Call<BaseResponse<ResultType>>,
                    response: Response<BaseResponse<ResultType>>
                ) {

                    try {
                        // isSuccessful is checked first, so the body is read only for 2xx replies.
                        // A null body then throws, and the catch below turns that into an error.
                        if (response.isSuccessful && response.body()!!.status)
                        {
                            // The subclass compares the cached list, which may be null, with the
                            // new data. Only a true result leads to a local write.
                            if (shouldUpdateLocalDb(dbData?.value, response.body()!!.data))
                            {
                                val writeJob = updateDb(response.body()!!.data)
                                if (writeJob != null)
                                    writeJob.invokeOnCompletion {
                                        getState.postValue(
                                            Resource.success(
                                                data = response.body()!!.data,
                                                message = response.body()?.message
                                            )
                                        )
                                    }
                            }
                            else
                            {
                                // When a local source exists and no update is needed, nothing more
                                // is posted, so the last value stays as the cached success or
                                // loading. Without a local source, the network data is posted
                                // directly.
                                if (dbData == null)
                                    getState.postValue(
                                        Resource.success(
                                            data = response.body()!!.data,
                                            message = response.body()?.message
                                        )
                                    )
                            }
                        }

                        else
                            getState.postValue(
                                Resource.error(
                                    data = null,
                                    message = response.body()?.message.toString()
                                )
                            )

                    }

                    catch (e: Exception) {
                        // Any exception from reading the response or running the subclass hooks
                        // ends up here and is reported as a network error.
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
     * Must return a new, unexecuted Call each time, because make enqueues what it returns.
     */
    abstract fun apiCall(): Call<BaseResponse<ResultType>>

    abstract fun shouldUpdateLocalDb(oldData: ResultType?, newData: ResultType?): Boolean

    /**
     * The returned Job's completion triggers the success post, so the write should finish before
     * the UI sees the data.
     */
    abstract fun updateDb(data: ResultType?): Job?

    abstract fun fetchFromDb(): LiveData<ResultType>?

}
