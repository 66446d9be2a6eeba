/*
 * Binds SizeAdditionalInfoProvider to the Japanese tickets implementation for any component
 * listing this module; combining it with another module that binds the same interface gives a
 * duplicate binding error.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.JapaneseTicketsSizeAdditionalInfoProvider
import com.ig.android.core.dealing.deal.SizeAdditionalInfoProvider

import dagger.Module
import dagger.Provides

@Module
class JapaneseTicketsSizeAdditionalInfoModule {

	@Provides
	fun provideSizeAdditionalInfoProvider(japaneseTicketsSizeAdditionalInfoProvider: JapaneseTicketsSizeAdditionalInfoProvider): SizeAdditionalInfoProvider {
		return japaneseTicketsSizeAdditionalInfoProvider
	}
}
