/*
 * Holds the trade size and currency needed to price one pip, with a factory that accepts fields
 * that may be missing.
 */
package com.ig.android.core.dealing.trade.perpip

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Currency

import java.math.BigDecimal

data class ValuePerPipInput(
        val size: BigDecimal,
        val currency: Currency.Detailed
) {
    companion object {
        /**
         * Yields Empty unless both size and currency are non-null, so the calculator sees no
         * partial input.
         */
        fun optionalOf(size: BigDecimal?, currency: Currency.Detailed?): Optional<ValuePerPipInput> =
                // Qualified so the top-level function is used, not this companion's own optionalOf
                if (size != null && currency != null)
                    com.ig.android.core.commons.optionalOf(ValuePerPipInput(size, currency)) else Empty
    }
}
