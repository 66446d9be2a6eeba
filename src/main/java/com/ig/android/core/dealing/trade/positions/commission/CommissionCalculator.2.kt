package com.ig.android.core.dealing.trade.positions.commission

import java.math.BigDecimal

/**
 * Shared constant for percentage arithmetic, built once instead of per calculation.
 */
private val hundred: BigDecimal = BigDecimal.valueOf(100)
