/*
 * Binds the regular stop and limit label providers to the interfaces that the stop and limit views
 * request.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.stoplimit.LimitLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.RegularLimitLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.RegularStopLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.StopLabelProvider

import dagger.Module
import dagger.Provides

@Module
class RegularStopLimitLabelModule {

    @Provides
    fun provideLimitLabelProvider(provider: RegularLimitLabelProvider) : LimitLabelProvider = provider

    @Provides
    fun provideStopLabelProvider(provider: RegularStopLabelProvider) : StopLabelProvider = provider
}
