/*
 * Maps each account type to the fixed upper-case name used for Swrve.
 */
package com.ig.android.core.app.tracking.swrve

import com.ig.android.core.base.AccountType
import javax.inject.Inject

/**
 * Provides the Swrve name for an [AccountType].
 */
class AccountTypeToSwrveNameMapper @Inject constructor() {

    /**
     * There is no else branch, so any new AccountType subtype must get a name here before this
     * compiles.
     */
    fun toSwrveName(accountType: AccountType): String = when (accountType) {
        AccountType.Mtf -> "MTF"
        is AccountType.Stockbroking -> "STOCKBROKING"
        AccountType.Cfd -> "CFD"
        AccountType.Forex -> "FOREX"
        AccountType.Spreadbet -> "SPREADBET"
        AccountType.Options -> "OPTIONS"
        AccountType.Other -> "OTHER"
    }
}
