/*
 * Declares the injection entry points shared by create-order ticket components. In a component
 * that extends it, such as CreateFxOrderTicketComponent, passing a view to the matching method
 * fills that view's injected fields.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.SizeAdditionalInfoTextView
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.OrderLevelRowLayout
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText

interface CommonCreateOrderTicketComponent {

    fun injectSizeAdditionalInfoTextView(view: SizeAdditionalInfoTextView)

    fun injectSizeLayout(view: SizeLayout)

    /**
     * The two inject overloads differ only by parameter type, so the view's declared type decides
     * which one applies.
     */
    fun inject(view: MarginLayout)

    fun inject(view: DealSubmitButton)

    fun injectLongClickableButton(view: LongClickableButton)

    fun injectOrderLevelRowLayout(view: OrderLevelRowLayout)

    fun injectIncrementalOrderLevelEditText(view: IncrementalOrderLevelEditText)

    fun injectIncrementalSizeEditText(view: IncrementalSizeEditText)
}
