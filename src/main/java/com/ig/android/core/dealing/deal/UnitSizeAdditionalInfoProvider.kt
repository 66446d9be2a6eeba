/*
 * Supplies size info as the market's unit converted to text. It uses only the first market detail
 * emission and then completes.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.SizeUnitToStringConverter
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Observable
import javax.inject.Inject

class UnitSizeAdditionalInfoProvider @Inject constructor(
        private val marketDealerStreams: MarketDealerStreams,
        private val sizeUnitToStringConverter: SizeUnitToStringConverter
) : SizeAdditionalInfoProvider {

    override fun observeAdditionalInfo(): Observable<String> =
            marketDealerStreams.marketDetail
                    .map { it -> sizeUnitToStringConverter.convert(it.unit) }
                    .take(1)
}
