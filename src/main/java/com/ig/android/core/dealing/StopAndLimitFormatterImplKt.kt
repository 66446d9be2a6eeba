/*
 * Half-even rounding shared by the stop and limit formatter, so 2.125 becomes 2.12 at two places.
 */
package com.ig.android.core.dealing

import java.math.RoundingMode

internal val roundingMode = RoundingMode.HALF_EVEN
