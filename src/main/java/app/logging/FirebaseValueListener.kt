package app.logging

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Writes a java.util.logging record to Android's log: the logger name is the tag (cut to the 23
 * characters Android allows) and a throwable's stack trace follows the message.
 */
object FirebaseValueListener {
    fun log(loggerName: String?, logLevel: Int, message: String?, t: Throwable?) {
        val tag = (loggerName ?: "App").take(23)
        var text = message ?: ""
        if (t != null) text = text + "\n" + Log.getStackTraceString(t)
        Log.println(logLevel, tag, text)
    }
}

/** The Android log priority of a record: above INFO is WARN, INFO is INFO, below is DEBUG. */
fun LogRecord.toLevel(): Int = when {
    level.intValue() > Level.INFO.intValue() -> Log.WARN
    level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
}
