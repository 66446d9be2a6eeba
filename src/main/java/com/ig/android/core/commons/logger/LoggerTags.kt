/*
 * Short tag strings for each log level plus an exception tag.
 */
package com.ig.android.core.commons.logger

object LoggerTags {

    const val WARN_TAG = "w"
    const val DEBUG_TAG = "d"
    const val ERROR_TAG = "e"
    const val VERBOSE_TAG = "v"
    const val INFO_TAG = "i"
    const val EXCEPTION_TAG = "exception"
}
