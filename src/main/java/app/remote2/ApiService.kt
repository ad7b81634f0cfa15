package app.remote2

import api.ApiObserver
import cj.b_2
import exceptions.ApiException
import logging.Logger
import model.ApiResponse
import org.json.JSONException
import org.json.JSONObject
import zi.s_2

object ApiService {

    /**
     * onError passes the ApiException's code, or 999 for any other throwable, to setResponseCode;
     * onComplete passes 200. The code is set before the wrapped observer hears of the outcome. The
     * three observers below follow the same pattern.
     */
    private class PatchObserver(private val observer: ApiObserver, private val id: Long) : s_2<JSONObject> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }



    private class SplitPolygonObserver(private val observer: ApiObserver, private val id: Long) : s_2<JSONObject> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: JSONObject) {
            Logger.log("POST SPLIT_POLYGON RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }

    private class DeletePatchObserver(private val observer: ApiObserver, private val id: Long) : s_2<JSONObject> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)


        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }

    }

    private class DeletePatchRetryObserver(private val observer: ApiObserver, private val id: Long) : s_2<JSONObject> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: JSONObject) {
            Logger.log("POST DELETE_PATCH RESPONSE: %s", jsonObject.toString())
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                setResponseCode(id, e.code)
            } else {
                setResponseCode(id, 999)
            }
            observer.onError(e)
        }

        override fun onComplete() {
            setResponseCode(id, 200)
            observer.onComplete()
        }
    }

    /**
     * No response code is recorded here. A response without a "status" key goes to onError as
     * "Error Response" and never reaches onNext.
     */
    private class TokenObserver(private val observer: ApiObserver) : s_2<JSONObject> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: JSONObject) {
            Logger.log("[TOKEN]: Response %s", jsonObject.toString())
            if (jsonObject.has("status")) {
                // A JSONException thrown from the observer's onNext is passed to its onError.
                try {
                    observer.onNext(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    observer.onError(e)
                }

            } else {
                observer.onError(Throwable("Error Response"))
            }
        }

        override fun onError(e: Throwable) {
            // The observer is notified before the log line is written.
            observer.onError(e)
            Logger.log(" Error %s", e.message)
        }

        override fun onComplete() {
            observer.onComplete()
            Logger.log(" Complete")
        }
    }

    /**
     * Forwards all four callbacks unchanged and records no response code.
     */
    private class PassThroughObserver(private val observer: ApiObserver) : s_2<ApiResponse> {

        override fun a(d: b_2) {
            observer.onSubscribe(d)
        }

        override fun b(jsonObject: ApiResponse) {
            observer.onNext(jsonObject)
        }

        override fun onError(e: Throwable) {
            observer.onError(e)
        }

        override fun onComplete() {
            observer.onComplete()
        }
    }
}
