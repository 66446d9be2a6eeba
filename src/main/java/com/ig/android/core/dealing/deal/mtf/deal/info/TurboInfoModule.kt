/*
 * Dagger module that builds TurboInfoApi from the ServiceFactory qualified with
 * SessionAwareClient, so its calls go through that client.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import dagger.Module
import dagger.Provides

@Module
internal class TurboInfoModule {

    @Provides
    fun provideTurboInfoApi(@SessionAwareClient serviceFactory: ServiceFactory): TurboInfoApi {
        return serviceFactory.createService(TurboInfoApi::class.java)
    }
}
