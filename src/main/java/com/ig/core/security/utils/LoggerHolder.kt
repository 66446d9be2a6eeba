/*
 * Process-wide holder for the logger that receives security errors, tagged SecuritySDK.
 */
package com.ig.core.security.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

internal object LoggerHolder {

    /**
     * setLogger must run before logError; otherwise reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreSdkLogger: CoreSdkLogger

    fun logError(message: String, throwable: Throwable) {
        coreSdkLogger.error("SecuritySDK", message, throwable)
    }
}
