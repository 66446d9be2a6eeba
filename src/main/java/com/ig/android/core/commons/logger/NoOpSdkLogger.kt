/*
 * Logger that discards all output: every call is delegated to a BaseCoreSdkLogger whose
 * NeverAcceptPredicate rejects each tag, so its NoOpPrinter is never reached.
 */
package com.ig.android.core.commons.logger

import com.ig.android.core.commons.logger.printer.NoOpPrinter

class NoOpSdkLogger : CoreSdkLogger {

    /**
     * The predicate alone stops printing; swapping it for an accepting one would route messages to
     * NoOpPrinter instead.
     */
    private val baseLogger =
        BaseCoreSdkLogger(
            printer = NoOpPrinter(),
            tagPredicate = NeverAcceptPredicate
        )

    override fun warn(tag: String, message: String) {
        baseLogger.warn(tag, message)
    }

    override fun debug(tag: String, message: String, error: Throwable?) {
        baseLogger.debug(tag, message, error)
    }

    override fun error(tag: String, message: String) {
        baseLogger.error(tag, message)
    }

    override fun warn(tag: String, message: String, error: Throwable?) {
        baseLogger.warn(tag, message, error)
    }

    override fun debug(tag: String, message: String) {
        baseLogger.debug(tag, message)
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        baseLogger.error(tag, message, error)
    }
}
