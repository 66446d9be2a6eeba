/*
 * Deal button that renders prices in an EmphasisePriceTextView. As a VisibilityObserver, it
 * subscribes its injected pricePresenter for its direction when shown and disposes it when hidden.
 * The presenter then calls back through PriceView.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject

class EmphasisePriceDealButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : DealTicketButton(context, attrs, defStyleAttr), VisibilityObserver, PriceView {

  /**
   * Must be injected before onShown or onHidden runs, otherwise lateinit access throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var pricePresenter: PricePresenter

  override fun getLayoutRes(): Int {
    return R.layout.emphasise_price_deal_button
  }

  override fun onHidden() {
    pricePresenter.dispose()
  }

  override fun onShown() {
    pricePresenter.subscribe(this, direction)
  }

  override fun setPrice(price: String) {
    val priceField = findViewById<EmphasisePriceTextView>(R.id.price)
    priceField.setPrice(price)
  }

}
