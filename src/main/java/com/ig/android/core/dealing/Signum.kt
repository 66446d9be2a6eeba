package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MonetaryAmount

/**
 * -1, 0 or 1 as the amount is negative, zero or positive; views pick their colour from it.
 */
fun MonetaryAmount.toSignum(): Int = amount.signum()
