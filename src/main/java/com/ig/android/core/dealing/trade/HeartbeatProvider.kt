package com.ig.android.core.dealing.trade

/**
 * Provides information about last heartbeat update from streaming.
 *
 * @see HeartbeatTransformer
 */
interface HeartbeatProvider {

    /**
     * @return last heartbeat value from streaming or `-1` if not subscribed or timeout happened.
     */
    fun getHeartbeat(): Long
}
