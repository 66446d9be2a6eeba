/*
 * Subcomponent at TurbosListScope that injects MtfTurbosFragment from TurbosListModule's bindings.
 */
package com.ig.android.core.dealing.deal.mtf.di

import com.ig.android.core.dealing.deal.mtf.turbos.MtfTurbosFragment
import dagger.Subcomponent

@TurbosListScope
@Subcomponent(modules = [TurbosListModule::class])
interface TurbosListComponent {
    fun inject(fragment: MtfTurbosFragment)
}
