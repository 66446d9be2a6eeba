/*
 * Supplies the dependency graph for a standalone alert. Most streams are delegated to
 * StandaloneStreamsWrapper. Deal availability and details are fixed values, and the epic comes
 * from the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.standalone

import com.ig.android.core.dealing.deal.mtf.di.EpicValue
import dagger.Module
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.alerts.gateway.MarketDetailsApi
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates

import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provides the streams of a standalone alert, backed by [StandaloneStreamsWrapper].
 */
@Module
class StandaloneAlertStreamsModule(private val epic: String) {

    /**
     * Creates MarketDetailsApi through the factory qualified with SessionAwareClient.
     */
    @Provides
    fun provideInstrumentApi(@SessionAwareClient serviceFactory: ServiceFactory): MarketDetailsApi {
        return serviceFactory.createService(MarketDetailsApi::class.java)
    }

    /**
     * Dealing is always reported as available here; the stream emits OK once and then completes.
     */
    @Provides
    fun provideDealTicketAvailability(): Observable<DealAvailabilityType> {
        return Observable.just(DealAvailabilityType.OK)
    }

    @Provides
    fun provideDecimalPlacesFactor(standaloneStreamsWrapper: StandaloneStreamsWrapper): Single<Int> {
        return standaloneStreamsWrapper.decimalPlacesFactor
    }

    /**
     * Emits one Unit and completes; it carries no detail data.
     */
    @Provides
    fun provideDetails(): Flowable<Unit> {
        return Flowable.just(Unit)
    }

    @Provides
    fun provideEditBookCostAvailableStream(standaloneStreamsWrapper: StandaloneStreamsWrapper): Single<Boolean> {
        return standaloneStreamsWrapper.isBookCostAvailable()
    }

    @Provides
    fun provideMarketDataStream(standaloneStreamsWrapper: StandaloneStreamsWrapper): Single<InstrumentWithName> {
        return standaloneStreamsWrapper.instrumentWithName
    }

    /**
     * Exposes the constructor epic under the EpicValue qualifier, so it is kept apart from other
     * injected strings.
     */
    @Provides
    @EpicValue
    fun provideEpic(): String {
        return epic
    }

    /**
     * Derived from the wrapper's rates stream, so each rates emission yields its market status.
     */
    @Provides
    fun provideMarketStatus(standaloneStreamsWrapper: StandaloneStreamsWrapper): Flowable<MarketStatus> {
        return standaloneStreamsWrapper.rates.map { it.marketStatus }
    }

    @Provides
    fun provideRates(standaloneStreamsWrapper: StandaloneStreamsWrapper): Flowable<out Rates> {
        return standaloneStreamsWrapper.rates
    }

    /**
     * Refresh requests made through Refreshable go to the StandaloneStreamsWrapper.
     */
    @Provides
    fun provideRefreshable(standaloneStreamsWrapper: StandaloneStreamsWrapper): Refreshable {
        return standaloneStreamsWrapper
    }

    @Provides
    fun provideValidationStatus(standaloneStreamsWrapper: StandaloneStreamsWrapper): Observable<ValidationStatus> {
        return standaloneStreamsWrapper.validationStatus
    }
}
