/*
 * Shows a knockout's premium and distance away as point strings on an attached view, and sets that
 * view's deal buttons to one direction. attachView stores the view and sets the buttons. bind
 * starts two subscriptions, and each takes one decimal places factor from the market detail stream
 * and formats every later value of its own stream with it. Results reach the view only while one
 * is attached. Both subscriptions share one CompositeDisposable, which dispose clears.
 */
package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.base.formatToNDecimalPlaces
import com.ig.android.core.base.formatToNDecimalPlacesWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.knockouts.DistanceAway
import com.ig.android.core.dealing.trade.positions.KnockoutConstants
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.resources.StringResolver
import com.ig.android.core.dealing.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DetailedOptionPriceInformationLayoutPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val knockoutStreams: KnockoutCreatePositionStreams,
    private val stringResolver: StringResolver
) {

    /**
     * Nullable, so values that arrive while no view is attached are dropped by the view?. calls
     * instead of failing.
     */
    private var view: DetailedOptionPriceInformationView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: DetailedOptionPriceInformationView) {
        this.view = view
        // The direction is read from the KnockoutConstants field on each attach and converted to a
        // DealDirection before the opposite button is disabled.
        view.setButtonsDirectionAndDisableOpposite(KnockoutConstants.direction.toDealDirectionFromMarket())
    }

    fun detachView() {
        this.view = null
    }

    fun bind() {
        bindKnockoutPremium()
        bindDistanceAway()
    }

    fun dispose() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so bind may be called
        // again afterwards.
        disposables.clear()
    }

    private fun bindKnockoutPremium() {
        // Only rates of the Knockout subtype are used. The factor in the pair is fixed for this
        // subscription, so distinctUntilChanged drops any rate whose premium string equals the
        // previous one.
        observeDecimalPlacesFactor()
            .flatMapPublisher { decimalPlacesFactor ->
                marketDealerStreams.rates
                    .ofType(Rates.Knockout::class.java)
                    .map(KnockoutPremiumPairMapper(decimalPlacesFactor))
                    .distinctUntilChanged()
            }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { (knockoutPremium, decimalPlacesFactor) ->
                view?.let {
                    // A premium that toBigDecimalOrNull can't parse, such as "n/a", is shown as
                    // the dash string instead of points.
                    it.setKnockoutPremium(
                        knockoutPremium
                            .toBigDecimalOrNull()
                            ?.let { value ->
                                value.formatToNDecimalPlacesWithoutTrailingZeros(decimalPlacesFactor).let { formatted ->
                                    stringResolver.getFormattedString(R.string.knockouts_points, formatted)
                                }
                            } ?: stringResolver.getString(R.string.dash)
                    )
                }

            }.addTo(disposables)
    }

    private fun bindDistanceAway() {
        // Unlike the premium binding, this one has no observeOn and no distinctUntilChanged, so
        // every distance value reaches the view on the thread that emits it.
        observeDecimalPlacesFactor()
            .flatMapPublisher { decimalPlacesFactor ->
                knockoutStreams.distanceAway
                    .map(DistanceAwayPricePairMapper(decimalPlacesFactor))
            }
            .subscribe { (distanceAway, decimalPlacesFactor) ->
                val formattedDistance = distanceAway
                    .parseDistanceAway()
                    ?.let { value ->
                        value.formatToNDecimalPlaces(decimalPlacesFactor).let { formatted ->
                            stringResolver.getFormattedString(R.string.knockouts_points, formatted)
                        }
                    } ?: stringResolver.getString(R.string.dash)
                view?.setDistanceAway(formattedDistance)
            }
            .addTo(disposables)
    }

    /**
     * firstOrError takes only the first market detail, so later detail updates don't change the
     * factor of a stream that is already bound.
     */
    private fun observeDecimalPlacesFactor(): Single<Int> = marketDealerStreams.marketDetail.firstOrError().map(DecimalPlacesFactorMapper)

    private object DecimalPlacesFactorMapper : Function<MarketData.Detail, Int> {
        override fun apply(detail: MarketData.Detail) = detail.decimalPlacesFactor
    }

    private class KnockoutPremiumPairMapper(
        private val decimalPlacesFactor: Int
    ) : Function<Rates.Knockout, Pair<String, Int>> {
        override fun apply(rates: Rates.Knockout) = rates.knockoutRates.premium to decimalPlacesFactor
    }

    private class DistanceAwayPricePairMapper(
        private val decimalPlacesFactor: Int
    ) : Function<Optional<DistanceAway>, Pair<Optional<DistanceAway>, Int>> {
        override fun apply(distanceAway: Optional<DistanceAway>) = distanceAway to decimalPlacesFactor
    }

    /**
     * An empty Optional, a null distance or an unparseable distance all give null, which the
     * caller turns into the dash.
     */
    private fun Optional<DistanceAway>.parseDistanceAway() =
        orNull()?.distance?.toBigDecimalOrNull()
}
