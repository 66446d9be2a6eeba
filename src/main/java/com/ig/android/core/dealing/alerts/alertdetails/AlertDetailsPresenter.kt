/*
 * Drives the alert details screen: it loads an alert, fills the view, handles delete, edit, trade
 * and cancel actions, and shows live alert updates. attach must come first. It subscribes to
 * getAlertInteractor's alert events, and each data emission is stored in alertItem and rendered by
 * bindAlert. bindAlert then restarts a streaming subscription filtered to that alert's id. All
 * subscriptions live in one CompositeDisposable, which detach clears.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.interactor.DeleteAlertInteractor
import com.ig.android.core.dealing.alerts.interactor.GetAlertInteractor
import com.ig.android.core.dealing.alerts.ls.AlertEventType
import com.ig.android.core.dealing.alerts.ls.AlertLsUpdatesInteractor
import com.ig.android.core.dealing.alerts.ls.AlertUpdate
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertMarketStatus
import com.ig.android.core.dealing.alerts.model.AlertStatus
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import retrofit2.HttpException

class AlertDetailsPresenter @Inject internal constructor(
  private val stringResolver: StringResolver,
  private val deleteAlertInteractor: DeleteAlertInteractor,
  private val getAlertInteractor: GetAlertInteractor,
  private val alertsLsUpdatesInteractor: AlertLsUpdatesInteractor,
  private val networkConnectionObserver: NetworkConnectionObserver,
  private val displayPeriodFormatter: DisplayPeriodFormatter,
  private val accountInfoProvider: DealingAccountInfoProvider
) {

  /**
   * Set only by the first data emission of loadAlert. The delete, edit and trade handlers and the
   * update filter read it, so calling them before then throws.
   */
  private lateinit var alertItem: AlertDetailsModel

  private var view: AlertDetailsView? = null

  /**
   * Holds the latest true/false pushed by showProgress/hideProgress and is passed to
   * switchOnLifecycle for the update stream.
   */
  private val statusSubject = BehaviorSubject.create<Boolean>()
  private val disposables = CompositeDisposable()
  /**
   * Kept separately so the previous update subscription can be removed from disposables, which
   * also disposes it, before a new one is made.
   */
  private var updatesDisposable: Disposable? = null

  private fun priceLabel(side: MarketPriceSide) =
    if (side == MarketPriceSide.SELL) {
      stringResolver.getString(R.string.alerts_sell_price)
    } else {
      stringResolver.getString(R.string.alerts_buy_price)
    }

  private fun statusLabel(triggered: Boolean) = if (triggered) {
    stringResolver.getString(R.string.alerts_filter_triggered)
  } else {
    stringResolver.getString(R.string.alert_set)
  }

  /**
   * Editing is allowed for every market status except these four.
   */
  private fun isEditable(status: AlertMarketStatus) = status != AlertMarketStatus.CLOSED &&
      status != AlertMarketStatus.SUSPEND && status != AlertMarketStatus.AUCTION_NO_EDIT &&
      status != AlertMarketStatus.UNAVAILABLE

  /**
   * Only an HTTP 404 counts as not found. Any other error, including other HTTP codes, falls
   * through.
   */
  private fun isNotFound(e: Throwable) = (e is HttpException && e.code() == 404)

  fun dismiss() {
    view?.dismiss()
  }

  fun attach(view: AlertDetailsView) {
    this.view = view
    loadAlert(view)
  }

  fun onDeleteClicked() {
    view?.showDeleteConfirmation()
  }

  /**
   * If connected, the delete request is fired and the view is dismissed straight away, without
   * waiting for any result from the call. If offline, nothing is deleted.
   */
  fun onDeleteClick() {
    if (networkConnectionObserver.isConnected()) {
      deleteAlertInteractor.deleteAlert(alertItem.id)
      view?.dismiss()
    } else {
      view?.showOffline()
    }
  }

  /**
   * clear disposes all subscriptions but leaves the composite reusable, so a later attach can
   * subscribe again.
   */
  fun detach() {
    disposables.clear()
    view = null
  }

  fun onEditClick() {
    view?.dismiss()
    view?.openEdit(alertItem)
  }

  fun onCancel() {
    view?.dismiss()
  }

  fun hideProgress() = statusSubject.onNext(false)

  fun showProgress() = statusSubject.onNext(true)

  fun onTradeClick() {
    view?.openDealTicket(DealTicketData(alertItem.name, alertItem.epic, MarketType.REGULAR))
  }

  /**
   * Called on every data emission, so each one also replaces the update subscription.
   */
  private fun bindAlert(view: AlertDetailsView, alert: AlertDetailsModel) {
    val status = alert.status
    view.showMarketName(alert.name)
    // Builds the level as the direction's sign, a space, then the market level.
    view.showLevel("${alert.direction.toSign()} ${alert.marketLevel}")
    view.showPriceLabel(priceLabel(alert.priceSide) + stringResolver.getString(R.string.semicolon))
    view.showStatus(
      statusLabel(status == AlertStatus.TRIGGERED) +
          stringResolver.getString(R.string.semicolon)
    )
    view.showTime(alert.timestamp)
    view.setEditable(isEditable(alert.marketStatus))
    if (alert.message.isNotEmpty()) {
      view.showMessage(alert.message)
    }
    // The display period is shown for every account type except Mtf.
    if (accountInfoProvider.accountType != AccountType.Mtf) {
      view.showPeriod(displayPeriodFormatter.format(alert.displayPeriod))
    }

    // Runs on each emission, so the update filter always uses the id of the newest alert.
    subscribeToUpdates()
  }

  /**
   * A 404 shows not-found. Otherwise a connection error is shown only while online, and offline
   * failures show nothing. The view is dismissed in every case.
   */
  private fun handleError(view: AlertDetailsView, e: Throwable) {
    when {
      isNotFound(e) -> view.showNotFound()
      networkConnectionObserver.isConnected() -> view.showConnectionError()
    }
    view.dismiss()
  }

  /**
   * The RequestObserver sends the loading flag directly to the view's showProgress. It is not
   * routed through statusSubject.
   */
  private fun loadAlert(view: AlertDetailsView) {
    getAlertInteractor.alertEvents
      .subscribeWith(
        RequestObserver.builder<AlertDetailsModel>()
          .onLoading(view::showProgress)
          .onData {
            alertItem = it
            bindAlert(view, it)
          }
          .onError { handleError(view, it) }
          .build()
      ).addTo(disposables)
  }

  private fun subscribeToUpdates() {
    // Without this removal, reloading an alert would leave the old update stream running alongside
    // the new one.
    updatesDisposable?.let { disposables.remove(it) }
    updatesDisposable = alertsLsUpdatesInteractor.updates
      .switchOnLifecycle(statusSubject)
      .filter { it.alertId == alertItem.id }
      // Completes once the expiry update has been delivered
      .takeUntil(Predicate<AlertUpdate> { it.eventType == AlertEventType.EXPIRED })
      .subscribe {
        view?.run {
          // An EXPIRED event is the last one received, because of takeUntil. Any other event means
          // the alert has triggered, so the status changes to triggered and the event's timestamp
          // replaces the shown time.
          if (it.eventType == AlertEventType.EXPIRED) {
            showExpired()
          } else {
            showStatus(
              statusLabel(true) +
                  stringResolver.getString(R.string.semicolon)
            )
            showTime(it.timestamp)
          }
        }
      }.addTo(disposables)
  }

}
