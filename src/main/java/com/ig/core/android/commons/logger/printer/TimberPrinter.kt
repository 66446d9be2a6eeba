/*
 * A Printer that joins the message and optional data into one trimmed string and logs it through
 * Timber under the given tag, at the level that matches LogLevel. Timber takes the throwable as
 * its first argument, so the error branch puts it before the message.
 */
package com.ig.core.android.commons.logger.printer

import com.ig.android.core.commons.logger.LogLevel
import com.ig.android.core.commons.logger.Printer
import timber.log.Timber

class TimberPrinter : Printer {

    private val separator = " "

    override fun print(level: LogLevel, message: String, tag: String, error: Throwable?, data: String?) {

        val messageBuilder: StringBuilder = StringBuilder()

        messageBuilder.append(message)
        messageBuilder.append(separator)

        if (data != null) {
            messageBuilder.append(data)
        }

        // With null data, "saved" becomes "saved " and then "saved"; with data "id=4" the result
        // is "saved id=4".
        val finalMessage: String = messageBuilder.trim().toString()

        if (error != null) {
            when (level) {
                // Timber.tag applies only to the next log call, so each branch sets it again right
                // before it logs.
                LogLevel.VERBOSE -> Timber.tag(tag).v(error, finalMessage)
                LogLevel.ERROR -> Timber.tag(tag).e(error, finalMessage)
                LogLevel.DEBUG -> Timber.tag(tag).d(error, finalMessage)
                LogLevel.INFO -> Timber.tag(tag).i(error, finalMessage)
                LogLevel.WARN -> Timber.tag(tag).w(error, finalMessage)
            }
        } else {
            when (level) {
                LogLevel.VERBOSE -> Timber.tag(tag).v(finalMessage)
                LogLevel.ERROR -> Timber.tag(tag).e(finalMessage)
                LogLevel.DEBUG -> Timber.tag(tag).d(finalMessage)
                LogLevel.INFO -> Timber.tag(tag).i(finalMessage)
                LogLevel.WARN -> Timber.tag(tag).w(finalMessage)
            }
        }
    }
}
