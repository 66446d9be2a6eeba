/*
 * Chooses which order list to show from the dealing account type. The MTF type gets the MTF list,
 * any stockbroking subtype gets the stockbroking list, and every other type falls back to OTC.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.orders.presentation.OrderListType
import javax.inject.Inject

class OrderListTypeProvider @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider
) {
    fun getOrderListType(): OrderListType {
        return when (accountInfoProvider.accountType) {
            AccountType.Mtf -> OrderListType.MTF
            is AccountType.Stockbroking -> OrderListType.STOCKBROKING
            else -> OrderListType.OTC
        }
    }
}
