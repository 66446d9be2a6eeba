/*
 * Drives the commission row for Options accounts. attach shows the section and builds one Rx chain
 * that pairs each distinct market detail's commission rate data with the live commission and the
 * network status. For each emission it formats a label and a value for the attached
 * CommissionView. The chain is passed through switchOnLifecycle with the flags that onForeground
 * and onBackground push. detach disposes the chain and drops the view.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.CommissionsRateData
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.RateType
import com.ig.android.core.dealing.trade.CommissionStream
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject

class CommissionPresenter @Inject constructor(
  private val commissionStream: CommissionStream,
  private val marketDealerStreams: MarketDealerStreams,
  private val currencyFormat: DecimalFormat,
  private val stringResolver: StringResolver,
  private val accountInfoProvider: DealingAccountInfoProvider,
  private val networkConnectionObserver: NetworkConnectionObserver
) {

  /**
   * Starts as an already-disposed placeholder, so detach always has a Disposable to pass to
   * disposeSafely, even for accounts that never subscribed.
   */
  private var subscription: Disposable = Disposables.disposed()
  private var view: CommissionView? = null
  /**
   * Has no initial value; it only carries what onForeground and onBackground push, and
   * subscribeCommission hands it to switchOnLifecycle.
   */
  private val foregroundSubject = BehaviorSubject.create<Boolean>()

  fun attach(view: CommissionView) {
    this.view = view
    // Only Options accounts get the section and the subscription; for any other type the view is
    // stored but nothing is shown or updated.
    if (accountInfoProvider.accountType == AccountType.Options) {
      view.showCommissionSection()
      subscribeCommission()
    }
  }

  fun detach() {
    subscription = RxUtils.disposeSafely(subscription)
    view = null
  }

  /**
   * Marks the presenter as being in the background.
   */
  fun onBackground() {
    foregroundSubject.onNext(false)
  }

  /**
   * Marks the presenter as being in the foreground.
   */
  fun onForeground() {
    foregroundSubject.onNext(true)
  }

  private fun subscribeCommission() {
    // LATEST keeps only the newest market detail under backpressure, and distinctUntilChanged
    // drops repeats so switchMap does not restart the inner streams for an unchanged detail. Each
    // new rate replaces the previous inner stream, so commissions are always paired with the
    // current rate data.
    val commissionUpdates = marketDealerStreams.marketDetail
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
        .map(CommissionsRateMapper.instance)
        .switchMap { commissionsRateData ->
          val commissionFlowable = commissionStream.commission
              .map { it to commissionsRateData }
              .distinctUntilChanged()
          // Network status is combined in so the value can fall back to a dash while disconnected.
          val statusFlowable = networkConnectionObserver.observeStatusChanges()
              .toFlowable(BackpressureStrategy.LATEST)
          // combineLatest emits nothing until both commission and status have emitted at least
          // once, then re-emits on a change from either.
          Flowables.combineLatest(commissionFlowable, statusFlowable)
        }
        .switchOnLifecycle(foregroundSubject)
    // An Rx error ends the stream, and the error handler sets only the value to a dash. The label
    // keeps its last text, and no updates arrive until attach subscribes again.
    subscription = commissionUpdates
        .subscribe({
          val (commissionToRate, networkStatus) = it
          val (commission, commissionRate) = commissionToRate
          // Read once per emission; after detach this is null and the view calls are skipped.
          val commissionView = view

          // An empty Optional or a rate type other than RATE or PERCENT falls through to the plain
          // label. For PERCENT with a charge of 0.5, the formatted string receives "0.5", and the
          // elvis falls back to the plain label if the resolver returns null.
          val label = when (commissionRate.orNull()?.rateType) {
            RateType.RATE -> stringResolver.getString(R.string.commission)
            RateType.PERCENT -> stringResolver.getFormattedString(R.string.commission_percent, commissionRate.orNull()?.charge.toString())
              ?: stringResolver.getString(R.string.commission)
            else -> stringResolver.getString(R.string.commission)
          }
          commissionView?.apply {
            setCommissionLabel(label)
          }
          // Any status other than CONNECTED shows a dash. When connected, a Value is formatted
          // with its own currency code and HALF_UP rounding, Unknown shows the commission_applies
          // string, and Empty shows a dash.
          val commissionValue = when (networkStatus) {
            ConnectionStatus.CONNECTED -> when (commission) {
              is Commission.Value -> currencyFormat.formatCurrency(commission.amount.currencyCode,
                  commission.amount.amount, false, RoundingMode.HALF_UP)
              Commission.Unknown -> stringResolver.getString(R.string.commission_applies)
              Commission.Empty -> "—"
            }
            else -> "—"
          }
          commissionView?.apply { setCommission(commissionValue) }
        }, { _ ->
          view?.setCommission("—")
        })
  }

  /**
   * Wraps the nullable commissionsRateData in an Optional because RxJava 2 does not let map emit
   * null; one shared instance is reused.
   */
  private class CommissionsRateMapper : Function<MarketData.Detail, Optional<CommissionsRateData>> {
    override fun apply(marketDetail: MarketData.Detail): Optional<CommissionsRateData> {
      return optionalOf(marketDetail.commissionsRateData)
    }

    companion object {
      val instance = CommissionsRateMapper()
    }
  }
}
