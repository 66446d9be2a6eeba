/*
 * Adapts the Log base class to Timber. Each debug, error and warning overload joins tag and
 * message as "tag: message" and passes it, with any throwable, to the matching Timber level.
 */
package com.ig.legacy.utils.core.logs

import timber.log.Timber

class TimberLog : Log() {
    override fun logDebug(tag: String?, message: String?): Int {
        Timber.d("$tag: $message")
        // Every overload returns 0, whatever Timber does. A null tag or message shows up as the
        // text null.
        return 0
    }

    override fun logDebug(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.d(throwable, "$tag: $message")
        return 0
    }

    override fun logError(tag: String?, message: String?): Int {
        Timber.e("$tag: $message")
        return 0
    }

    override fun logError(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.e(throwable, "$tag: $message")
        return 0
    }

    override fun logWarning(tag: String?, message: String?): Int {
        Timber.w("$tag: $message")
        return 0
    }

    override fun logWarning(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.w(throwable, "$tag: $message")
        return 0
    }
}
