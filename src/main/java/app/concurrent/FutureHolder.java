/*
 * Exposes a Future as a RealmAsyncTask, forwarding cancellation and the cancelled status to that
 * Future.
 */
package app.concurrent;

import io.realm.RealmAsyncTask;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class FutureHolder implements RealmAsyncTask{
    private final Future<?> future;

    public FutureHolder(Future<?> future, ThreadPoolExecutor executor) {
        this.future = future;
    }

    @Override
    public void cancel() {
        // Passing true interrupts the worker thread if the task is already running.
        future.cancel(true);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

}
