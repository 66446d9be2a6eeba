/*
 * Provides the logger and tag that ErrorDecorator uses when reporting swallowed stream errors.
 */
@file:JvmName("ErrorDecoratorKt")

package com.ig.mobile.decorators

import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.mobile.utils.LoggerHolder

internal val logger: CoreSdkLogger = LoggerHolder.coreSdkLogger

internal val tag = ErrorDecorator::class.java.simpleName
