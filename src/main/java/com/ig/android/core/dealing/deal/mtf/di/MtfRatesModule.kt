/*
 * Supplies the MtfEpicValue it was built with, qualified as @EpicValue. It also builds
 * ReferenceInstrumentApi from the session-aware ServiceFactory.
 */
package com.ig.android.core.dealing.deal.mtf.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.deal.mtf.rates.ReferenceInstrumentApi
import dagger.Module
import dagger.Provides

@Module
class MtfRatesModule(private val epic: MtfEpicValue) {

    @EpicValue
    @Provides
    fun provideEpic(): MtfEpicValue = epic

    @Provides
    fun provideReferenceInstrumentApi(@SessionAwareClient serviceFactory: ServiceFactory):
            ReferenceInstrumentApi = serviceFactory.createService(ReferenceInstrumentApi::class.java)
}
