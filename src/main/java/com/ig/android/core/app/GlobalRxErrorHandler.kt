package com.ig.android.core.app

import com.ig.android.core.base.QaSettingsFlag
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Marks all [UndeliverableException] caused by IOException as logged.
 * Other [UndeliverableException]s are only logged too, except in QA builds, where they are passed
 * to the uncaught exception handler like every other error.
 */
class GlobalRxErrorHandler @Inject constructor(@QaSettingsFlag private val isQaBuild: Boolean) : Consumer<Throwable> {

    /**
     * Walks the cause chain, stopping at null or a self-referencing cause so it cannot loop
     * forever. drop(1) skips the throwable itself, so only its causes are checked.
     */
    private fun Throwable.isCausedByIoException(): Boolean =
            generateSequence(this) {
                val cause = it.cause
                if (cause == it || cause === null) null else cause
            }.drop(1).any { it is IOException }

    override fun accept(throwable: Throwable) {
        // Every error is logged first, whatever happens next.
        Timber.e(throwable)

        val isOnlyLogged = isQaBuild &&
                throwable is UndeliverableException &&
                !throwable.isCausedByIoException()

        // Errors that are not UndeliverableException always go to the current thread's uncaught
        // handler. UndeliverableException goes there only when isOnlyLogged is true.
        if (isOnlyLogged || throwable !is UndeliverableException) {
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
        }
    }
}
