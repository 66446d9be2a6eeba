/*
 * Routes every dealing log through one shared logger under the tag "DealingSDK"; the AndReturn
 * variants hand back their first argument so logging fits inside an expression.
 */
package com.ig.android.core.dealing.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

internal object LoggerHolder {
  /**
   * Must be assigned before any helper is called, or access throws.
   */
  lateinit var coreSdkLogger: CoreSdkLogger

  fun <T> logErrorAndReturn(result: T, message: String, error: Throwable?): T {
    coreSdkLogger.error("DealingSDK", message, error)
    return result
  }

  fun logDebug(message: String) {
    coreSdkLogger.warn("DealingSDK", message)
  }

  fun logError(message: String, throwable: Throwable) {
    coreSdkLogger.error("DealingSDK", message, throwable)
  }

  fun <T> logDebugAndReturn(result: T, message: String, error: Throwable? = null): T {
    coreSdkLogger.warn("DealingSDK", message, error)
    return result
  }

  fun logDebugWithError(message: String, error: Throwable? = null) {
    coreSdkLogger.warn("DealingSDK", message, error)
  }
}
