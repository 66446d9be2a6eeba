/*
 * Immutable snapshot of account flags, id and type, emitted by MarketsAccountInfoProvider.
 */
package com.zenmeria.android.markets

import com.ig.android.core.base.AccountType

data class MarketsAccountInfo(
        val isControlledRisk: Boolean,
        val isDealingEnabled: Boolean,
        val accountId: String,
        val accountType: AccountType
)
