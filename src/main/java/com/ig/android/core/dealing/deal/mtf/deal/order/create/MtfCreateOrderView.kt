/*
 * Lists what the create-order presenter needs from its screen: input, submit and depth-price
 * streams in, setters and messages out. It also serves as the PreviewOpener handed to the
 * preview-or-submit handler.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.PreviewOpener

import io.reactivex.Observable

interface MtfCreateOrderView : PreviewOpener {

  fun observeMarketDepthPriceSelection(): Observable<String>

  fun setOrderLevel(level: String)

  fun showMarketPrice(price: String)

  fun setOrderLevelVisibility(visible: Boolean)

  /**
   * Each emission is a full form snapshot, which the presenter publishes and binds.
   */
  fun observeInputChanges(): Observable<Data>

  fun observeSubmits(): Observable<Unit>

  fun setSellAllowed(sellAllowed: Boolean)

  fun hideKeyboard()

  fun setDirection(direction: DealDirection)

  fun showNoTurbosToSell()

  fun showNoAvailableTurbosToSell()
}
