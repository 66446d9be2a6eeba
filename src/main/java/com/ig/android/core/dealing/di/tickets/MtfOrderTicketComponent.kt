/*
 * Dagger subcomponent that injects the multi-order edit ticket's views, with its bindings taken
 * from MtfOrderTicketModule and ModelValidationModule.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.mtf.button.PreviewAwareSubmitButton
import com.ig.android.core.dealing.deal.mtf.deal.order.consideration.MtfConsiderationLayout
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfOrderFragment

@Subcomponent(modules = [MtfOrderTicketModule::class, ModelValidationModule::class])
interface MtfOrderTicketComponent : OrderPreviewInjector {
    fun injectPreviewAwareSubmitButton(previewAwareSubmitButton: PreviewAwareSubmitButton)
    fun injectMtfConsiderationLayout(mtfConsiderationLayout: MtfConsiderationLayout)
    fun injectOrderFragment(fragment: MtfOrderFragment)
}
