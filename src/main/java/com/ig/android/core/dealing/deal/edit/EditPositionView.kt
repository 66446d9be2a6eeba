/*
 * Screen contract for editing a position: it sets deal directions and rate visibility, exposes the
 * edit data and submit events as streams, and can dismiss itself.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface EditPositionView {

    fun setOpenDirection(direction: DealDirection)

    fun setCloseDirection(direction: DealDirection)

    fun observeData(): Observable<Data>

    fun dismiss()

    fun observeSubmit(): Observable<Unit>

    fun setMarketRatesVisible(visible: Boolean)
}
