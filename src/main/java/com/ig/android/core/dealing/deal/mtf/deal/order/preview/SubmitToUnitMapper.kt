/*
 * Turns a submitted preview holder into Unit, so submits can feed validation as plain signals.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import io.reactivex.functions.Function
import kotlin.Unit

internal class SubmitToUnitMapper : Function<PreviewDataHolder, Unit> {
    override fun apply(previewData: PreviewDataHolder) {}
    companion object {
        val instance = SubmitToUnitMapper()
    }
}
