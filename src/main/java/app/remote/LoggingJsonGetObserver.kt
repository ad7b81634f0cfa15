/*
 * Passes each RxJava callback of a JSON GET request on to an ApiObserver after logging it.
 * ChannelApi supplies the request URL as the tag, and the tag appears in every log line except
 * onNext, which logs the whole response object.
 */
package app.remote

import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import api.ApiObserver
import logging.Logger
import io.reactivex.rxjava3.core.Observer

/**
 * Keeps no state of its own; each callback is logged and then forwarded unchanged.
 */
class LoggingJsonGetObserver internal constructor(private val tag: String, private val observer: ApiObserver) : Observer<JSONObject> {

    override fun onSubscribe(disposable: Disposable) {
        Logger.debug("OnSubscribe %s", tag)
        observer.onSubscribe(disposable)
    }

    override fun onNext(jsonObject: JSONObject) {
        Logger.debug("JSON Object Received is %s", jsonObject)
        observer.onNext(jsonObject)
    }

    override fun onComplete() {
        Logger.debug("OnComplete %s", tag)
        observer.onComplete()
    }

    override fun onError(throwable: Throwable) {
        Logger.error(throwable, "OnError %s", tag)
        observer.onError(throwable)
    }
}
