/*
 * Percentage spread with a direction: BUY adds it to a converted amount, SELL subtracts it.
 */
package com.ig.android.core.dealing.trade.exchange

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.UnitValue

data class CurrencySpread(val percent: UnitValue.Percent, val direction: Direction)
