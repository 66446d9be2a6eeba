/*
 * Formats each log call as one space-separated line of date, tag, message, optional extra text and
 * optional exception trace. It writes the line to standard output for VERBOSE, INFO and DEBUG, or
 * to standard error for WARN and ERROR, flushing after every write.
 */
package com.ig.android.core.commons.logger.printer

import com.ig.android.core.commons.extensions.asString
import com.ig.android.core.commons.logger.LogLevel
import com.ig.android.core.commons.logger.Printer
import java.util.Date

class DesktopPrinter() : Printer {
    private val separator: String = " "

    private fun printErr(o: Any) {
        System.err.print(o)
        System.err.flush()
    }

    /**
     * Writes the exception's class and message, then one indented "at" line per stack frame, then
     * the direct cause's header and frames if there is a cause; deeper causes are not followed.
     */
    private fun appendException(builder: StringBuilder, e: Throwable) {
        builder.append("${e.javaClass.name}: ${e.message}")
        builder.appendln()
        builder.append("$separator   ")
        e.stackTrace.forEach {
            builder.append("at $it")
            builder.appendln()
            builder.append("$separator   ")
        }
        // Each frame line ends with a line break plus four spaces; trimming three of them leaves a
        // one-space indent before the "Caused by" header.
        e.cause?.let { cause ->
            builder.setLength(builder.length - 3)
            builder.append("Caused by: ${cause.javaClass.name}: ${cause.message}")
            builder.appendln()
            builder.append("$separator   ")
            cause.stackTrace.forEach {
                builder.append("at $it")
                builder.appendln()
                builder.append("$separator   ")
            }
        }
        // Removes separator.length + 4 characters, which with a one-character line break are the
        // break and indent left after the last frame.
        builder.setLength(builder.length - (separator.length + 4))
    }

    private fun printOut(o: Any) {
        System.out.print(o)
        System.out.flush()
    }

    override fun print(
            level: LogLevel,
            message: String,
            tag: String,
            throwable: Throwable?,
            extra: String?) {
        val time = Date().asString()
        // Separators are written even when extra or throwable is null, so an entry with neither
        // ends the message with three spaces before the line break.
        StringBuilder()
                .append(time)
                .append(separator)
                .append(tag)
                .append(separator)
                .append(message)
                .append(separator)
                .apply {
                    extra?.let {
                        append(it)
                    }
                }
                .append(separator)
                .apply {
                    throwable?.let {
                        appendException(this, it)
                    }
                }
                .append(separator)
                .appendln()
                .also {
                    when (level) {
                        LogLevel.VERBOSE, LogLevel.INFO, LogLevel.DEBUG -> {
                            printOut(it)
                        }
                        LogLevel.WARN, LogLevel.ERROR -> {
                            printErr(it)
                        }
                    }
                }
    }
}
