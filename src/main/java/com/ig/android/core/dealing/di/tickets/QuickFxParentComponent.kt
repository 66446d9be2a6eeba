/*
 * Dagger subcomponent for the quick FX parent screen that also creates the create position
 * subcomponent as its child.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.quickfx.QuickFxParentFragment
import com.ig.android.core.dealing.deal.quickfx.QuickFxPositionsDetailsLayout
import com.ig.android.core.dealing.deal.quickfx.QuickFxTicketDisclaimerDialogFragment

import dagger.Subcomponent

/**
 * Has no modules of its own, so every binding it uses comes from its parent component.
 */
@Subcomponent
interface QuickFxParentComponent {

    fun injectParentFragment(parentFragment: QuickFxParentFragment)

    /**
     * The child created here can see this component's bindings as well as its own modules.
     */
    fun quickFxCreatePositionComponent(): QuickFxCreatePositionComponent

    fun injectPositionsDetailsLayout(quickFxPositionsDetailsLayout: QuickFxPositionsDetailsLayout)

    fun injectDisclaimerDialogFragment(fragment: QuickFxTicketDisclaimerDialogFragment)
}
