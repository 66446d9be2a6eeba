/*
 * Holds one turbo instrument ready for display: identity, strike, direction, underlying name and a
 * live stream of Mtf rates.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import java.math.BigDecimal

data class TurboInstrument(
        val id: String,
        val epic: String,
        val strikeLevel: BigDecimal,
        val turbosDirection: TurbosDirection,
        val underlyingName: String,
        val rates: Flowable<Rates.Mtf>
)
