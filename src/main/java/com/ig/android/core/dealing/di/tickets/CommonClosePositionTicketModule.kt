/*
 * Binds the interfaces that a close-position deal ticket needs to close-position implementations
 * for Dagger. Most providers return their argument unchanged. As a result ClosePositionStreams,
 * which the enclosing graph has to supply, serves as the bid/offer limit, commission and ticket
 * streams, and it also feeds the closing profit/loss and position value flows. Market status,
 * confirmation formatting, the deal button's additional info and market statistics each resolve to
 * one dedicated implementation.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.PositionMarketStatusAvailability
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.di.PositionValueStream
import com.ig.android.core.dealing.trade.BidOfferLimitStream
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CommissionStream
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter
import com.ig.android.core.dealing.widget.marketstatistics.ClosePositionMarketStatisticsInteractor
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor

import dagger.Provides

import io.reactivex.Flowable

@Module
class CommonClosePositionTicketModule {

    @Provides
    fun provideMarketStatusAvailability(positionMarketStatusAvailability: PositionMarketStatusAvailability):
            MarketStatusAvailability = positionMarketStatusAvailability

    @Provides
    fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter):
            ConfirmationResultFormatter = formatter

    /**
     * Returning the parameter only compiles because ClosePositionStreams implements
     * BidOfferLimitStream. The same holds for the CommissionStream and TicketStreams providers
     * below.
     */
    @Provides
    fun provideBidOfferLimitStream(streams: ClosePositionStreams): BidOfferLimitStream = streams

    @Provides
    fun provideAdditionalInfoPresenter(presenter: DealButtonLabelPresenter): AdditionalInfoPresenter =
            presenter

    @Provides
    fun provideMarketStatisticsInteractor(interactor: ClosePositionMarketStatisticsInteractor):
            MarketStatisticsInteractor = interactor

    /**
     * This binding has no qualifier, so Dagger reports a duplicate binding if any other
     * unqualified Flowable<Optional<MonetaryAmount>> is provided in the same component.
     */
    @Provides
    fun provideClosingPnL(streams: ClosePositionStreams):
            Flowable<Optional<MonetaryAmount>> = streams.closingProfitLoss

    @Provides
    fun provideCommissionStreams(streams: ClosePositionStreams): CommissionStream = streams

    @Provides
    @PositionValueStream
    fun providePositionValueStream(streams: ClosePositionStreams):
            Flowable<Optional<MultipleCurrencyAmount>> = streams.closingPositionValue

    @Provides
    fun provideTicketStreams(streams: ClosePositionStreams): TicketStreams = streams
}
