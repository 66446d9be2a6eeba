package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.settings.di.DealSettingsComponent

/**
 * Parent App component which is responsible to build [DealingComponent] and [DealSettingsComponent]
 */
interface DealingParentComponent {
    /**
     * Shared configuration; DealingModule reads its aggregation value when building the positions
     * list provider.
     */
    val dealingConfiguration: DealingConfiguration

    /**
     * Each call may return a new child component; keep one per screen if scoped instances must be
     * shared.
     */
    fun dealingComponent(): DealingComponent
    fun dealSettingsComponent(): DealSettingsComponent
    fun dealingAccountInfoProvider(): DealingAccountInfoProvider
}
