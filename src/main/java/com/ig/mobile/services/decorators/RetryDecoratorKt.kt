/*
 * Logging tag and logger for the decorators package; LoggerHolder.coreSdkLogger must be assigned
 * before these are first read.
 */
@file:JvmName("RetryDecoratorKt")

package com.ig.mobile.services.decorators

import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.mobile.utils.LoggerHolder

internal val TAG: String = RetryDecorator::class.java.simpleName

internal val logger: CoreSdkLogger = LoggerHolder.coreSdkLogger
