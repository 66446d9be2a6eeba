/*
 * Implemented by the settings activity. The presenter calls these methods to mirror stored values
 * and to show or hide the order types.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.OrderType

interface AdvancedDealingOptionsPreferenceView {
    fun showAdvancedOptionsEnabled(enabled: Boolean)
    fun selectFillOption(fillOption: FillOption)
    fun selectOrderType(orderType: OrderType)
    fun setOrderTypesVisible(visible: Boolean)
}
