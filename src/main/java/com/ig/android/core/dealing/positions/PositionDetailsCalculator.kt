/*
 * Contract shared by the position calculators: turn fresh rates and optional exchange data into a
 * typed details snapshot.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.instruments.data.Rates

interface PositionDetailsCalculator<T : PositionDetails> {
    fun calculate(rates: Rates, exchangeData: ExchangeData?): T
}
