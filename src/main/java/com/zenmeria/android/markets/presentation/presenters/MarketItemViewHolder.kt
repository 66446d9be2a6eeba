/*
 * Binds one market row to two presenters: MarketItemPresenter pushes prices, name, period, status
 * icon and change figures into the row's views, and MarketItemPopUpMenuPresenter drives the row's
 * pop-up menu. refreshContent attaches both presenters to the current item and wires the click
 * handlers. clearContent unbinds and detaches them, so the two calls must alternate as the row is
 * shown and hidden. The only mutable state is the PopupMenu reference, which showMenu creates and
 * dismissMenu releases.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.app.Activity
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.getActivity
import com.ig.android.core.base.setTextWithColor
import com.ig.android.core.base.customviews.dealbutton.ResizablePriceTextView
import com.ig.android.core.instruments.data.Price
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.watchlist.buttons.MiniDealButton
import javax.inject.Provider

class MarketItemViewHolder(
    view: View,
    marketItemPresenterProvider: Provider<MarketItemPresenter>,
    marketItemPopUpMenuPresenterProvider: Provider<MarketItemPopUpMenuPresenter>
) : ItemViewHolder(view), MarketItemView, PopUpMenuView {

    private val netChangeView: TextView = itemView.findViewById(R.id.marketChange)
    private val percentageChangeView: TextView = itemView.findViewById(R.id.marketPercentageChange)
    private val lowPriceView: TextView = itemView.findViewById(R.id.marketPriceLow)
    private val highPriceView: TextView = itemView.findViewById(R.id.marketPriceHigh)
    private val nameView: TextView = itemView.findViewById(R.id.marketName)
    private val periodView: TextView = itemView.findViewById(R.id.marketPeriod)
    private val buyButton: MiniDealButton = itemView.findViewById(R.id.buyButton)
    private val sellButton: MiniDealButton = itemView.findViewById(R.id.sellButton)
    private val delayTimeView: TextView = itemView.findViewById(R.id.delayTime)
    private val popUpMenuButton: ImageButton = itemView.findViewById(R.id.popUpMenuButton)
    private val statusIconView: ImageView = itemView.findViewById(R.id.marketStatusIcon)

    /**
     * Both presenters are taken once at construction, so the same instances serve every item this
     * holder is later rebound to.
     */
    private val presenter: MarketItemPresenter = marketItemPresenterProvider.get()
    private val popUpMenuPresenter: MarketItemPopUpMenuPresenter = marketItemPopUpMenuPresenterProvider.get()

    /**
     * Set by showMenu and cleared by dismissMenu, so it is non-null only while a menu built here
     * is held.
     */
    private var popUpMenu: PopupMenu? = null

    override fun refreshContent() {
        // The listeners below only call presenter methods, so they stay valid across rebinds; the
        // current item is handed to the presenters here.
        presenter.bind(this, item)
        popUpMenuPresenter.attachView(this, item)

        setItemClickListener(View.OnClickListener { presenter.resetDirection() })
        setBuyClickListener(View.OnClickListener { presenter.onBuyClicked() })
        setSellClickListener(View.OnClickListener { presenter.onSellClicked() })
        setPopUpMenuClickListener(View.OnClickListener { popUpMenuPresenter.showMenu() })
    }

    override fun clearContent() {
        presenter.unbind()
        popUpMenuPresenter.detachView()
    }

    /**
     * The bid goes on the sell button and the offer on the buy button.
     */
    override fun setBid(bidPrice: Price) = sellButton.setPriceWithArrowAnimation(bidPrice)

    override fun setOffer(offerPrice: Price) = buyButton.setPriceWithArrowAnimation(offerPrice)

    // An em dash stands in for prices that are not available
    override fun clearPrices() {
        // The price text inside each deal button is looked up by id on every call and set
        // directly, without the arrow animation that setBid and setOffer use.
        buyButton.findViewById<ResizablePriceTextView>(R.id.price).setPrice("\u2014")
        sellButton.findViewById<ResizablePriceTextView>(R.id.price).setPrice("\u2014")
    }

    override fun setHigh(high: String) {
        highPriceView.text = high
    }

    override fun setIconRes(@DrawableRes iconRes: Int) {
        statusIconView.setImageResource(iconRes)
    }

    override fun setInstrumentName(instrumentName: String) {
        nameView.text = instrumentName
    }

    override fun setLow(low: String) {
        lowPriceView.text = low
    }

    override fun setNetChange(netChange: String) = netChangeView.setTextWithColor(netChange)

    override fun setPercentageChange(percentageChange: String) =
        percentageChangeView.setTextWithColor(percentageChange)

    /**
     * Toggles whether both deal buttons can be tapped; their visibility and the prices shown are
     * left unchanged.
     */
    override fun setPricesVisible(visible: Boolean) {
        buyButton.isEnabled = visible
        sellButton.isEnabled = visible
        buyButton.isClickable = visible
        sellButton.isClickable = visible
    }

    override fun setDelayTimeVisible(visible: Boolean) = delayTimeView.changeVisibility(visible)

    /**
     * Runs the block with the row's host Activity as its receiver; the non-null assertion throws
     * if no Activity is found for the view.
     */
    override fun setDealAction(runner: Activity.() -> Unit) = itemView.getActivity(itemView.context)!!.runner()

    override fun setPeriod(marketPeriod: String) {
        periodView.text = marketPeriod
    }

    override fun setPeriodVisible(visible: Boolean) = periodView.changeVisibility(visible)

    override fun setDelayTime(value: String) {
        delayTimeView.text = value
    }

    override fun setPopUpMenuButtonVisible(visible: Boolean) =
        popUpMenuButton.changeVisibility(visible)

    override fun setPopUpMenuButtonClickable(clickable: Boolean) {
        popUpMenuButton.isClickable = clickable
    }

    override fun showMenu(items: List<Item>) {
        // Each call builds a new menu anchored to the end edge of the menu button and stores it,
        // so setMenuItems and dismissMenu can reach it.
        popUpMenu = PopupMenu(itemView.context, popUpMenuButton, Gravity.END).apply {
            // Any dismissal, whether by the user or through dismissMenu, calls dispose on the
            // pop-up presenter.
            setOnDismissListener { popUpMenuPresenter.dispose() }
            setOnMenuItemClickListener {
                // Returning true marks the selection as handled. The cast throws if the row's
                // context is not an Activity.
                popUpMenuPresenter.onMenuItemSelected(it.itemId, itemView.context as Activity)
                true
            }
            fillMenu(items)
            show()
        }
    }

    /**
     * Refills the held menu in place and is ignored when no menu is held.
     */
    override fun setMenuItems(items: List<Item>) {
        popUpMenu?.fillMenu(items)
    }

    override fun dismissMenu() {
        popUpMenu?.dismiss()
        popUpMenu = null
    }

    private fun PopupMenu.fillMenu(items: List<Item>) {
        // Clearing first makes a refill replace the previous entries instead of appending to them.
        // Each item's id becomes the menu item id that comes back on selection.
        menu.clear()
        items.forEach {
            menu.add(Menu.NONE, it.id, Menu.NONE, it.title)
        }
    }

    /**
     * Each setter replaces any listener already on its view; refreshContent calls them again on
     * every bind.
     */
    fun setItemClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    fun setBuyClickListener(listener: View.OnClickListener) {
        buyButton.setOnClickListener(listener)
    }

    fun setSellClickListener(listener: View.OnClickListener) {
        sellButton.setOnClickListener(listener)
    }

    private fun setPopUpMenuClickListener(listener: View.OnClickListener) {
        popUpMenuButton.setOnClickListener(listener)
    }

}
