/*
 * Supplies the text for the edit-position limit field from position details of either OTC kind.
 * Aggregated positions pass through two mappers to reach an optional limit level, while detail
 * positions need only one.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.Flowable
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

class EditPositionLimitController @Inject constructor(
        private val positionDetails: Flowable<out PositionDetails>
) : EditPositionDataController() {

    private fun aggregatedLimit(): Flowable<Optional<Limit.Level>> = positionDetails.ofType<PositionDetails.Otc.Aggregated>()
            .map(AggregatedLimitMapper)
            .map(LimitLevelMapper)

    private fun detailLimit(): Flowable<Optional<Limit.Level>> = positionDetails.ofType<PositionDetails.Otc.Detail>()
            .map(DetailLimitLevelMapper)

    /**
     * ofType filters by subclass, so each position emits on exactly one branch. An aggregated
     * position with no limit or several limits yields an empty Optional, which is then formatted
     * from a null level.
     */
    override fun levelStream(): Flowable<String> = aggregatedLimit().mergeWith(detailLimit())
            .map(LimitLevelText)
}
