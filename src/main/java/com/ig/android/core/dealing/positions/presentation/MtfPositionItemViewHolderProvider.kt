/*
 * A factory, built by injection, that inflates the MTF position layout and wraps it in a holder.
 * The one presenter, currency format and navigator it holds are shared by every holder it creates.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.ViewGroup
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.core.android.commons.view.inflate
import java.text.DecimalFormat
import javax.inject.Inject

class MtfPositionItemViewHolderProvider @Inject constructor(
    private val presenter: MtfPositionItemPresenter,
    private val currencyFormat: DecimalFormat,
    private val navigator: DealingNavigator
) : PositionItemViewHolderProvider {

    /**
     * isCompact is not used, so compact and full lists get the same layout.
     */
    override fun createViewHolder(parentView: ViewGroup, isCompact: Boolean): PositionItemViewHolder =
        MtfPositionItemViewHolder(
            parentView.inflate(R.layout.item_mtf_position),
            presenter,
            currencyFormat,
            navigator
        )
}
