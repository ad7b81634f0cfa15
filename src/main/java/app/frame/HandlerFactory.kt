/*
 * Creates Android Handlers on a given Looper, asynchronous when asked and the platform allows it.
 * Its initializer builds one for the main looper and passes it to FrameDispatcher, with any
 * exception absorbed by runCatching.
 */
package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.InvocationTargetException
import java.util.Objects

object HandlerFactory{

    @Volatile
    private var choreographer: Choreographer? = null

    init{
        kotlin.runCatching { createHandler(Looper.getMainLooper(), true) }
            .mapCatching(::FrameDispatcher).getOrNull()
    }

    // With async set, the handler's messages skip synchronization barriers where the platform allows it.
    @VisibleForTesting
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun  createHandler(looper: Looper?, async: Boolean): Handler {
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // API 28 and later use Handler.createAsync, reached by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                val invoke = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                // invoke returns Object, so null is rejected before the cast.
                Objects.requireNonNull(invoke, "null cannot be cast to non-null type android.os.Handler")
                return invoke as Handler
            }
            try {
                // Older versions use the hidden constructor taking a Looper, a Callback and a
                // primitive boolean async flag; if that constructor is missing, control falls
                // through to a plain Handler.
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE).newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: NoSuchMethodException) {
            }
        }
        return Handler(looper)
    }
}
