/*
 * Declares the injection entry points shared by create-position ticket components, which
 * CreateFxPositionTicketComponent extends. Views passed to these methods get their injected fields
 * filled from the component's bindings.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.SizeAdditionalInfoTextView
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.forceopen.ForceOpenNetOffLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText

interface CommonCreatePositionTicketComponent {

    /**
     * Builds a CreatePositionStopLimitComponent from a module instance that the caller creates and
     * passes in.
     */
    fun createStopLimitComponent(module: CreatePositionStopLimitModule): CreatePositionStopLimitComponent

    fun injectSizeAdditionalInfoTextView(view: SizeAdditionalInfoTextView)

    fun injectSizeLayout(view: SizeLayout)

    fun injectForceOpenNetOffLayout(view: ForceOpenNetOffLayout)

    fun inject(view: MarginLayout)

    fun inject(view: DealSubmitButton)

    fun injectLongClickableButton(view: LongClickableButton)

    fun injectIncrementalSizeEditText(view: IncrementalSizeEditText)
}
