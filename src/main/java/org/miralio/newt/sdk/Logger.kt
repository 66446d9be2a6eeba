/*
 * Thin front end over one log function: each level method forwards its level, lazy message builder
 * and optional throwable, so the message is built only if the function invokes it.
 */
package org.miralio.newt.sdk

class Logger(
        private val log: (LogLevel, () -> String, Throwable?) -> Unit
) {
    fun debug(throwable: Throwable? = null, messageBuilder: () -> String) =
            log.invoke(LogLevel.DEBUG, messageBuilder, throwable)

    fun warn(throwable: Throwable? = null, messageBuilder: () -> String) =
            log.invoke(LogLevel.WARNING, messageBuilder, throwable)

    fun error(throwable: Throwable?, messageBuilder: () -> String) =
            log.invoke(LogLevel.ERROR, messageBuilder, throwable)

    enum class LogLevel {
        DEBUG, WARNING, ERROR
    }
}
