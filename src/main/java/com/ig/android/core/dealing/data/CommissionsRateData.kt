/*
 * Holds a commission charge with its rate type and optional currency code.
 */
package com.ig.android.core.dealing.data

import java.math.BigDecimal

data class CommissionsRateData(
    val rateType: RateType,
    val currencyCode: String?,
    val charge: BigDecimal
)
