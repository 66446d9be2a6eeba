/*
 * Buy/sell button pair variant that only supplies its own layout to BaseBuySellButtons.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.dealing.R

class EmphasisePriceBuySellButtons @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseBuySellButtons(context, attrs, defStyleAttr) {

  override fun getLayoutRes(): Int {
    return R.layout.emphasise_price_buy_sell_buttons
  }

}
