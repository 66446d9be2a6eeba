/*
 * Holds what the modify screen works with: either edit data that carries a preview, or a delete
 * marker. Reading data on DeleteOrderData always throws, so callers must check the type first.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data as PreviewData
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.PreviewDataHolder

sealed class Data : PreviewDataHolder {

    data class UpdateOrderData(
        val orderPreviewData: PreviewData
    ) : Data() {
        override val data = orderPreviewData
    }

    object DeleteOrderData : Data() {
        override val data: PreviewData
            get() = throw IllegalStateException("Preview is not available for delete order")
    }
}
