/*
 * Holds a CoreSdkLogger that must be assigned before log is called; log reports errors under the
 * "PaymentsSDK" tag.
 */
package com.ig.android.core.payments.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

internal object LoggerHolder {

    lateinit var coreSdkLogger: CoreSdkLogger

    fun log(message: String, throwable: Throwable) {
        coreSdkLogger.error("PaymentsSDK", message, throwable)
    }
}
