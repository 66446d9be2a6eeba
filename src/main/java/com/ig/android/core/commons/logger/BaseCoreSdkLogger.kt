/*
 * Implements each CoreSdkLogger overload by checking the tag with the TagPredicate and, only when
 * it is accepted, forwarding level, message, tag and optional throwable to the Printer. The extra
 * argument is always null. DesktopSdkLogger and NoOpSdkLogger delegate to it with their own
 * printer and predicate.
 */
package com.ig.android.core.commons.logger

open class BaseCoreSdkLogger(
    private val printer: Printer,
    private val tagPredicate: TagPredicate
) : CoreSdkLogger {

    override fun warn(tag: String, message: String) {
        // A rejected tag means the printer is never called, so nothing is formatted or printed.
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.WARN, message = message, tag = tag, throwable = null, extra = null)
        }
    }

    override fun debug(tag: String, message: String, error: Throwable?) {
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.DEBUG, message = message, tag = tag, throwable = error, extra = null)
        }
    }

    override fun error(tag: String, message: String) {
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.ERROR, message = message, tag = tag, throwable = null, extra = null)
        }
    }

    override fun warn(tag: String, message: String, error: Throwable?) {
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.WARN, message = message, tag = tag, throwable = error, extra = null)
        }
    }

    /**
     * The overloads without an error pass a null throwable at the same level.
     */
    override fun debug(tag: String, message: String) {
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.DEBUG, message = message, tag = tag, throwable = null, extra = null)
        }
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        if (tagPredicate.accepts(tag)) {
            printer.print(LogLevel.ERROR, message = message, tag = tag, throwable = error, extra = null)
        }
    }
}
