/*
 * Holds the shared constant 100 that turns percentages into fractions.
 */
package com.ig.android.core.dealing.deal.stoplimit

import java.math.BigDecimal

internal val HUNDRED = BigDecimal("100")
