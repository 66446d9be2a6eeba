/*
 * Turns a size unit into the label shown after a size, read from string resources.
 */
package com.ig.android.core.dealing

import android.content.res.Resources
import com.ig.android.core.dealing.markets.data.SizeUnit
import javax.inject.Inject

class SizeUnitToStringConverter @Inject constructor(
    private val resources: Resources
) {
    fun convert(sizeUnit: SizeUnit) = when (sizeUnit) {
        // Amount-per-point sizes get no unit label; the when must stay exhaustive, so a new
        // SizeUnit needs its own branch here.
        SizeUnit.AMOUNT_PER_POINT -> ""
        SizeUnit.CONTRACTS -> resources.getString(R.string.contracts)
        SizeUnit.SHARES -> resources.getString(R.string.shares)
    }
}
