/*
 * Dagger subcomponent for the quick close position ticket, which injects its fragment and submit
 * button.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.quickfx.QuickClosePositionFragment
import com.ig.android.core.dealing.widget.DealSubmitButton

@Subcomponent(modules = [AggregatedQuickClosePositionModule::class])
interface QuickClosePositionTicketComponent {

    fun injectClosePositionFragment(fragment: QuickClosePositionFragment)

    /**
     * This is the same overloaded inject name as in OrderPreviewInjector, so both components can
     * inject DealSubmitButton.
     */
    fun inject(button: DealSubmitButton)
}
