package com.ig.android.core.session

/**
 * Only a full reset is exposed; callers cannot read or set individual properties.
 */
interface SessionRateAppPropertyManager {

    /** Reset the rate app properties. */
    fun reset()
}
