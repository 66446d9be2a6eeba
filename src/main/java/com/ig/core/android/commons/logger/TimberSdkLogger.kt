/*
 * A CoreSdkLogger that passes every warn, debug and error call, with or without a throwable,
 * unchanged to a private BaseCoreSdkLogger that prints through TimberPrinter to Timber. The tag
 * predicate, which defaults to AlwaysAcceptPredicate, goes to that delegate at construction and is
 * not used anywhere else in this class.
 */
package com.ig.core.android.commons.logger

import com.ig.android.core.commons.logger.AlwaysAcceptPredicate
import com.ig.android.core.commons.logger.BaseCoreSdkLogger
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.commons.logger.TagPredicate
import com.ig.core.android.commons.logger.printer.TimberPrinter

class TimberSdkLogger(
    tagPredicate: TagPredicate = AlwaysAcceptPredicate
) : CoreSdkLogger {

    /**
     * Each instance builds its own delegate and its own TimberPrinter.
     */
    private val logger = BaseCoreSdkLogger(
        printer = TimberPrinter(),
        tagPredicate = tagPredicate
    )

    override fun warn(tag: String, message: String) {
        logger.warn(tag, message)
    }

    override fun debug(tag: String, message: String, error: Throwable?) {
        logger.debug(tag, message, error)
    }

    override fun error(tag: String, message: String) {
        logger.error(tag, message)
    }

    override fun warn(tag: String, message: String, error: Throwable?) {
        logger.warn(tag, message, error)
    }

    override fun debug(tag: String, message: String) {
        logger.debug(tag, message)
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        logger.error(tag, message, error)
    }
}
