package com.ig.android.core.session

/**
 * Callers depend on this single-method contract, not on how logout is done.
 */
interface Logouter {

    /**
     * Clear the session.
     */
    fun logout()
}
