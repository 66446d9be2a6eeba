/*
 * Binds DealInProgressSubject to a new DealInProgressSubjectImpl under DealScope. Everything
 * injected from one DealScope component shares a single subject.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.DealInProgressSubject
import com.ig.android.core.dealing.deal.DealInProgressSubjectImpl

import dagger.Module
import dagger.Provides

@Module
class DealingListenerModule {

    @DealScope
    @Provides
    fun provideDealingListener(): DealInProgressSubject {
        return DealInProgressSubjectImpl()
    }
}
