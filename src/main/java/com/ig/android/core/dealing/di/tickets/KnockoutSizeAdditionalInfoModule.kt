/*
 * Binds SizeAdditionalInfoProvider to the knockout implementation; it fills the same slot as the
 * Japanese tickets module, so a component can include only one of the two.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.KnockoutSizeAdditionalInfoProvider
import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider

import dagger.Module
import dagger.Provides

@Module
class KnockoutSizeAdditionalInfoModule {
	@Provides
	fun provideSizeAdditionalInfoProvider(knockoutSizeAdditionalInfoProvider: KnockoutSizeAdditionalInfoProvider): SizeAdditionalInfoProvider = knockoutSizeAdditionalInfoProvider
}
