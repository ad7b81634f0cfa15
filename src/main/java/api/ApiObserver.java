package api;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Callback of the app's REST calls (ApiService, ChannelApi): the four Rx observer events, each
 * with an empty default. The result arrives in onNext; callers that name it onResponse, onSuccess
 * or onResult get it there, and onStart stands for onSubscribe.
 */
public interface ApiObserver {

    default void onSubscribe(Disposable d) {
        onStart(d);
    }

    default void onStart(Disposable d) {
    }

    default void onNext(Object o) {
        onResponse(o);
    }

    default void onResponse(Object o) {
        onSuccess(o);
    }

    default void onSuccess(Object o) {
        onResult(o);
    }

    default void onResult(Object o) {
    }

    default void onError(Throwable e) {
    }

    default void onComplete() {
    }
}
