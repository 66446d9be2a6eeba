/*
 * Map DMA and OTC order types to string resource ids for display. Each when is used as an
 * expression, so it must be exhaustive and a new enum value will not compile until it is mapped
 * here.
 */
package com.ig.android.core.dealing.orders

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.markets.data.OtcOrderType

@StringRes
fun DmaOrderType.toStringId() =
    when (this) {
        // DMA limit and stop use the short limit and stop strings, while the OTC mapping below
        // uses separate order type strings.
        DmaOrderType.MARKET_LIMIT -> R.string.limit
        DmaOrderType.MARKET_STOP -> R.string.stop
        DmaOrderType.MARKET -> R.string.dma_order_type_market
    }

@StringRes
fun OtcOrderType.toStringId() =
    when (this) {
        OtcOrderType.LIMIT -> R.string.order_type_limit
        OtcOrderType.STOP -> R.string.order_type_stop
    }
