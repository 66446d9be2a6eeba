/*
 * Pushes underlying prices from a rates stream into a PriceView. Only Knockout rates are used: BUY
 * shows underlyingOffer and SELL shows underlyingBid. Each update is delivered on
 * IgAndroidSchedulers.scheduler through setPriceWithArrowAnimation. subscribe stores the
 * Disposable that dispose releases.
 */
package com.ig.android.core.dealing.widget.button

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class KnockoutUnderlyingPricePresenter @Inject constructor(
  private val ratesStream: Flowable<out Rates>
) : PricePresenter {

  private var subscription: Disposable = Disposables.disposed()

  override fun dispose() {
    subscription = RxUtils.disposeSafely(subscription)
  }

  override fun subscribe(view: PriceView, buttonDirection: ButtonDirection) {
    subscription = ratesStream
        .ofType(Rates.Knockout::class.java)
        .observeOn(IgAndroidSchedulers.scheduler)
        .subscribe(KnockoutPriceConsumer(buttonDirection, view))
  }

  /**
   * Holds the direction fixed at subscribe time, so each emission resolves to the same side of the
   * quote.
   */
  private class KnockoutPriceConsumer(
    private val direction: ButtonDirection,
    private val view: PriceView
  ) : Consumer<Rates.Knockout> {
    override fun accept(knockout: Rates.Knockout) {
      val price = when (direction) {
        ButtonDirection.BUY -> knockout.knockoutRates.underlyingOffer
        ButtonDirection.SELL -> knockout.knockoutRates.underlyingBid
      }
      view.setPriceWithArrowAnimation(price)
    }
  }
}
