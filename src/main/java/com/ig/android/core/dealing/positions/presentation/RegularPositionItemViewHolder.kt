/*
 * Fills one open-position row from a shared presenter. The view holder exposes setters that write
 * formatted text, icons and visibility into the row's child views. Binding starts in onAttached,
 * which gives the presenter this view, the current item and a disposable container. It ends in
 * onDetached, which passes that container back for disposal. Row clicks go to the presenter as a
 * stream, and the presenter can answer by opening one of three deal ticket screens through the
 * navigator, each launched from the activity that hosts the row.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.getActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.applyToTextViewWithColorAndSign
import com.ig.android.core.dealing.bindMarketName
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.displayAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.core.android.commons.view.setIconWithPadding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.DecimalFormat

class RegularPositionItemViewHolder(
        view: View,
        private val presenter: PositionItemPresenter,
        private val currencyFormatter: DecimalFormat,
        private val navigator: DealingNavigator
) : PositionItemViewHolder(view), PositionItemView {

    /**
     * Each lookup runs once per holder. Both layouts the provider may inflate must contain every
     * id used here, or the field holds null and its first setter call throws.
     */
    private val marketNameView = view.findViewById<TextView>(R.id.marketName)
    private val openLevelView = view.findViewById<TextView>(R.id.openLevel)
    private val currentLevelView = view.findViewById<TextView>(R.id.currentLevel)
    private val pnlView = view.findViewById<TextView>(R.id.pnl)
    private val sizeView = view.findViewById<TextView>(R.id.size)
    private val stopView = view.findViewById<TextView>(R.id.stop)
    private val limitView = view.findViewById<TextView>(R.id.limit)
    private val controlledRiskView = view.findViewById<TextView>(R.id.controlledRisk)
    private val controlledRiskContainerView = view.findViewById<LinearLayout>(R.id.controlledRiskContainer)
    private val stopAndLimitContainer: View = view.findViewById(R.id.stopAndLimitContainer)
    private val bookCostValueView = view.findViewById<TextView>(R.id.bookCostValue)
    private val positionValueView = view.findViewById<TextView>(R.id.positionValue)
    private val positionValueAndBookCostContainer: View = view.findViewById(R.id.positionValueAndBookCostContainer)
    private val marketStatusIcon = view.findViewById<ImageView>(R.id.marketStatusIcon)
    private val marketDelayTime = view.findViewById<TextView>(R.id.delayTime)
    private val displayPeriodView = view.findViewById<TextView>(R.id.displayPeriod)

    /**
     * There is one container for the holder's whole life. The same instance goes to bind on every
     * attach and to dispose on every detach, so each attach/detach pair works on the same
     * subscriptions.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttached() {
        // item is whatever position the base class holds at this moment.
        presenter.bind(this, item, disposables)
    }

    override fun onDetached() {
        // This must pair with onAttached so the row's subscriptions do not outlive its time on
        // screen.
        presenter.dispose(disposables)
    }

    override fun setPnl(pnl: MonetaryAmount) {
        // Formatting and colouring of the amount are left to displayAmount with the shared
        // formatter.
        displayAmount(pnl, pnlView, currencyFormatter)
    }

    override fun setSize(direction: Direction, size: String) {
        // The direction sets both the colour and the sign of the size text.
        direction.applyToTextViewWithColorAndSign(sizeView, size)
    }

    override fun setMarketName(marketName: String, displayPeriod: String) {
        bindMarketName(marketName, displayPeriod, marketNameView, displayPeriodView)
    }

    override fun setBookCost(value: BigDecimal, currency: Currency) {
        // Book cost and position value both format through the same injected DecimalFormat, keyed
        // by the currency code, so the two figures match in style.
        bookCostValueView.text = currencyFormatter.formatCurrency(currency.code, value)
    }

    override fun setPositionValue(value: BigDecimal, currency: Currency) {
        positionValueView.text = currencyFormatter.formatCurrency(currency.code, value)
    }

    override fun setMarketStatusIcon(@DrawableRes iconRes: Int) {
        marketStatusIcon.setImageResource(iconRes)
    }

    override fun setMarketDelayTime(delayTime: String) {
        marketDelayTime.text = delayTime
    }

    override fun setMarketDelayTimeVisible(visible: Boolean) {
        marketDelayTime.changeVisibility(visible)
    }

    override fun setStopAndLimitVisible(visible: Boolean) {
        stopAndLimitContainer.changeVisibility(visible)
    }

    override fun setCurrentLevelVisible(visible: Boolean) {
        currentLevelView.changeVisibility(visible)
    }

    override fun setCurrentLevel(currentLevel: String) {
        currentLevelView.text = currentLevel
    }

    override fun setStopDescription(stop: String) {
        stopView.text = stop
    }

    /**
     * The whole controlled-risk container is shown or hidden, not only its label.
     */
    override fun setControlledRiskVisible(visible: Boolean) {
        controlledRiskContainerView.changeVisibility(visible)
    }

    override fun setOpenLevel(openLevel: String) {
        openLevelView.text = openLevel
    }

    override fun setPositionValueAndBookCostVisible(visible: Boolean) {
        positionValueAndBookCostContainer.changeVisibility(visible)
    }

    override fun setLimitDescription(limit: String) {
        limitView.text = limit
    }

    override fun setDirectionIcon(@DrawableRes iconRes: Int) {
        // The icon is drawn inside the current level text view, not as a separate image. Hiding
        // the current level through setCurrentLevelVisible therefore hides the icon too.
        currentLevelView.setIconWithPadding(iconRes)
    }

    override fun setControlledRiskLabel(controlledRisk: String) {
        controlledRiskView.text = controlledRisk
    }

    override fun clicks(): Observable<Unit> {
        // The whole row is the click target. Taps pass through the debouncing helper before the
        // presenter sees them.
        return itemView.debouncedClicks()
    }

    override fun openDealTicket(data: DealTicketData) {
        // The !! means a context that yields no activity throws here instead of silently skipping
        // navigation. The two methods below share this rule.
        navigator.openDealTicket(itemView.getActivity(itemView.context)!!, data)
    }

    override fun openDealTicketById(data: DealTicketData, dealId: String) {
        // Opens the ticket for one specific deal, named by dealId.
        navigator.openDealById(itemView.getActivity(itemView.context)!!, data, dealId)
    }

    override fun openAggregatedDealTicket(data: DealTicketData, aggregationKey: AggregationKey) {
        // Opens a ticket for the positions grouped under aggregationKey.
        navigator.openAggregatedDeal(itemView.getActivity(itemView.context)!!, data, aggregationKey)
    }
}
