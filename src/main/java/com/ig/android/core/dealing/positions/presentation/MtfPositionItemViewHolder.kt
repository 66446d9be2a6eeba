/*
 * Android view for an MTF position row. It looks up its TextViews once, and it passes attach and
 * detach on to the presenter. It then draws whatever the presenter pushes to it. Binding happens
 * in onAttached and teardown in onDetached, so the subscriptions live only while the row is
 * attached. The one CompositeDisposable field is reused each time the row attaches again. A tap
 * resolves the activity that hosts the item view and hands it to the navigator together with the
 * item's name and epic.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.View
import android.widget.TextView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.applyToTextViewWithColorAndSign
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.deal.mtf.applyMarketClosed
import com.ig.android.core.dealing.displayAmount
import com.ig.android.core.dealing.formatWithCurrency
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat

class MtfPositionItemViewHolder(view: View,
    private val presenter: MtfPositionItemPresenter,
    private val currencyFormatter: DecimalFormat,
    private val navigator: DealingNavigator
) : PositionItemViewHolder(view), MtfPositionItemView {

    /**
     * Owned by this holder and lent to the presenter. It is cleared, not disposed, on detach so
     * that a later attach can reuse it.
     */
    private val viewDisposable = CompositeDisposable()

    private val marketNameView = itemView.findViewById<TextView>(R.id.marketName)
    private val openLevelView = itemView.findViewById<TextView>(R.id.openLevel)
    private val currentLevelView = itemView.findViewById<TextView>(R.id.currentLevel)
    private val pnlView = itemView.findViewById<TextView>(R.id.pnl)
    private val pnlInUserCurrencyView = itemView.findViewById<TextView>(R.id.pnlInUserCurrency)
    private val sizeView = itemView.findViewById<TextView>(R.id.size)
    private val strikeLevelView = itemView.findViewById<TextView>(R.id.strikeLevel)

    private val atView = itemView.findViewById<TextView>(R.id.at)

    override fun onAttached() {
        // The cast assumes the bound item is an Mtf entry. Any other item type throws
        // ClassCastException here.
        presenter.bindView(this, item as PositionListItem.Mtf, viewDisposable)
    }

    override fun onDetached() {
        presenter.clearDisposables(viewDisposable)
    }

    override fun setPnlInUserCurrency(pnl: MonetaryAmount, disabled: Boolean) {
        // Made visible first, because hidePnlInUserCurrency may have hidden this field for an
        // earlier emission.
        pnlInUserCurrencyView.changeVisibility(true)
        pnlInUserCurrencyView.text = pnl.formatWithCurrency(currencyFormatter)
        pnlInUserCurrencyView.applyMarketClosed(disabled)
    }

    override fun setSize(direction: Direction, size: String, disabled: Boolean) {
        direction.applyToTextViewWithColorAndSign(sizeView, size)
        // Market-closed styling is applied only when disabled. When the market is open, the
        // styling from applyToTextViewWithColorAndSign is left as it is.
        if (disabled) {
            sizeView.applyMarketClosed(true)
        }
    }

    override fun setOpenLevel(openLevel: String, disabled: Boolean) {
        openLevelView.text = openLevel
        openLevelView.applyMarketClosed(disabled)
        // The separate "at" label is dimmed together with the opening level it goes with.
        atView.applyMarketClosed(disabled)
    }

    override fun setMarketClosed(disabled: Boolean) {
        // Applied to the whole row view. The setters that follow apply their own per-field state
        // on top of it.
        itemView.applyMarketClosed(disabled)
    }

    override fun setPnl(pnl: MonetaryAmount, disabled: Boolean) {
        displayAmount(pnl, pnlView, currencyFormatter)
        // As in setSize, the closed styling is added only when disabled, so the styling from
        // displayAmount is left alone otherwise.
        if (disabled) {
            pnlView.applyMarketClosed(true)
        }
    }

    override fun openInstrument(underlyingName: String, instrumentEpic: String) {
        // The !! throws if no activity can be resolved from the view's context.
        val activity = itemView.getActivity(itemView.context)!!
        navigator.openMtfDealFlagged(
            activity = activity,
            underlyingName = underlyingName,
            instrumentEpic = instrumentEpic,
            isFlagged = true
        )
    }

    override fun setCurrentLevel(currentLevel: String, disabled: Boolean) {
        currentLevelView.text = currentLevel
        currentLevelView.applyMarketClosed(disabled)
    }

    override fun clicks(): Observable<Unit> {
        // The listener sits on the whole item view, so a tap anywhere in the row counts.
        return itemView.debouncedClicks()
    }

    override fun hidePnlInUserCurrency() {
        pnlInUserCurrencyView.changeVisibility(false)
    }

    override fun setMarketName(marketName: String) {
        marketNameView.text = marketName
    }

    override fun setStrikeLevel(value: String) {
        strikeLevelView.text = value
    }
}
