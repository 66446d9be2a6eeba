/*
 * Becomes the JVM-wide default uncaught-exception handler. It records each uncaught throwable as a
 * "crash" event, then passes the throwable on to the handler that was set before, if there was
 * one.
 */
package org.miralio.newt.sdk

class CrashLogger(private val tracker: Tracker,
                  private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        tracker.trackEvent("crash", mapOf("stacktrace" to throwable))
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        fun install(tracker: Tracker) {
            // The handler is read before it is replaced so that calls chain. Installing twice
            // therefore records each crash twice.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashLogger(tracker, defaultHandler))
        }
    }
}
