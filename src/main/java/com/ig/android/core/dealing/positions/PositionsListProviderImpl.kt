/*
 * Serves position lists and live update streams for the current account, split by account family:
 * share dealing, OTC (spread bet, CFD, options, forex) and MTF. Every public method first checks
 * the account subtype. It then either loads a one-shot list from the repository and turns it into
 * list items through the factory, or returns a stream from the stream repository keyed by the
 * account id.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.account.mustBe
import com.ig.android.core.dealing.account.mustBeOneOf
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.trade.PositionsListProvider
import com.ig.android.core.dealing.trade.positions.aggregation.PositionAggregator

import io.reactivex.Flowable
import io.reactivex.Single

class PositionsListProviderImpl(
        private val positionsListRepository: PositionsListRepository,
        private val streamRepository: StreamRepository,
        private val account: Account,
        private val positionListItemFactory: PositionListItemFactory,
        private val positionAggregator: PositionAggregator
) : PositionsListProvider {

    override fun observeShareDealingUpdates(): Flowable<DealUpdate<PositionData.ShareDealing>> {
        // The subtype check runs when this method is called, before the Flowable exists, not when
        // it is subscribed.
        account.mustBe(AccountSubtype.SHAREDEALING)
        return streamRepository.streamShareDealingPositionUpdates(account.accountId)
    }

    override fun loadShareDealingPositions(): Single<List<PositionListItem.ShareDealing>> {
        account.mustBe(AccountSubtype.SHAREDEALING)
        // Each market and position pair becomes one share dealing list item.
        return positionsListRepository.fetchShareDealing().map { it.mapShareDealing() }
    }

    override fun loadAggregatedOtcPositions(): Single<List<PositionListItem.Otc.Aggregated>> {
        account.mustBeOneOf(AccountSubtype.SPREADBET, AccountSubtype.CFD, AccountSubtype.OPTIONS, AccountSubtype.FOREX)
        // This uses the same OTC fetch as the individual list, but the positions pass through the
        // aggregator first.
        return positionsListRepository.fetchOtc().map { it.mapAggregate() }
    }

    override fun loadIndividualOtcPositions(): Single<List<PositionListItem.Otc.Individual>> {
        account.mustBeOneOf(AccountSubtype.SPREADBET, AccountSubtype.CFD, AccountSubtype.OPTIONS, AccountSubtype.FOREX)
        // One list item is made per fetched OTC pair, with no grouping.
        return positionsListRepository.fetchOtc().map { it.mapIndividual() }
    }

    override fun observeOtcListUpdates(): Flowable<DealUpdate<PositionData.Otc.List>> {
        account.mustBeOneOf(AccountSubtype.SPREADBET, AccountSubtype.CFD, AccountSubtype.OPTIONS, AccountSubtype.FOREX)
        return streamRepository.streamOtcPositionUpdates(account.accountId)
    }

    override fun observeMtfUpdates(): Flowable<DealUpdate<PositionData.Mtf>> {
        account.mustBe(AccountSubtype.MTF)
        // MTF accounts use the general position update stream rather than a product-specific one.
        return streamRepository.streamPositionUpdates(account.accountId)
    }

    override fun loadMtfPositions(): Single<List<PositionListItem.Mtf>> {
        account.mustBe(AccountSubtype.MTF)
        // MTF rows arrive as MtfMarketDataWithPositionData and are turned into items one by one by
        // the factory.
        return positionsListRepository.fetchMtf().map { it.map { positionListItemFactory.createMtfListItem(it) } }
    }

    private fun List<MarketDataWithPositionData<PositionData.ShareDealing>>.mapShareDealing(): List<PositionListItem.ShareDealing> =
            this.map {
                positionListItemFactory.createShareDealingListItem(it)
            }

    private fun List<MarketDataWithPositionData<PositionData.Otc.List>>.mapIndividual() =
            this.map {
                positionListItemFactory.createOtcIndividualListItem(it)
            }

    private fun List<MarketDataWithPositionData<PositionData.Otc.List>>.mapAggregate() =
            positionAggregator.aggregate(this).map {
                positionListItemFactory.createAggregatedListItem(it)
            }
}
