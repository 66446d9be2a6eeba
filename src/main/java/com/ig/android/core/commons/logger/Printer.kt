/*
 * Output sink receiving a log level, message, tag, optional throwable and extra text.
 */
package com.ig.android.core.commons.logger

interface Printer {
    fun print(level: LogLevel, message: String, tag: String, throwable: Throwable?, extra: String?)
}
