package com.ig.android.core.app.rateapp

import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.session.SessionRateAppPropertyManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Logins needed before the first prompt.
 */
internal const val RATE_APP_MIN_LOGINS = 3

/**
 * A skipped prompt comes back only after this long.
 */
internal val RATE_APP_PROMPT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)

/**
 * Decides when the rate-app prompt may be shown: never once the user has rated, not before
 * RATE_APP_MIN_LOGINS successful logins, and at most once per RATE_APP_PROMPT_INTERVAL_MILLIS.
 */
class RateAppPropertyManager @Inject constructor(
    private val properties: RateAppProperties,
    private val timeProvider: TimeProvider
) : SessionRateAppPropertyManager {

    override fun markLoginSuccess() {
        properties.loginCount = properties.loginCount + 1
    }

    fun isPromptAllowed(): Boolean =
        !properties.rated &&
            properties.loginCount >= RATE_APP_MIN_LOGINS &&
            (properties.lastPromptTime == 0L ||
                timeProvider.currentTimeMillis() - properties.lastPromptTime >= RATE_APP_PROMPT_INTERVAL_MILLIS)

    fun markPrompted() {
        properties.lastPromptTime = timeProvider.currentTimeMillis()
    }

    fun markRated() {
        properties.rated = true
    }

    override fun reset() = properties.clear()
}
