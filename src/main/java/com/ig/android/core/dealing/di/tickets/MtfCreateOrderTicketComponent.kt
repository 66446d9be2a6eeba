/*
 * Declares the Dagger subcomponent for the MTF create-order ticket, injecting its fragment, size
 * input, long-clickable and submit buttons, and its consideration and quantity-hint layouts.
 * Validation status comes through ModelValidationModule, which needs a TicketStreams binding from
 * MtfCreateOrderTicketModule or a parent.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.mtf.button.PreviewAwareSubmitButton
import com.ig.android.core.dealing.deal.mtf.deal.MinMaxQuantityHintLayout
import com.ig.android.core.dealing.deal.mtf.deal.order.consideration.MtfConsiderationLayout
import com.ig.android.core.dealing.deal.mtf.deal.order.create.MtfCreateOrderFragment
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText

/**
 * Also inherits the methods of OrderPreviewInjector, which Dagger implements against this same
 * graph.
 */
@Subcomponent(modules = [MtfCreateOrderTicketModule::class, ModelValidationModule::class])
interface MtfCreateOrderTicketComponent : OrderPreviewInjector {
	fun injectIncrementalSizeEditText(editText: IncrementalSizeEditText)
	fun injectPreviewAwareSubmitButton(button: PreviewAwareSubmitButton)
	fun injectLongClickableButton(button: LongClickableButton)
	fun injectMtfConsiderationLayout(layout: MtfConsiderationLayout)
	fun injectMinMaxQuantityHintLayout(layout: MinMaxQuantityHintLayout)
	fun injectMtfCreateOrderFragment(fragment: MtfCreateOrderFragment)
}
