package com.ig.android.core.dealing.deal.mtf.deal.order.preview

/**
 * This is interface meant for types that hold data for preview.
 */
interface PreviewDataHolder {
    /**
     * The order data shown in the preview and later submitted.
     */
    val data: Data
}
