/*
 * Logging tag and logger for the utils package, read from LoggerHolder at initialization.
 */
@file:JvmName("ConnectivityInteractorKt")

package com.ig.mobile.utils

import com.ig.android.core.commons.logger.CoreSdkLogger

internal val TAG: String = ConnectivityInteractor::class.java.simpleName

internal val logger: CoreSdkLogger = LoggerHolder.coreSdkLogger
