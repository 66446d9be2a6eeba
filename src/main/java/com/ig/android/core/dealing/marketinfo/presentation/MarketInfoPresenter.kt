/*
 * Loads market info for one epic and turns it into view calls. attach subscribes to the
 * interactor's stream, observes on IgAndroidSchedulers.scheduler and sends loading, data and error
 * events through a RequestObserver. The view and the one subscription are shared state: attach
 * sets both, and dispose ends the subscription and clears the view. Loading and data callbacks
 * that arrive after dispose then do nothing. Data is rendered as sections in a fixed order, and
 * null sections are skipped.
 */
package com.ig.android.core.dealing.marketinfo.presentation

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfo
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.TiersModel
import com.ig.android.core.dealing.marketinfo.network.interactor.MarketInfoInteractor
import com.ig.android.core.dealing.tracker.DealingTracker
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MarketInfoPresenter @Inject constructor(private val interactor: MarketInfoInteractor,
    private val dealingTracker: DealingTracker) {
  private var view: MarketInfoView? = null
  /**
   * Starts as an already disposed handle, so dispose before any attach is harmless.
   */
  private var disposable: Disposable = Disposables.disposed()

  fun dispose() {
    disposable.dispose()
    view = null
  }

  fun attach(view: MarketInfoView,
      epic: String) {
    this.view = view
    disposable =
        interactor.streamMarketInfo(epic)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribeWith(
                RequestObserver.builder<MarketInfo>()
                    .onLoading(Consumer { setLoading(it) })
                    .onData(Consumer { showMarketInfo(it) })
                    .onError(Consumer<Throwable> { view.showErrorState(true) })
                    .build()
            )
  }

  private fun showMarketInfo(marketInfo: MarketInfo) {
    view?.run {

      // The key information documents link is shown only for a non-empty URL, and it always comes
      // first.
      if (marketInfo.kidUrl.isNotEmpty()) {
        showKeyInformationDocuments(marketInfo.kidUrl)
      }

      showInfoModel(marketInfo.marketTimes)
      showInfoModel(marketInfo.dealingInfo)
      showInfoModel(marketInfo.charges)
      showInfoModel(marketInfo.codes)
      showInfoModel(marketInfo.expiry)
      marketInfo.settlement?.let { showAdditionalInfo(it) }
      showInfoModel(marketInfo.rollover)
      marketInfo.rolloverInfo?.let { showAdditionalInfo(it) }
      showTiersModel(marketInfo.concentrationTiers)
      showTiersModel(marketInfo.collateralTiers)
      showInfoModel(marketInfo.financialVenues)
      showInfoModel(marketInfo.tradingInfo)
      showNotes(marketInfo.specialInfo)
      showBottomNote()
    }
  }

  private fun showTiersModel(model: TiersModel?) {
    if (model != null) {
      view?.run {
        showTiers(model)
      }
    }
  }

  private fun showInfoModel(model: MarketInfoModel?) {
    if (model != null) {
      view?.run {
        // Keys and values are joined separately, line for line, so line n of keys matches line n
        // of values. For example, entries (Open, 8am) and (Close, 4pm) give "Open\nClose" and
        // "8am\n4pm".
        val keys = joinInfo(model) { it.key }
        val values = joinInfo(model) { it.value }
        showKeyValue(model.title, keys, values)
      }
    }
  }

  private fun joinInfo(model: MarketInfoModel,
      mapper: (InfoModel) -> String): String {
    return with(StringBuilder()) {
      model.marketInfo.forEachIndexed { index, infoModel ->
        append(mapper.invoke(infoModel))
        // The separator goes only between entries, so there is no trailing newline and an empty
        // list gives "".
        if (index < model.marketInfo.size - 1) {
          append("\n")
        }
      }
      return@with toString()
    }
  }

  private fun showNotes(data: List<String>?) {
    if (data != null) {
      val joinedInfo = joinParagraphs(data)

      // A null or empty list gives "" and no section. A list of blank strings still yields
      // separators and is shown.
      if (joinedInfo.isNotEmpty()) {
        view?.showSpecialInfo(joinedInfo)
      }
    }
  }

  private fun joinParagraphs(data: List<String>?): String {
    return if (data != null && data.isNotEmpty()) {
      with(StringBuilder()) {
        data.forEachIndexed { index, s ->
          append(s)
          if (index < data.size - 1) {
            append("\n\n")
          }
        }
        return@with toString()
      }
    } else {
      ""
    }
  }

  private fun setLoading(loading: Boolean) {
    view?.run {
      if (loading) {
        // When loading starts, any earlier error screen is hidden, so the error and the progress
        // are not shown together.
        showErrorState(false)
      }
      showProgress(loading)
    }
  }

  fun trackScreen() {
    dealingTracker.trackMarketInfo()
  }
}
