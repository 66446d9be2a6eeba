/*
 * The contract the presenter drives for an MTF position row. Most setters take a disabled flag so
 * each field can be dimmed while the market is closed. Taps emitted by clicks() are turned by the
 * presenter into openInstrument calls.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import io.reactivex.Observable

interface MtfPositionItemView {

    fun setPnlInUserCurrency(pnl: MonetaryAmount, disabled: Boolean)

    fun setSize(direction: Direction, size: String, disabled: Boolean)

    fun setOpenLevel(openLevel: String, disabled: Boolean)

    fun setMarketClosed(disabled: Boolean)

    fun setPnl(pnl: MonetaryAmount, disabled: Boolean)

    fun openInstrument(underlyingName: String, instrumentEpic: String)

    fun setCurrentLevel(currentLevel: String, disabled: Boolean)

    fun clicks(): Observable<Unit>

    fun hidePnlInUserCurrency()

    fun setMarketName(marketName: String)

    fun setStrikeLevel(value: String)
}
