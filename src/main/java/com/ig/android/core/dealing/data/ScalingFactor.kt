package com.ig.android.core.dealing.data

import java.math.BigDecimal

/**
 * Scaling factor of a market that sends none: prices are taken as they come.
 */
val DEFAULT_SCALING_FACTOR: BigDecimal = BigDecimal.ONE
