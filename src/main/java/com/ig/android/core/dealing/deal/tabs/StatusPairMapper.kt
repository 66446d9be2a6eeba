/*
 * Pairs each incoming market status with the editability of the fixed instrument, so the presenter
 * picks the icon from one emission.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.functions.Function

internal class StatusPairMapper(
        private val instrument: InstrumentWithName
) : Function<MarketStatus, Pair<MarketStatus, Boolean>> {

    /**
     * Editability is asked of the instrument again for every status passed in.
     */
    override fun apply(status: MarketStatus): Pair<MarketStatus, Boolean> {
        return status to instrument.isEditable()
    }
}
