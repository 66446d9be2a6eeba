/*
 * Contract the market depth presenter drives: it reads expand changes and toggles the buttons.
 */
package com.ig.android.core.dealing.deal.mtf.button

import io.reactivex.Observable

interface MtfButtonsWithMarketDepthView {

    fun expandButtons()

    fun collapseButtons()

    fun observeExpandChanges(): Observable<Boolean>
}
