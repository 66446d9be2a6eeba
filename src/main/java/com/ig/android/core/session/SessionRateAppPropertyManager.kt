package com.ig.android.core.session

/**
 * Only a full reset and the count of logins are exposed; callers cannot read or set individual
 * properties.
 */
interface SessionRateAppPropertyManager {
    /** Reset the rate app properties. */
    fun reset()

    /** Counts a successful login towards the rate app prompt. */
    fun markLoginSuccess()
}
