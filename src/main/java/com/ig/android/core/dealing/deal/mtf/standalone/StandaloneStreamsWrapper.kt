/*
 * Loads market details for one epic and turns them into RxJava streams of rates, instrument data,
 * holdings and validation status. A single request, chosen by account type, is wrapped in
 * RefreshOnErrorOnly. Every getter maps or flat-maps that wrapper's resultSubject, so all of them
 * read the same response. Validation status is one shared stream built with Observable.using: the
 * refresh starts with the first subscriber and its Disposable is released when the last one
 * leaves. Callers can also start a refresh directly through refresh().
 */
package com.ig.android.core.dealing.deal.mtf.standalone

import com.ig.android.core.dealing.deal.mtf.di.EpicValue
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.alerts.gateway.MarketDetailsApi
import com.ig.android.core.dealing.alerts.gateway.MarketDetailsResponse
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.UpdateTime
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * DealScope means injection within one deal reuses this instance, and with it the single
 * underlying request.
 */
@DealScope
class StandaloneStreamsWrapper @Inject constructor(
    api: MarketDetailsApi,
    accountInfoProvider: DealingAccountInfoProvider,
    private val instrumentsRepository: InstrumentsRepository,
    @EpicValue private val epicValue: String
) : Refreshable {

    /**
     * Stockbroking accounts use the share-dealing endpoint, whose response can carry holdings
     * data. Every other account type uses the regular endpoint. The choice is made once, at
     * construction.
     */
    private val refreshableData: RefreshOnErrorOnly<out MarketDetailsResponse> =
        RefreshOnErrorOnly(
            if (accountInfoProvider.accountType is AccountType.Stockbroking) {
                api.getShareDealingMarketDetails(epicValue)
            } else {
                api.getRegularMarketDetails(epicValue)
            }
        )

    // Shared validation stream; the first subscription triggers a refresh of the market details.
    private val sharedValidationStatus: Observable<ValidationStatus> =
        Observable.using<ValidationStatus, Disposable>(
            { refreshableData.refresh() },
            { marketDataValidation(refreshableData) },
            { it.dispose() }
        ).replay(1).refCount()

    /**
     * Elvis binds tighter than the comparison, so a missing holdingsData or size counts as 0. For
     * example, a size of 3 gives true, while null, 0 or any regular-market response gives false.
     */
    private fun hasHoldings(response: MarketDetailsResponse): Boolean =
        response is MarketDetailsResponse.ShareDealingMarketDetailsResponse &&
            response.holdingsData?.longPositionTotalSize ?: 0 > 0

    /**
     * Book cost counts as available only when the account holds a long position in this market.
     */
    fun isBookCostAvailable(): Single<Boolean> = refreshableData.resultSubject.map { hasHoldings(it) }

    /**
     * These are stateless singleton RxJava mappers, shared by every stream that uses them.
     */
    private object DecimalPlacesMapper : Function<MarketDetailsResponse, Int> {
        override fun apply(response: MarketDetailsResponse) = response.marketSnapshotData.decimalPlacesFactor
    }

    /**
     * The value itself is ignored: any successful result becomes Ok.
     */
    private object OkStatusMapper : Function<Any?, ValidationStatus.Ok> {
        override fun apply(o: Any) = ValidationStatus.Ok
    }

    /**
     * Each error item becomes a MarketDataNotAvailable status carrying the original throwable, and
     * it is delivered as a normal item.
     */
    private object ErrorStatusMapper : Function<Throwable, ValidationStatus.MarketDataNotAvailable> {
        override fun apply(error: Throwable) = ValidationStatus.MarketDataNotAvailable(error)
    }

    /**
     * Each access builds a new Flowable. Once the response arrives, it is adapted into anonymous
     * Instrument and RatesSnapshot views, and the stream from instrumentsRepository.regularRates
     * is followed from then on.
     */
    val rates: Flowable<out Rates>
        get() = refreshableData.resultSubject.flatMapPublisher { response ->
            instrumentsRepository.regularRates(
                object : Instrument {
                    override val decimalPlacesFactor = response.marketSnapshotData.decimalPlacesFactor
                    override val epic = this@StandaloneStreamsWrapper.epicValue
                    override fun isTradeable() = response.instrumentData.mtfAvailable
                    override val viewPermission = response.instrumentData.viewPermission
                    override val scalingFactor = response.marketSnapshotData.scalingFactor
                },
                object : RatesSnapshot {
                    override val bid = response.marketSnapshotData.bid
                    override val offer = response.marketSnapshotData.offer
                    override val percentageChange = response.marketSnapshotData.changePercentage
                    override val netChange = response.marketSnapshotData.netChange
                    override val updateTime = response.marketSnapshotData.updateTime
                        ?.let(UpdateTime::DisplayValue)
                    override val spreadText = response.marketSnapshotData.lastUpdate
                    override val lastTraded = response.marketSnapshotData.changeTimestamp
                    // Bid and offer both take the same priceDecimalPlaces value from the snapshot.
                    override val offerDecimals = response.marketSnapshotData.priceDecimalPlaces
                    override val bidDecimals = response.marketSnapshotData.priceDecimalPlaces
                })

        }

    /**
     * Delegates to the wrapped request, and the returned Disposable lets the caller stop that
     * refresh.
     */
    override fun refresh(): Disposable = refreshableData.refresh()

    val decimalPlacesFactor: Single<Int>
        get() = refreshableData.resultSubject.map(DecimalPlacesMapper)

    /**
     * The epic comes from the injected value, not from the response; the other fields come from
     * its instrument and snapshot data.
     */
    val instrumentWithName: Single<InstrumentWithName>
        get() = refreshableData.resultSubject
            .map { response ->
                InstrumentWithName(
                    decimalPlacesFactor = response.marketSnapshotData.decimalPlacesFactor,
                    epic = epicValue,
                    mtfAvailable = response.instrumentData.mtfAvailable,
                    viewPermission = response.instrumentData.viewPermission,
                    scalingFactor = response.marketSnapshotData.scalingFactor,
                    instrumentName = response.instrumentData.marketName,
                    editable = response.instrumentData.editable,
                    marketAnalysisAvailable = response.instrumentData.marketAnalysisAvailable
                )
            }

    /**
     * Every caller receives the same replayed stream, so late subscribers get the latest status at
     * once and no extra refresh starts while any subscriber remains.
     */
    val validationStatus: Observable<ValidationStatus>
        get() = sharedValidationStatus

    /**
     * Merges both outcomes of the request: one Ok when the result Single succeeds, and one
     * MarketDataNotAvailable for each item on the error stream.
     */
    private fun marketDataValidation(request: RefreshableRequest<*>): Observable<ValidationStatus> =
        Observable.merge(
            request.resultSubject.map(OkStatusMapper).toObservable(),
            request.error.map(ErrorStatusMapper)
        )

}
