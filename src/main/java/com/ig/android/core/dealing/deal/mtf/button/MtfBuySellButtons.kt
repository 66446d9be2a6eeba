/*
 * Buy and sell button pair whose select methods expand or collapse both buttons at once, with a
 * way to swap the sell button's click handling.
 */
package com.ig.android.core.dealing.deal.mtf.button

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.button.BaseBuySellButtons

import kotlinx.android.synthetic.main.mtf_buy_sell_buttons.view.*

class MtfBuySellButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBuySellButtons(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int = R.layout.mtf_buy_sell_buttons

    fun selectBuy() {
        sellButton.expand()
        buyButton.expand()
    }

    fun selectSell() {
        sellButton.collapse()
        buyButton.collapse()
    }

    // Replaces the sell button's current listener; resetSellButtonClickListener puts back
    // buttonClickListener from the base class.
    fun setSellButtonCustomOnClickListener(listener: (View) -> Unit) {
        sellButton.setOnClickListener(listener)
    }

    fun resetSellButtonClickListener() {
        sellButton.setOnClickListener(buttonClickListener)
    }
}
