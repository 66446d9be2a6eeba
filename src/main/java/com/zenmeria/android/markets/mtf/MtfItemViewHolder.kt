/*
 * Android row view holder that implements MtfItemView over the inflated row layout and forwards
 * clicks to its own MtfItemPresenter. refreshContent binds the presenter to the current item and
 * installs the row, short and long turbo click listeners. clearContent unbinds the presenter
 * again. Change and percentage text go through setTextWithColor, while the name and price are set
 * as plain text.
 */
package com.zenmeria.android.markets.mtf

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ig.android.core.base.customviews.dealbutton.TurboButton
import com.ig.android.core.base.setTextWithColor
import com.ig.android.core.dealing.data.TurbosDirection
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.presentation.presenters.ItemViewHolder
import javax.inject.Provider

class MtfItemViewHolder(private val view: View, mtfItemPresenterProvider: Provider<MtfItemPresenter>) : ItemViewHolder(view), MtfItemView {
    private val referencePriceView: TextView = view.findViewById(R.id.referencePrice)
    private val marketNameView: TextView = view.findViewById(R.id.marketName)
    private val marketChangeView: TextView = view.findViewById(R.id.marketChange)
    private val marketPercentageChangeView: TextView = view.findViewById(R.id.marketPercentageChange)
    private val shortTurboButton: TurboButton = view.findViewById(R.id.shortTurboButton)
    private val longTurboButton: TurboButton = view.findViewById(R.id.longTurboButton)
    /**
     * The presenter is taken once per holder from the Provider and reused each time the row is
     * rebound.
     */
    private val presenter: MtfItemPresenter = mtfItemPresenterProvider.get()

    override fun setReferencePrice(price: String) {
        referencePriceView.text = price
    }

    override fun setInstrumentName(instrumentName: String) {
        marketNameView.text = instrumentName
    }

    override fun setNetChange(netChange: String) {
        marketChangeView.setTextWithColor(netChange)
    }

    override fun setPercentageChange(percentageChange: String) {
        marketPercentageChangeView.setTextWithColor(percentageChange)
    }

    override fun runWithActivity(runner: (Activity) -> Unit) {
        // Assumes the row was inflated with an Activity context; any other context makes this cast
        // throw ClassCastException.
        val activity = view.context as Activity
        runner(activity)
    }

    fun itemClickListener(listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    fun shortTurboButtonClickListener(listener: View.OnClickListener) {
        shortTurboButton.setOnClickListener(listener)
    }

    fun longTurboButtonClickListener(listener: View.OnClickListener) {
        longTurboButton.setOnClickListener(listener)
    }

    /**
     * Listeners are set again on every refresh and replace the earlier ones. They call the
     * presenter, which acts on whichever item is bound at click time.
     */
    override fun refreshContent() {
        presenter.bind(this, item)
        itemClickListener(View.OnClickListener {
            presenter.openTurbosOpposite()
        })

        shortTurboButtonClickListener(View.OnClickListener {
            presenter.openTurbos(TurbosDirection.SHORT)
        })

        longTurboButtonClickListener(View.OnClickListener {
            presenter.openTurbos(TurbosDirection.LONG)
        })
    }

    /**
     * Unbinding disposes the rate subscription, so a recycled row stops receiving updates for its
     * old item.
     */
    override fun clearContent() {
        presenter.unbind()
    }
}
