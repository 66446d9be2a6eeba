/*
 * Buy/sell button pair variant for knockouts that only supplies its layout to BaseBuySellButtons.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.dealing.R

class KnockoutsBuySellButtons @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseBuySellButtons(context, attrs, defStyleAttr) {

  override fun getLayoutRes(): Int {
    return R.layout.knockouts_buy_sell_buttons
  }
}
