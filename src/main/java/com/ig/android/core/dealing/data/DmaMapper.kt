/*
 * Builds Dma values either from the API model or from a streamed update model, reading Y/N strings
 * as booleans.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.data.api.ApiDma
import com.ig.android.core.dealing.streaming.order.api.WouDma

class DmaMapper {

    /**
     * The match is case-insensitive, so "y" counts as true; any other text, including empty, is
     * false.
     */
    private fun String.parseYesNo() = this.equals("Y", true)

    /**
     * A null argument throws NullPointerException at the !! dereference.
     */
    fun fromApi(dma: ApiDma?) = Dma(
        isPseudoPosition = dma!!.isPseudoPosition.parseYesNo(),
        isDmaInteractable = dma.isDMAInteractable.parseYesNo(),
        fullDMASize = dma.fullDMASize.toBigDecimal(),
    )

    /**
     * Streamed updates always give isPseudoPosition false and pass fullDMASize through unchanged.
     */
    fun fromWou(dma: WouDma?) = Dma(
        isPseudoPosition = false,
        isDmaInteractable = dma!!.isDMAInteractable.parseYesNo(),
        fullDMASize = dma.fullDMASize,
    )
}
