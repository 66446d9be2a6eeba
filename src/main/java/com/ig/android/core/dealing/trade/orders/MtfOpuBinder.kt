/*
 * Turns each emission of dealer data into a stream holding that market's current position, kept up
 * to date by the account's position updates. The stored position seeds a scan that applies each
 * added or deleted deal in order, and consecutive equal results are dropped. A new emission of
 * dealer data cancels the previous update stream and restarts the scan from its own position.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MtfMarketData.Detail
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.DealUpdate.Added
import com.ig.android.core.dealing.streaming.DealUpdate.Deleted
import com.ig.android.core.dealing.streaming.StreamRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class MtfOpuBinder(
        private val account: Account,
        private val streamRepository: StreamRepository
) {

    /**
     * Clears the position only when the deleted deal is the one held; a deletion of another deal,
     * or any deletion while empty, leaves the value unchanged.
     */
    private fun withoutDeleted(
            deleted: Deleted,
            optionalMtfPositionData: Optional<PositionData.Mtf>
    ): Optional<PositionData.Mtf> {
        val mtfPositionData = optionalMtfPositionData.orNull()
        return when {
            mtfPositionData?.dealId == deleted.dealId -> Empty
            else -> optionalMtfPositionData
        }
    }

    /**
     * An add for this market's epic replaces the held position, so a later add wins over an
     * earlier one; adds for other epics are ignored.
     */
    private fun withAdded(
            epic: String,
            added: Added<PositionData.Mtf>,
            optionalMtfPositionData: Optional<PositionData.Mtf>
    ): Optional<PositionData.Mtf> = when {
        epic == added.epic -> added.data.toOptional()
        else -> optionalMtfPositionData
    }

    /**
     * Captures the epic once, so the scan accumulator needs only the previous value and the
     * update.
     */
    private fun buildUpdateFunction(epic: String):
            (Optional<PositionData.Mtf>, DealUpdate<PositionData.Mtf>) -> Optional<PositionData.Mtf> =
            { lastOptionalPositionData, update ->
                when (update) {
                    is Added -> withAdded(epic, update, lastOptionalPositionData)
                    is Deleted -> withoutDeleted(update, lastOptionalPositionData)
                }
            }

    @Suppress("ReplaceSingleLineLet")
    internal fun bindPositions(initialData: Observable<MtfMarketDealerData>):
            Flowable<Pair<Detail, Optional<PositionData.Mtf>>> {
        // Example: seeded with position A, an Added for this epic with B yields B, a following
        // Deleted of B yields Empty, and a later Deleted of A changes nothing.
        return initialData
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { mtfMarketDealerData ->
                    streamRepository
                            .streamPositionUpdates(account.accountId)
                            .scan(
                                    mtfMarketDealerData.positionData,
                                    mtfMarketDealerData.mtfMarketData.epic.let(this::buildUpdateFunction)
                            )
                            .distinctUntilChanged()
                            .map { mtfMarketDealerData.mtfMarketData to it }

                }
    }
}
