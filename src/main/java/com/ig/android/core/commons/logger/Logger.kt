/*
 * Singleton holding private logging settings: a minimum level, a tag filter and the set of level
 * tags.
 */
package com.ig.android.core.commons.logger

import kotlin.collections.setOf

object Logger {

    private var level = LogLevel.VERBOSE

    /**
     * Defaults to AcceptAllTags, so no tag is filtered out.
     */
    private val acceptTag: (String) -> Boolean = AcceptAllTags

    private val exceptionLogLevels = setOf(
        LoggerTags.ERROR_TAG,  // e
        LoggerTags.WARN_TAG,  // w
        LoggerTags.INFO_TAG,  // i
        LoggerTags.DEBUG_TAG,  // d
        LoggerTags.VERBOSE_TAG,  // v
        LoggerTags.EXCEPTION_TAG // exception
    )

    /**
     * Accepts every tag.
     */
    private object AcceptAllTags : (String) -> Boolean {
        override fun invoke(tag: String): Boolean = true
    }
}
