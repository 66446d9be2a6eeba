package com.ig.legacy

/**
 * Communicates with rate app component.
 */
interface LegacyRateAppEventsCommunicator {

    /**
     * Called once the rate app prompt has been shown.
     */
    fun onRateAppPrompted()
}
