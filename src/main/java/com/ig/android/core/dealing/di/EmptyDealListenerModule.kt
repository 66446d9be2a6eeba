/*
 * Provides a no-op DealInProgressSubject, created once per DealScope component, to any graph that
 * installs this module.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.DealInProgressSubject
import com.ig.android.core.dealing.deal.NoOpDealInProgressSubject
import dagger.Module
import dagger.Provides

@Module
class EmptyDealListenerModule {

    @DealScope
    @Provides
    fun provideDealingListener(): DealInProgressSubject {
        return NoOpDealInProgressSubject()
    }
}
