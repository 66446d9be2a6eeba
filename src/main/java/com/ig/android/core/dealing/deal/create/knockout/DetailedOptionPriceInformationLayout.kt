/*
 * Shows a knockout option's premium, its distance-away value and a buy/sell button pair, and hands
 * control to an injected presenter. Window attachment connects the view to the presenter and
 * detachment disconnects it. Visibility controls bind and dispose separately. The presenter calls
 * back through the setter methods to update the text fields and the button direction.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.widget.button.DealButton
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_detailed_option_price_info.view.*

class DetailedOptionPriceInformationLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DetailedOptionPriceInformationView, VisibilityObserver {

  @Inject
  lateinit var presenter: DetailedOptionPriceInformationLayoutPresenter

  init {
    // The layout is inflated into this view first, so the synthetic view references used in
    // setUpButtonLabels already exist.
    inflate(context, R.layout.view_detailed_option_price_info, this)
    orientation = LinearLayout.VERTICAL
    setUpButtonLabels()
  }

  private fun setUpButtonLabels() {
    // The price labels inside the buy and sell buttons are relabelled as open and close.
    knockoutsBuySellButton.findViewById<DealButton>(R.id.buyButton).findViewById<TextView>(R.id.priceLabel).setText(R.string.knockouts_open)
    knockoutsBuySellButton.findViewById<DealButton>(R.id.sellButton).findViewById<TextView>(R.id.priceLabel).setText(R.string.knockouts_close)
  }

  override fun onShown() {
    // Subscription work runs only while the view is visible and is disposed when hidden,
    // separately from attach and detach.
    presenter.bind()
  }

  override fun onHidden() {
    presenter.dispose()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.attachView(this)
  }

  override fun onDetachedFromWindow() {
    // The presenter lets go of the view before the superclass finishes detaching.
    presenter.detachView()
    super.onDetachedFromWindow()
  }

  override fun setButtonsDirectionAndDisableOpposite(direction: DealDirection) {
    knockoutsBuySellButton.setDirection(direction)
    // The same direction is applied as the buttons' direction and as the input to their
    // enabled-state update.
    knockoutsBuySellButton.updateEnabledState(direction)
  }

  override fun setKnockoutPremium(value: String) {
    knockoutPremium.text = value
  }

  override fun setDistanceAway(value: String) {
    distanceAway.text = value
  }
}
