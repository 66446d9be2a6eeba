/*
 * Maps an AccountType to the AccountSubtype that is stored on a built Account.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.account.AccountSubtype

fun AccountType.toAccountSubtype(): AccountSubtype =
        when (this) {
            // These cases are matched by equality, while Stockbroking is matched with is, so any
            // instance of it maps to SHAREDEALING.
            AccountType.Mtf -> AccountSubtype.MTF
            is AccountType.Stockbroking -> AccountSubtype.SHAREDEALING
            AccountType.Spreadbet -> AccountSubtype.SPREADBET
            AccountType.Options -> AccountSubtype.OPTIONS
            AccountType.Forex -> AccountSubtype.FOREX
            // Cfd and Other fall back to CFD.
            AccountType.Cfd, AccountType.Options, AccountType.Other -> AccountSubtype.CFD
        }
