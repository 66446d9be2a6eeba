/*
 * A horizontal strip that shows delayed-price information (tick description, tick indicator, delay
 * time and a request-prices button) and acts as the view for DelayedMarketInfoPresenter. The
 * presenter is attached once the buy/sell buttons are bound. It is resumed and paused as
 * visibility changes, and detached on unbind or when the view leaves the window. Direction events
 * come from the bound buttons, so binding must happen before they can flow.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.widget.button.BaseBuySellButtons
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_delayed_market_info.view.*

class DelayedMarketInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet,
                                                        defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DelayedMarketInfoView, VisibilityObserver {

    // Must be injected before bindDealButtons, onShown or onHidden use it.
    @Inject
    lateinit var presenter: DelayedMarketInfoPresenter

    // Nullable, so direction events and resets do nothing until buttons are bound and after the
    // view leaves the window.
    private var dealButtons: BaseBuySellButtons? = null

    // Inflates the child views that the synthetic properties below refer to, so they are usable
    // only after this block.
    init {
        View.inflate(context, R.layout.view_delayed_market_info, this)
        orientation = LinearLayout.HORIZONTAL
        // Hidden until setDelayedMarketInfoVisibility shows it.
        visibility = View.GONE
    }

    override fun resetTicks() {
        ticksDescription.text = this.context.getString(R.string.delayed_price_select_direction)
    }

    // Replaces the select-direction prompt set by resetTicks with a count; for 3, the number 3 is
    // formatted into the ticks-remaining string.
    override fun setTicksRemaining(ticksRemaining: Int) {
        ticksDescription.text = this.context.getString(R.string.delayed_price_ticks_remaining, ticksRemaining)
    }

    // Shows the raw millisecond count, so 1500 appears as "1500" with no unit conversion.
    override fun setDelayTime(delayTimeMillis: Long) {
      delayTimeInfo.text = delayTimeMillis.toString()
    }

    // Stores the buttons first, so dealDirectionEvents returns their direction changes from the
    // moment the presenter is attached.
    fun bindDealButtons(dealButtons: BaseBuySellButtons) {
      this.dealButtons = dealButtons
      presenter.attachView(this, true)
    }

    override fun setDelayedMarketInfoVisibility(visible: Boolean) {
        this.changeVisibility(visible)
    }

    override fun onShown() {
        presenter.resume()
    }

    override fun onHidden() {
        presenter.pause()
    }

    override fun resetDealButtons() {
        dealButtons?.reset()
    }

    override fun requestPriceEvents() = this.ticksRequestButton.debouncedClicks()

    override fun setCurrentTick(currentTick: Int) {
      ticksIndicator.currentTick = currentTick
    }

    // Without bound buttons, this returns Observable.never(), which neither emits nor completes,
    // so a subscriber waits instead of failing.
    override fun dealDirectionEvents(): Observable<DealDirection> {
        return dealButtons?.directionChanges() ?: Observable.never()
    }

    // Detaches and re-attaches with false; the buttons field is left as it is.
    fun unbind() {
      presenter.detachView()
      presenter.attachView(this, false)
    }

    // Clears the buttons before calling super, so this view keeps no reference to them after
    // leaving the window. Direction events need bindDealButtons to be called again.
    override fun onDetachedFromWindow() {
      presenter.detachView()
      dealButtons = null
      super.onDetachedFromWindow()
    }

    override fun setCurrentTickVisibility(visible: Boolean) {
        ticksIndicator.changeVisibility(visible)
    }

    override fun setDelayTimeVisibility(visible: Boolean) {
        delayTimeInfo.changeVisibility(visible)
    }

    override fun setRequestPricesButtonVisibility(visible: Boolean) {
        ticksRequestButton.changeVisibility(visible)
    }

    override fun setTicksDescriptionVisibility(visible: Boolean) {
        ticksDescription.changeVisibility(visible)
    }
}
