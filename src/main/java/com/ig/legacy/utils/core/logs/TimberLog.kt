package com.ig.legacy.utils.core.logs

import timber.log.Timber

class TimberLog : Log() {
    override fun logDebug(tag: String?, message: String?): Int {
        // Every override returns 0 whatever Timber does. Tag and message are joined as "tag:
        // message", so a null tag or message shows up as the text null.
        Timber.a("$tag: $message")
        return 0
    }

    override fun logDebug(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.a(throwable, "$tag: $message")
        return 0
    }

    override fun logError(tag: String?, message: String?): Int {
        Timber.b("$tag: $message")
        return 0
    }

    override fun logError(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.b(throwable, "$tag: $message")
        return 0
    }

    override fun logWarning(tag: String?, message: String?): Int {
        Timber.e("$tag: $message")
        return 0
    }

    override fun logWarning(tag: String?, message: String?, throwable: Throwable?): Int {
        Timber.c(throwable, "$tag: $message")
        return 0
    }
}
