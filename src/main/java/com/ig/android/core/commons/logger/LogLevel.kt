package com.ig.android.core.commons.logger

/**
 * Severity of a log entry, from the most detailed to the most severe.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
