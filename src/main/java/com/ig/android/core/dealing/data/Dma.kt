/*
 * Value holder for two direct market access flags and a full size held as a BigDecimal, with
 * equality over all three fields. fullDMASize is compared with BigDecimal equals, which also
 * compares scale, so sizes of 1.0 and 1.00 make two Dma values unequal.
 */
package com.ig.android.core.dealing.data

import java.math.BigDecimal

class Dma(
    val isPseudoPosition: Boolean,
    val isDmaInteractable: Boolean,
    val fullDMASize: BigDecimal,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dma) return false
        if (isPseudoPosition != other.isPseudoPosition) return false
        if (isDmaInteractable != other.isDmaInteractable) return false
        return fullDMASize == other.fullDMASize
    }

    override fun hashCode(): Int {
        // The booleans fold in as 1 or 0 before the 31-multiplier combine.
        var result = if (isPseudoPosition) 1 else 0
        result = 31 * result + (if (isDmaInteractable) 1 else 0)
        result = 31 * result + fullDMASize.hashCode()
        return result
    }

    override fun toString(): String {
        return "Dma(" +
            "isPseudoPosition=$isPseudoPosition, " +
            "isDmaInteractable=$isDmaInteractable, " +
            "fullDMASize=$fullDMASize" +
            ")"
    }
}
