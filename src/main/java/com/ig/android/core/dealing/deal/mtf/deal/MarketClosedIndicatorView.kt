/*
 * Message resource and visibility, set by the closed-indicator presenter.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import androidx.annotation.StringRes

interface MarketClosedIndicatorView {
    fun setMessage(@StringRes messageId: Int)
    fun setVisibility(visible: Boolean)
}
