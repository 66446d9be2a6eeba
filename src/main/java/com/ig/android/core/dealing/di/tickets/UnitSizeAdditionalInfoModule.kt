/*
 * Tells Dagger to use the unit-based implementation wherever a SizeAdditionalInfoProvider is
 * requested.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider
import com.ig.android.core.dealing.deal.UnitSizeAdditionalInfoProvider

import dagger.Module
import dagger.Provides

@Module
class UnitSizeAdditionalInfoModule {

    @Provides
    fun provideSizeAdditionalInfoProvider(unitSizeAdditionalInfoProvider: UnitSizeAdditionalInfoProvider): SizeAdditionalInfoProvider =
        unitSizeAdditionalInfoProvider
}
