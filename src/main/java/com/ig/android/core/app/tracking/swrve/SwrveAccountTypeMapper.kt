package com.ig.android.core.app.tracking.swrve

import com.ig.android.core.base.AccountType
import javax.inject.Inject

/**
 * Provides the Swrve name for an [AccountType], with its own labels for
 * stockbroking and spread bet accounts.
 */
class SwrveAccountTypeMapper @Inject constructor(
    private val mapper: AccountTypeToSwrveNameMapper
) {
    /**
     * Stockbroking and spread bet use their own labels here. All other types fall through to the
     * shared mapper.
     */
    fun toSwrveName(accountType: AccountType): String =
        when (accountType) {
            is AccountType.Stockbroking -> SwrveValues.PHYSICAL
            AccountType.Spreadbet -> SwrveValues.SPREAD_BET
            else -> mapper.toSwrveName(accountType)
        }
}
