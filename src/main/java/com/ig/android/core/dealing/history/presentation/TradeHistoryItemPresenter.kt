package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.dealing.history.model.TradeHistoryModel
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Fills a trade history row; a numeric price is shown in the app's number format.
 */
class TradeHistoryItemPresenter @Inject constructor(private val format: DecimalFormat) {

    fun bind(view: HistoryItemView, item: TradeHistoryModel) {
        view.setTitle(item.instrumentName)
        view.setSubtitle("${item.tradeType} ${item.size}")
        view.setValue(item.price.toBigDecimalOrNull()?.let { format.format(it) } ?: item.price)
        view.setDate("${item.tradeDate} ${item.tradeTime}")
    }
}
