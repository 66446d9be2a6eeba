/*
 * Builds position row holders for a list. It picks the compact or full layout and wires every
 * holder to the same injected presenter, currency format and navigator, so all rows share one
 * presenter.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.ViewGroup
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.core.android.commons.view.inflate
import java.text.DecimalFormat
import javax.inject.Inject

class RegularPositionItemViewHolderProvider @Inject constructor(
        private val positionItemPresenter: PositionItemPresenter,
        private val currencyFormat: DecimalFormat,
        private val navigator: DealingNavigator
) : PositionItemViewHolderProvider {

    override fun createViewHolder(parentView: ViewGroup, compact: Boolean): PositionItemViewHolder {
        // Both layouts feed the same holder class and its view-id lookups.
        val view = parentView.inflate(if (compact) R.layout.item_compact_position else R.layout.item_position)
        return RegularPositionItemViewHolder(view, positionItemPresenter, currencyFormat, navigator)
    }
}
