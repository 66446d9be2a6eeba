package com.ig.android.core.analytics

import com.ig.android.core.commons.logger.CoreSdkLogger

/**
 * Holds a static CoreSdkLogger reference so that all classes of the library
 * can log errors without having the logger passed down to them.
 */

object LoggerHolder {

    /**
     * Must be assigned before the first logError call, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreSdkLogger: CoreSdkLogger

    /**
     * Logs under the shared analytics tag.
     */
    fun logError(message: String, throwable: Throwable) {
        coreSdkLogger.error(AnalyticsLoggerTag.LOG_TAG, message, throwable)
    }
}
