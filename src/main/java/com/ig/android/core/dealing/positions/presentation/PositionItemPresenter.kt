/*
 * Binds one position row to a PositionItemView by subscribing to the item's positionDetailsStream
 * and pushing formatted values into the view. bind always wires the details and click
 * subscriptions. It adds the stop and limit, controlled-risk or share-dealing subscriptions
 * depending on configuration, the item's kind and whether the account is stockbroking. Each of
 * these subscribes to positionDetailsStream on its own and maps the details to its own view
 * fields. All subscriptions go into the caller's CompositeDisposable, so dispose must run before
 * the same view is bound to another item, or stale streams keep writing into it.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.lazyInit
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.StopAndLimitFormatter
import com.ig.android.core.dealing.isOptionInstrumentType
import com.ig.android.core.dealing.toDirectionArrow
import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedRiskType
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.stoplimit.formatStopLevel
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PositionItemPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val dealingConfiguration: DealingConfiguration,
    private val stopAndLimitFormatter: StopAndLimitFormatter,
    private val accountInfoProvider: DealingAccountInfoProvider
) {

    /**
     * Read through the lazyInit delegate; it decides whether bind shows the stop and limit block
     * or the position value and book cost block, and it feeds the market status icon.
     */
    private val isStockbroking: Boolean by lazyInit {
        accountInfoProvider.accountType is AccountType.Stockbroking
    }

    // Resets the direction icon shortly after it was shown
    private fun scheduleDirectionHide(view: PositionItemView): Disposable =
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                // observeOn moves the reset onto IgAndroidSchedulers.scheduler, since
                // Observable.timer emits on RxJava's computation scheduler by default.
                view.setDirectionIcon(R.drawable.ic_no_direction)
            }

    /**
     * Turns the controlled-risk flag into the localized yes or no string for the label.
     */
    private fun toYesNo(flag: Boolean): String =
        with(stringResolver) {
            if (flag) getString(R.string.yes) else getString(R.string.no)
        }

    /**
     * Only a single limit carries a level; any other aggregated limit gives null, which is passed
     * to the formatter as such.
     */
    private fun resolveLimitValue(limit: AggregatedLimit): BigDecimal? = (limit as? AggregatedLimit.Single)?.limit?.level

    /**
     * Only a single stop has a level. Any other aggregated stop gives null.
     */
    private fun resolveStopValue(stop: AggregatedStop): BigDecimal? = (stop as? AggregatedStop.Single)?.stop?.level

    private fun bindDetails(item: PositionListItem, view: PositionItemView, disposable: CompositeDisposable) {
        // Holds only the latest direction-reset timer; adding it to the composite means clearing
        // the composite also cancels a pending reset.
        val directionHide = SerialDisposable()
        disposable.add(directionHide)
        item.positionDetailsStream
            .subscribe { details ->
                view.setOpenLevel(describeDetails(details))
                // P&L is shown in the account currency when present, otherwise in the trade
                // currency.
                view.setPnl(details.profitLoss.run { accountCurrency ?: tradeCurrency })
                view.setSize(details.direction, details.positionRates.size.toStringWithoutTrailingZeros())
                view.setMarketName(item.displayName, details.displayPeriod)
                // Delayed markets get neither the current level nor the direction arrow; bind also
                // hides the current level for them.
                if (!item.hasMarketDelay) {
                    view.setCurrentLevel(details.currentLevel.displayValue)
                    view.setDirectionIcon(details.currentLevel.direction.toDirectionArrow())
                    // Each emission replaces the pending timer, so the icon goes back to
                    // neutral 300 ms after the latest update.
                    directionHide.set(scheduleDirectionHide(view))
                }

                view.setMarketStatusIcon(
                    details.marketStatus.toIcon(
                        item.editable,
                        false,
                        isStockbroking,
                        true
                    )
                )
            }.addTo(disposable)
    }

    /**
     * Only OTC details are handled: an aggregated position is controlled risk when its
     * aggregatedRiskType is CONTROLLED, a list never is, and any other details type throws
     * IllegalStateException through error.
     */
    private fun isControlledRisk(details: PositionDetails): Boolean = when (details) {
        is PositionDetails.Otc.Aggregated -> details.positionRates.aggregatedRiskType == AggregatedRiskType.CONTROLLED
        is PositionDetails.Otc.List -> false
        else -> error("Not supported item $details")
    }

    /**
     * Only a single stop yields text; any other aggregate gives an empty string, used as the stop
     * type postfix.
     */
    private fun describeStop(stop: AggregatedStop): String = when (stop) {
        is AggregatedStop.Single -> stop.stop.formatStopLevel()
        else -> ""
    }

    /**
     * Aggregated positions show an average, so the localized postfix follows the opening level,
     * e.g. "1.2345" becomes "1.2345" plus a space and the postfix; other details show the opening
     * level alone.
     */
    private fun describeDetails(details: PositionDetails): String =
        if (details is PositionDetails.Otc.Aggregated) {
            "${details.positionRates.openingLevelFormatted} ${stringResolver.getString(R.string.average_postfix)}"
        } else {
            details.positionRates.openingLevelFormatted
        }

    private fun bindClicks(view: PositionItemView, item: PositionListItem, disposable: CompositeDisposable) {
        view.clicks()
            .subscribe {
                // Built with REGULAR first; OTC rows then copy it with their derived market type,
                // while share-dealing rows use it as is.
                val dealTicketData = DealTicketData(
                    item.displayName,
                    item.epic,
                    MarketType.REGULAR
                )
                when (item) {
                    is PositionListItem.Otc -> {
                        // The knockout check comes first, so a knockout on an option instrument
                        // type opens as KNOCKOUT, not VANILLA_OPTION.
                        val marketType = when {
                            item.knockout -> MarketType.KNOCKOUT
                            item.instrumentType.isOptionInstrumentType() -> MarketType.VANILLA_OPTION
                            else -> MarketType.REGULAR
                        }

                        // Individual positions open by their dealId, aggregated ones by their
                        // aggregationKey.
                        when (item) {
                            is PositionListItem.Otc.Individual ->
                                view.openDealTicketById(
                                    dealTicketData.copy(marketType = marketType),
                                    item.positionData.dealId
                                )
                            is PositionListItem.Otc.Aggregated ->
                                view.openAggregatedDealTicket(
                                    dealTicketData.copy(marketType = marketType),
                                    item.aggregationKey
                                )
                        }
                    }
                    is PositionListItem.ShareDealing -> view.openDealTicket(dealTicketData)
                    is PositionListItem.Mtf -> error("MtfPositionItemPresenter should be used instead")
                }
            }.addTo(disposable)
    }

    /**
     * Wraps the values in a data class so distinctUntilChanged in bindStopLimit compares them by
     * value and skips re-formatting when nothing changed; rates that are neither aggregated nor
     * individual OTC throw.
     */
    private fun buildStopWithTypeAndLimit(details: PositionDetails): StopWithTypeAndLimit =
        when (val rates = details.positionRates) {
            is PositionRates.Otc.Aggregated -> StopWithTypeAndLimit(
                resolveStopValue(rates.aggregatedStop),
                describeStop(rates.aggregatedStop),
                resolveLimitValue(rates.aggregatedLimit)
            )
            is PositionRates.Otc.Individual -> {
                // stopLevel may be null: its level then becomes null, and formatStopLevel is an
                // extension on the nullable type, so it is called on null as well.
                val limit = rates.limitLevel
                StopWithTypeAndLimit(
                    rates.stopLevel?.level,
                    rates.stopLevel.formatStopLevel(),
                    limit?.level
                )
            }
            else -> error("Not supported item $rates")
        }

    private fun bindControlledRisk(
        view: PositionItemView,
        item: PositionListItem,
        disposable: CompositeDisposable
    ) {
        // distinctUntilChanged sets the label only on the first emission and whenever the
        // controlled flag flips.
        item.positionDetailsStream.map { details ->
            isControlledRisk(details)
        }.distinctUntilChanged().subscribe { riskControlled ->
            view.setControlledRiskLabel(toYesNo(riskControlled))
        }.addTo(disposable)
    }

    private fun bindShareDealing(view: PositionItemView, item: PositionListItem, disposable: CompositeDisposable) {
        // ofType drops every details type except share dealing, so non-share items never write
        // position value or book cost.
        item.positionDetailsStream.ofType(PositionDetails.ShareDealing::class.java)
            .subscribe { positionDetails ->
                with(positionDetails) {
                    view.setPositionValue(positionValue.amount, currency)
                    view.setBookCost(openingPositionValue.amount, currency)
                }
            }.addTo(disposable)
    }

    private fun bindStopLimit(view: PositionItemView, item: PositionListItem, disposable: CompositeDisposable) {
        // The stop text gets the limit alongside it plus the stop type postfix; the limit text
        // gets the same two values in swapped order and no postfix.
        item.positionDetailsStream.map { positionDetails ->
            buildStopWithTypeAndLimit(positionDetails)
        }.distinctUntilChanged().subscribe { stopWithTypeAndLimit ->
            view.setStopDescription(
                stopAndLimitFormatter.formatWithPostfix(
                    stopWithTypeAndLimit.stopValue,
                    stopWithTypeAndLimit.limitValue,
                    item.decimalPlacesFactor,
                    stopWithTypeAndLimit.stopTypePostfix
                )
            )
            view.setLimitDescription(
                stopAndLimitFormatter.format(
                    stopWithTypeAndLimit.limitValue,
                    stopWithTypeAndLimit.stopValue,
                    item.decimalPlacesFactor
                )
            )
        }.addTo(disposable)
    }

    /**
     * Worked cases: stopTypesEnabled with an Otc.Aggregated item on a non-stockbroking account
     * shows controlled risk and hides stop and limit; the same with an Otc.Individual item shows
     * stop and limit instead; a stockbroking account shows neither stop and limit but shows
     * position value and book cost.
     */
    fun bind(view: PositionItemView, positionListItem: PositionListItem, viewDisposable: CompositeDisposable) {
        bindDetails(positionListItem, view, viewDisposable)
        val controlledRiskEnabled = dealingConfiguration.stopTypesEnabled &&
            positionListItem is PositionListItem.Otc.Aggregated
        val expandable = !controlledRiskEnabled && !isStockbroking
        when {
            expandable -> {
                view.setStopAndLimitVisible(true)
                bindStopLimit(view, positionListItem, viewDisposable)
            }
            else -> view.setStopAndLimitVisible(false)
        }
        when {
            controlledRiskEnabled -> bindControlledRisk(view, positionListItem, viewDisposable)
        }
        // Visibility is set on every bind, whether or not the block is used, so state left on the
        // view by an earlier bind is overwritten.
        view.setControlledRiskVisible(controlledRiskEnabled)
        when {
            isStockbroking -> {
                view.setPositionValueAndBookCostVisible(true)
                bindShareDealing(view, positionListItem, viewDisposable)
            }
            else -> view.setPositionValueAndBookCostVisible(false)
        }
        // Delayed rows hide the current level and show the delay time instead.
        val hasMarketDelay = positionListItem.hasMarketDelay
        view.setCurrentLevelVisible(!hasMarketDelay)
        view.setMarketDelayTimeVisible(hasMarketDelay)
        if (hasMarketDelay) {
            // The delay time is only written for delayed rows, whose current level stays hidden.
            view.setMarketDelayTime(positionListItem.marketDelayTime.toString())
        }
        bindClicks(view, positionListItem, viewDisposable)
    }

    /**
     * clear cancels every subscription from bind but, unlike dispose, leaves the container usable
     * for the next bind.
     */
    fun dispose(viewDisposable: CompositeDisposable) {
        viewDisposable.clear()
    }

    /**
     * Equality of this data class is what distinctUntilChanged in bindStopLimit relies on.
     */
    private data class StopWithTypeAndLimit(
        val stopValue: BigDecimal?,
        val stopTypePostfix: String,
        val limitValue: BigDecimal?
    )
}
