/*
 * Declares a Dagger subcomponent whose inject methods fill the injected members of the deal
 * settings fragments and activity, which must call their matching inject before using those
 * fields.
 */
package com.ig.android.core.dealing.settings.di

import com.ig.android.core.dealing.di.DealingScope
import com.ig.android.core.dealing.settings.presentation.AdvancedDealingOptionsActivity
import com.ig.android.core.dealing.settings.presentation.DealSettingsFragment
import com.ig.android.core.dealing.settings.presentation.NetOffForceOpenFragment
import dagger.Subcomponent

/**
 * Bindings carrying this scope get one cached instance for each instance of this component.
 */
@DealingScope
@Subcomponent
interface DealSettingsComponent {
    fun inject(fragment: DealSettingsFragment)

    fun inject(fragment: NetOffForceOpenFragment)

    fun inject(activity: AdvancedDealingOptionsActivity)
}
