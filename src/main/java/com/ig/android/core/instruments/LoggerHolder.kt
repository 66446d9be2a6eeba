/*
 * Holds one shared logger that must be assigned before logError runs, since reading an unset
 * lateinit property throws; errors are logged as warnings tagged InstrumentsSDK.
 */
package com.ig.android.core.instruments

import com.ig.android.core.commons.logger.CoreSdkLogger

object LoggerHolder {
    lateinit var coreSdkLogger: CoreSdkLogger

    internal fun logError(message: String, throwable: Throwable) {
        coreSdkLogger.warn(
            tag = "InstrumentsSDK",
            message = message,
            error = throwable
        )
    }
}
