/*
 * Checks RateAppPropertyManager's prompt rules over a private preferences file with the current
 * clock. The prompt needs RATE_APP_MIN_LOGINS successful logins; once shown, it stays blocked
 * until RATE_APP_PROMPT_INTERVAL_MILLIS has passed since the last prompt. A rating blocks it for
 * good, and reset starts the count from zero.
 */
package com.ig.android.core.app.rateapp

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ig.android.core.base.time.TimeProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateAppPropertyManagerTest {

    private val properties = RateAppProperties(
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("rate_app_test", Context.MODE_PRIVATE)
    )
    private val manager = RateAppPropertyManager(properties, TimeProvider())

    @Test
    fun promptWaitsForLoginsAndComesBackOnlyAfterTheInterval() {
        // One login short of the minimum must not allow the prompt.
        repeat(RATE_APP_MIN_LOGINS - 1) { manager.markLoginSuccess() }
        assertFalse(manager.isPromptAllowed())

        manager.markLoginSuccess()
        assertTrue(manager.isPromptAllowed())

        manager.markPrompted()
        assertFalse(manager.isPromptAllowed())
        // Backdates the last prompt by one full interval instead of waiting for it.
        properties.lastPromptTime = System.currentTimeMillis() - RATE_APP_PROMPT_INTERVAL_MILLIS
        assertTrue(manager.isPromptAllowed())
    }

    @Test
    fun ratedAppIsNeverAskedAgainAndResetStartsOver() {
        repeat(RATE_APP_MIN_LOGINS) { manager.markLoginSuccess() }
        manager.markRated()
        assertFalse(manager.isPromptAllowed())

        // After reset the rating no longer blocks, and only the login count is needed again.
        manager.reset()
        repeat(RATE_APP_MIN_LOGINS) { manager.markLoginSuccess() }
        assertTrue(manager.isPromptAllowed())
    }
}
