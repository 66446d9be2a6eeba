/*
 * Dagger subcomponent whose only job is to inject PremiumLayout using PremiumModule.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.widget.PremiumLayout

@Subcomponent(modules = [PremiumModule::class])
interface PremiumComponent {
    fun injectPremiumLayout(premiumLayout: PremiumLayout)
}
