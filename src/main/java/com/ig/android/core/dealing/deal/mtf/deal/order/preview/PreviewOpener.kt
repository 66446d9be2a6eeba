/*
 * Callback that opens the preview screen with a deal's data.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

interface PreviewOpener {
    fun openPreview(data: Data)
}
