/*
 * Shows the sell profit/loss amount in a ProfitLossView. On attach, each profit/loss value is
 * paired with the latest connection status, and only CONNECTED pairs update the text and colour. A
 * DISCONNECTED status replaces the text with a dash as soon as it arrives. The view's direction
 * changes toggle visibility so that the row shows only for SELL. Both subscriptions share one
 * CompositeDisposable, which detach clears, so attach and detach calls should come in pairs.
 */
package com.ig.android.core.dealing.deal.mtf.deal.profitloss

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.AmountWithCurrencyFormatter
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.di.MtfSellProfitLoss
import com.ig.android.core.dealing.toSignum
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

class CreateOrderProfitLossPresenter @Inject constructor(
  @MtfSellProfitLoss
  private val sellProfitLoss: Flowable<Optional<MultipleCurrencyAmount>>,
  private val networkConnectionObserver: NetworkConnectionObserver,
  private val formatter: AmountWithCurrencyFormatter
) : MtfProfitLossPresenter {
  /**
   * Cleared rather than disposed, so the same presenter can be attached again after detach.
   */
  private val disposables = CompositeDisposable()

  override fun detach() {
    disposables.clear()
  }

  override fun attach(view: ProfitLossView) {
    // doOnNext sees every status, so a disconnect dashes the value even if no profit/loss emits;
    // LATEST keeps only the newest status under backpressure.
    val connections = networkConnectionObserver.observeStatusChanges()
      .doOnNext(ConnectionStatusConsumer(view))
      .toFlowable(BackpressureStrategy.LATEST)

    // Emits only when sellProfitLoss emits, and drops profit/loss values that arrive before any
    // connection status.
    sellProfitLoss
      .withLatestFrom(connections)
      .subscribe { (profitLossOptional, connectionStatus) ->
        if (connectionStatus == ConnectionStatus.CONNECTED) {
          val profitLoss = profitLossOptional.orNull()
          // An empty Optional shows a dash instead of a formatted amount.
          val amountString = profitLoss?.let { formatter.formatMultipleAmount(it) } ?: "—"
          view.setProfitLossValue(amountString)

          // With no amount the signum is null, and that null is passed on for the colour choice.
          val sign = profitLoss?.tradeCurrency?.toSignum()
          view.setProfitLossColorForSignum(sign)
        }
      }
      .addTo(disposables)

    view.directionChanges
      .subscribe(DirectionVisibilityConsumer(view))
      .addTo(disposables)
  }

  private class DirectionVisibilityConsumer(
    private val view: ProfitLossView
  ) : Consumer<DealDirection> {
    override fun accept(direction: DealDirection) =
      view.setProfitLossVisible(direction == DealDirection.SELL)
  }

  private class ConnectionStatusConsumer(
    private val view: ProfitLossView
  ) : Consumer<ConnectionStatus> {
    override fun accept(networkStatus: ConnectionStatus) {
      if (networkStatus == ConnectionStatus.DISCONNECTED) {
        view.setProfitLossValue("—")
      }
    }
  }
}
