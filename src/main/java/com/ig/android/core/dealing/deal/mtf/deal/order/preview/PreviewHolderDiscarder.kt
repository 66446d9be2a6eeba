/*
 * Maps any preview holder to Unit and drops its data; shared through the companion instance.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import io.reactivex.functions.Function
import kotlin.Unit

internal class PreviewHolderDiscarder : Function<PreviewDataHolder, Unit> {
    override fun apply(holder: PreviewDataHolder) {}
    companion object {
        val instance = PreviewHolderDiscarder()
    }
}
