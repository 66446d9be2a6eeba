/*
 * Declares a single call that shows a price with an arrow animation.
 */
package com.ig.android.core.dealing.widget.button

import com.ig.android.core.instruments.data.Price

interface PriceView {

    fun setPriceWithArrowAnimation(price: Price)
}
