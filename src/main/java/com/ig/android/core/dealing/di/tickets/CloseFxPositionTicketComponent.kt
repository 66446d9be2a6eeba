/*
 * Subcomponent for the FX close position screen. On top of the shared close ticket injections, it
 * injects the fragment plus its slippage, fill options and long-clickable button widgets. Its
 * modules supply the close streams, an empty advanced options stream, model validation and
 * bid/offer pricing.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.advanced.FillOptionsLayout
import com.ig.android.core.dealing.deal.fxticket.close.CloseFxPositionFragment
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.incremental.IncrementalSlippageEditText
import com.ig.android.core.dealing.widget.slippage.SlippageLayout

@Subcomponent(modules = [CommonClosePositionTicketModule::class, CloseFxPositionTicketModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class])
interface CloseFxPositionTicketComponent : CommonClosePositionTicketComponent {
    fun inject(fragment: CloseFxPositionFragment)
    fun injectLongClickableButton(longClickableButton: LongClickableButton)
    fun inject(incrementalSlippageEditText: IncrementalSlippageEditText)
    fun inject(fillOptionsLayout: FillOptionsLayout)
    fun inject(slippageLayout: SlippageLayout)
}
