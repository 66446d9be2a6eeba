/*
 * Contract for a market ticket's live inputs: rates and market status as Flowables, and market
 * detail and validation status as Observables. It adds a reset call on top of what Refreshable
 * declares.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable

interface MarketDealerStreams : Refreshable {

    val rates: Flowable<Rates>

    val marketDetail: Observable<MarketData.Detail>

    fun reset()

    val marketStatus: Flowable<MarketStatus>

    /**
     * [Status] of the ticket.
     */
    val status: Observable<ValidationStatus>
}
