/*
 * Process-wide holder for the SDK logger; it must be assigned before the first read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.ig.core.session.internal

import com.ig.android.core.commons.logger.CoreSdkLogger

object LoggerHolder {
    lateinit var logger: CoreSdkLogger
}
