/*
 * Provides the Retrofit services for addable account types and order summary preferences, both
 * created through the ServiceFactory qualified with SessionAwareClient.
 */
package com.zenmeria.android.accounts.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.accounts.addaccount.AddableAccountTypesApi
import com.zenmeria.android.accounts.settings.OrderSummaryPreferenceApi
import dagger.Module
import dagger.Provides

@Module
class AccountsModule {

    /**
     * Unscoped, so every injection calls createService again.
     */
    @Provides
    fun provideAddAccountTypesApi(
        @SessionAwareClient retrofitServiceFactory: ServiceFactory
    ): AddableAccountTypesApi = retrofitServiceFactory.createService(
        AddableAccountTypesApi::class.java
    )

    @Provides
    fun provideOrderSummaryPreferenceApi(
        @SessionAwareClient retrofitServiceFactory: ServiceFactory
    ): OrderSummaryPreferenceApi = retrofitServiceFactory.createService(
        OrderSummaryPreferenceApi::class.java
    )
}
