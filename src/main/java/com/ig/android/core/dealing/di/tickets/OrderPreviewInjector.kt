/*
 * Injection methods shared by order tickets that show a preview, which MtfOrderTicketComponent
 * inherits.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewDialogFragment
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossLayout
import com.ig.android.core.dealing.widget.DealSubmitButton

interface OrderPreviewInjector {
    fun injectPreviewDialog(fragment: OrderPreviewDialogFragment)
    fun injectProfitLossLayout(fragment: MtfProfitLossLayout)
    /**
     * The name is overloaded in components that also declare other inject methods, and Dagger
     * tells them apart by parameter type.
     */
    fun inject(button: DealSubmitButton)
}
