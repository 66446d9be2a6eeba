/*
 * A Printer that joins the message and optional data into one string and writes it to
 * android.util.Log at the given level, passing the throwable along when there is one. Each
 * LogLevel maps to the Log method with the same initial.
 */
package com.ig.core.android.commons.logger.printer

import android.util.Log
import com.ig.android.core.commons.logger.LogLevel
import com.ig.android.core.commons.logger.Printer

class AndroidPrinter : Printer {

    private val separator = " "

    override fun print(level: LogLevel, message: String, tag: String, error: Throwable?, data: String?) {

        val messageBuilder: StringBuilder = StringBuilder()
        messageBuilder.append(message)
        messageBuilder.append(separator)

        if (data != null) {
            messageBuilder.append(data)
        }

        // Trimming drops the trailing separator when data is null: message "saved" becomes "saved
        // " and then "saved", while data "id=4" gives "saved id=4". It also strips whitespace at
        // both ends of the message.
        val finalMessage: String = messageBuilder.trim().toString()

        if (error != null) {
            when (level) {
                LogLevel.VERBOSE -> Log.v(tag, finalMessage, error)
                LogLevel.ERROR -> Log.e(tag, finalMessage, error)
                LogLevel.DEBUG -> Log.d(tag, finalMessage, error)
                LogLevel.INFO -> Log.i(tag, finalMessage, error)
                LogLevel.WARN -> Log.w(tag, finalMessage, error)
            }
        } else {
            when (level) {
                LogLevel.VERBOSE -> Log.v(tag, finalMessage)
                LogLevel.ERROR -> Log.e(tag, finalMessage)
                LogLevel.DEBUG -> Log.d(tag, finalMessage)
                LogLevel.INFO -> Log.i(tag, finalMessage)
                LogLevel.WARN -> Log.w(tag, finalMessage)
            }
        }
    }
}
