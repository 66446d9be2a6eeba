package com.ig.android.core.session

/**
 * Only a full reset is exposed; callers cannot read or set individual properties.
 */
interface SessionRateAppPropertyManager {

    /** Records a successful login in the rate app properties. */
    fun markLoginSuccess()
}
