/*
 * Holds a pair of swap rates, one for buying and one for selling.
 */
package com.ig.android.core.dealing.streaming.swap

import java.math.BigDecimal

data class SwapRates(val swapBuy: BigDecimal, val swapSell: BigDecimal)
