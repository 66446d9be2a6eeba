/*
 * Holds the shared logger; reading coreSdkLogger before it is assigned throws.
 */
package com.ig.android.core.chart.util

import com.ig.android.core.commons.logger.CoreSdkLogger

internal object LoggerHolder {
    lateinit var coreSdkLogger: CoreSdkLogger
}
