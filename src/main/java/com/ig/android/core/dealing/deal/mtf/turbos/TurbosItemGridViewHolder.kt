/*
 * Binds one turbo instrument row in a RecyclerView grid to a TurbosItemPresenter and applies the
 * presenter's display calls to the row's text views and background. The adapter first calls
 * setItem to store the instrument and get a presenter. It then calls bind to start the presenter's
 * rate updates and click handling, and unbind to stop them. setItem must come first because item
 * and presenter are lateinit, and the presenter makes all visual changes through the
 * TurbosItemView methods implemented here.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getActivity
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.applyMarketClosed
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Provider

class TurbosItemGridViewHolder(private val view: View) : RecyclerView.ViewHolder(view), TurbosItemView {
    private val sellView: TextView = view.findViewById(R.id.sell)
    private val buyView: TextView = view.findViewById(R.id.buy)
    private val leverageView: TextView = view.findViewById(R.id.leverage)
    private val knockoutLevelView: TextView = view.findViewById(R.id.knockoutLevel)
    private val knockoutIndicatorView: TextView = view.findViewById(R.id.knockoutIndicator)

    private lateinit var item: TurboInstrument
    private lateinit var presenter: TurbosItemPresenter
    /**
     * Starts as an already-disposed handle, so unbind has no click subscription to release if none
     * has been made yet.
     */
    private var clickDisposable: Disposable = Disposables.disposed()

    override fun setClosed(closed: Boolean) {
        view.background = ContextCompat.getDrawable(
            view.context,
            if (closed) R.drawable.closed_turbo_background else R.drawable.list_item_background
        )
    }

    override fun setLeverage(leverage: String, closed: Boolean) {
        leverageView.text = leverage
        leverageView.applyMarketClosed(closed)
    }

    override fun setKnockoutLevel(knockoutLevel: String) {
        knockoutLevelView.text = knockoutLevel
    }

    override fun setKnockoutTextColor(@AttrRes color: Int) {
        knockoutLevelView.setTextColor(view.context.getColorFromAttribute(color))
    }

    /**
     * Hands the Activity hosting this row to runner; the !! throws a NullPointerException if
     * getActivity returns null.
     */
    override fun runWithActivity(runner: (Activity) -> Unit) {
        runner(view.getActivity(view.context)!!)
    }

    override fun setBuy(buy: String, closed: Boolean) {
        buyView.text = buy
        buyView.applyMarketClosed(closed)
    }

    override fun setSell(sell: String, closed: Boolean) {
        sellView.text = sell
        sellView.applyMarketClosed(closed)
    }

    /**
     * Used for the CLOSED and CALL market statuses, restoring the theme's primary text colour
     * after a recycled row was given a direction or disabled colour.
     */
    override fun resetKnockoutTextColor() {
        knockoutLevelView.setTextColor(view.context.getColorFromAttribute(android.R.attr.textColorPrimary))
    }

    override fun setKnockoutIndicatorVisible(visible: Boolean) {
        knockoutIndicatorView.changeVisibility(visible)
    }

    override fun setPricesVisible(visible: Boolean) {
        buyView.changeVisibility(visible)
        sellView.changeVisibility(visible)
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }

    override fun setDisabledTextColor() {
        knockoutLevelView.setTextColor(view.context.getColorFromAttribute(R.attr.disabledTextColor))
    }

    /**
     * Each call takes a presenter from the provider and replaces the stored one, so unbind has to
     * run first for the earlier presenter's subscriptions to be cleared.
     */
    fun setItem(item: TurboInstrument, itemPresenterProvider: javax.inject.Provider<TurbosItemPresenter>) {
        this.item = item
        this.presenter = itemPresenterProvider.get()
    }

    fun bind() {
        presenter.bind(this, item)
        // Clicks are debounced before they reach the presenter, which opens the deal screen; the
        // Disposable is kept so unbind can stop it.
        clickDisposable = view.debouncedClicks()
            .subscribe { presenter.onItemClick() }
    }

    fun unbind() {
        presenter.clear()
        // Clears the presenter first so no more rate updates reach this row, then disposes the
        // click subscription and stores the handle RxUtils returns.
        clickDisposable = RxUtils.disposeSafely(clickDisposable)
    }
}
