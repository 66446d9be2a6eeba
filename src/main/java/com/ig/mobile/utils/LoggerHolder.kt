/*
 * Global logger slot; reading it before assignment throws UninitializedPropertyAccessException.
 */
package com.ig.mobile.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

object LoggerHolder {
    lateinit var coreSdkLogger: CoreSdkLogger
}
