/*
 * Declares a top-level step size of one as a BigDecimal.
 */
@file:JvmName("IncrementalTrailingOptionPresenterKt")

package com.ig.android.core.dealing.deal.stoplimit

import java.math.BigDecimal

val step = BigDecimal.ONE
