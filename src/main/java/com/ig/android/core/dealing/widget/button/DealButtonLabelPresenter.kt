/*
 * Streams deal-button labels from LabelsProvider into an AdditionalInfoView for one button
 * direction, hiding the view when no labels exist. bindView stores the subscription and dispose
 * releases it, so callers pair each bind with a dispose when the view goes away.
 */
package com.ig.android.core.dealing.widget.button

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.deal.advanced.Labels
import com.ig.android.core.dealing.deal.advanced.LabelsProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DealButtonLabelPresenter @Inject constructor(
  private val labelsProvider: LabelsProvider
) : AdditionalInfoPresenter {

  /**
   * Starts as an already-disposed Disposable rather than null, so the field is never null.
   */
  private var subscription: Disposable = Disposables.disposed()

  override fun bindView(view: AdditionalInfoView, buttonDirection: ButtonDirection) {
    subscription = labelsProvider
        .observeLabels()
        .observeOn(IgAndroidSchedulers.scheduler)
        .subscribe(Consumer { labels ->
          when (labels) {
            is Labels.NoLabels -> view.hide()
            is Labels.BuySellLabels -> view.showText(pickLabel(labels, buttonDirection))
          }
        })
  }

  /**
   * For example, a BUY button shows buyLabel and a SELL button shows sellLabel.
   */
  private fun pickLabel(labels: Labels.BuySellLabels, direction: ButtonDirection): String {
    return when (direction) {
      ButtonDirection.SELL -> labels.sellLabel
      ButtonDirection.BUY -> labels.buyLabel
    }
  }

  override fun dispose() {
    subscription = RxUtils.disposeSafely(subscription)
  }
}
