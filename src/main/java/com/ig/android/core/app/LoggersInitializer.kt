package com.ig.android.core.app

import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.base.SecurityLogger
import com.ig.core.security.utils.setLogger
import javax.inject.Inject

/**
 * Hands the SDKs that keep a logger of their own the one they log to; run once at start, before
 * they are used.
 */
class LoggersInitializer @Inject constructor(
    @SecurityLogger private val logger: CoreSdkLogger
) {
    fun initialize() {
        setLogger(logger)
    }
}
