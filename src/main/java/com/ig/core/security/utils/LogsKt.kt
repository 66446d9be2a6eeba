/*
 * Public entry point that installs the logger used to report security errors.
 */
package com.ig.core.security.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

public fun setLogger(logger: CoreSdkLogger) {
    LoggerHolder.coreSdkLogger = logger
}
