package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.dealing.R
import com.ig.core.android.commons.resources.StringResolver

/**
 * The order types an MTF order ticket offers: the order type together with its time in force.
 */
enum class MtfCombinedOrderType(val labelRes: Int, val displayRes: Int) {
    MARKET_EXECUTE_AND_ELIMINATE(R.string.mtf_order_type_market_eae, R.string.mtf_order_type_market_eae_full),
    LIMIT_DAY(R.string.mtf_order_type_limit_day, R.string.mtf_order_type_limit_day_full),
    LIMIT_GOOD_TILL_CANCELLED(R.string.mtf_order_type_limit_gtc, R.string.mtf_order_type_limit_gtc_full),
    LIMIT_EXECUTE_AND_ELIMINATE(R.string.mtf_order_type_limit_eae, R.string.mtf_order_type_limit_eae_full)
}

/** The short name, as the ticket and the preview show it. */
fun MtfCombinedOrderType.toLabel(stringResolver: StringResolver): String = stringResolver.getString(labelRes)

/** The full name, as the order type list shows it. */
fun MtfCombinedOrderType.toDisplayString(stringResolver: StringResolver): String = stringResolver.getString(displayRes)
