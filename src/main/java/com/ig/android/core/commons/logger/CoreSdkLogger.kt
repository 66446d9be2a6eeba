/*
 * Logging contract with warn, debug and error levels, each taking a tag, a message and optionally
 * a nullable Throwable.
 */
package com.ig.android.core.commons.logger

interface CoreSdkLogger {
    fun warn(tag: String, message: String)
    fun debug(tag: String, message: String, error: Throwable?)
    fun error(tag: String, message: String)
    fun warn(tag: String, message: String, error: Throwable?)
    fun debug(tag: String, message: String)
    fun error(tag: String, message: String, error: Throwable?)
}
