/*
 * Lists every statistic the market statistics grid can show, each tied to the string resource its
 * label is read from. The view holder looks up resId for the label text, and
 * MarketStatisticsMapper picks the data stream for each constant. The isChange and isProfitAndLoss
 * extensions choose how the value is coloured.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R

enum class MarketStatisticsLabel(
    @StringRes val resId: Int
) {
    POSITION_AGGREGATED_OPEN(R.string.positionview_aggregatemode_opening),
    POSITION_INDIVIDUAL_OPEN(R.string.positionview_positionmode_opening),

    POSITION_AGGREGATED_SIZE(R.string.positionview_aggregatemode_size),
    POSITION_INDIVIDUAL_SIZE(R.string.positionview_positionmode_size),

    POSITION_CURRENT_LEVEL(R.string.positionview_positionmode_current),

    POSITION_AGGREGATED_PROFIT_AND_LOSS(R.string.positionview_aggregatemode_profitandloss),
    POSITION_INDIVIDUAL_PROFIT_AND_LOSS(R.string.positionview_positionmode_profitandloss),

    /**
     * MarketStatisticsMapper throws IllegalArgumentException for this label.
     */
    POSITION_CLOSING_PROFIT_AND_LOSS(R.string.positionview_positionmode_closingprofitandloss),

    POSITION_STOP(R.string.label_stop),
    POSITION_LIMIT(R.string.label_limit),

    POSITION_KNOCKOUT_LEVEL(R.string.knockout_level_row),
    POSITION_UNDERLYING(R.string.underlying_row),

    POSITION_VALUE(R.string.position_value_row),
    AGGREGATED_POSITION_VALUE(R.string.agg_position_value_row),

    MARKET_CHANGE(R.string.marketinfoview_change),
    MARKET_CHANGE_PCT(R.string.marketinfoview_change_pct),
    MARKET_HIGH(R.string.marketinfoview_high),
    MARKET_LOW(R.string.marketinfoview_low),
    MARKET_CURRENCY(R.string.marketinfoview_currency),
    MARKET_UPDATED(R.string.marketinfoview_updated),
    /**
     * Has no string resource; MarketStatisticsMapper gives it a stream that never emits.
     */
    EMPTY(0)
}
