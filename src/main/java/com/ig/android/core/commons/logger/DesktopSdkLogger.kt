/*
 * Logger that prints through a DesktopPrinter, filtered by a tag predicate, by delegating every
 * call unchanged to an internal BaseCoreSdkLogger.
 */
package com.ig.android.core.commons.logger

import com.ig.android.core.commons.logger.printer.DesktopPrinter

/**
 * With the default AlwaysAcceptPredicate every tag is printed; pass another TagPredicate to
 * restrict output.
 */
class DesktopSdkLogger(
    tagPredicate: TagPredicate = AlwaysAcceptPredicate
) : CoreSdkLogger {

    /**
     * Created once per instance, so all calls share one printer.
     */
    private val baseLogger =
        BaseCoreSdkLogger(
            printer = DesktopPrinter(),
            tagPredicate = tagPredicate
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
