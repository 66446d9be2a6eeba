/*
 * Supplies the injector that the preview dialog takes from its parent fragment.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import com.ig.android.core.dealing.di.tickets.OrderPreviewInjector

interface OrderPreviewInjectorProvider {
    val injector: OrderPreviewInjector
}
