/*
 * Fetches the turbo summary for an epic and maps the nested network response into the flat display
 * model that the presenter reads.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.ig.android.core.base.toDisplayOrDash
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class TurboInfoRepository @Inject constructor(private val api: TurboInfoApi) {

    fun fetchTurboInfo(epic: String): Single<TurboInfoData> {
        return api.getSummary(epic)
                .map(ResponseMapper)
    }

    /**
     * A stateless singleton mapper. It passes five values through toDisplayOrDash positionally, so
     * the argument order must match TurboInfoData's constructor.
     */
    object ResponseMapper : Function<TurboInfoResponse, TurboInfoData> {
        override fun apply(responseData: TurboInfoResponse): TurboInfoData {
            return TurboInfoData(toDisplayOrDash(responseData.marketInfoDescription.isin),
                    toDisplayOrDash(responseData.dealing.minimumSize),
                    toDisplayOrDash(responseData.marketInfoDescription.multiplier),
                    toDisplayOrDash(responseData.marketInfoDescription.underlyingMarketName),
                    toDisplayOrDash(responseData.marketInfoTrading.currency))
        }
    }
}
