/*
 * Java logging Handler that passes each record's logger name, toLevel() result, message and
 * throwable to FirebaseValueListener.log. close and flush do nothing.
 */
package app.logging

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogBridgeHandler : Handler() {

    override fun close() {}

    override fun flush() {}

    override fun publish(record: LogRecord) {
        FirebaseValueListener.log(record.loggerName, record.toLevel(), record.message, record.thrown)
    }
}
