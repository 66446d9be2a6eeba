/*
 * Creates deal references from the account id and a timestamp, preferring the heartbeat time over
 * the device clock, and creates random identifiers.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.trade.HeartbeatProvider
import java.util.UUID

class InteractorUtilities(
    private val dealReferenceGenerator: DealReferenceGenerator,
    private val account: Account,
    private val heartbeatProvider: HeartbeatProvider,
) {
    // Falls back to the device clock when no heartbeat is available
    fun currentTimestamp(): Long {
        val heartbeatValue = heartbeatProvider.getHeartbeat()
        // A heartbeat of -1 means no heartbeat is available.
        return if (heartbeatValue == -1L) {
            System.currentTimeMillis()
        } else {
            heartbeatValue
        }
    }

    fun createDealReference(): String {
        return dealReferenceGenerator.generate(account.accountId, this.currentTimestamp())
    }

    fun generateUuid(): String {
        // A UUID without its dashes gives 32 uppercase hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "").uppercase()
    }
}
