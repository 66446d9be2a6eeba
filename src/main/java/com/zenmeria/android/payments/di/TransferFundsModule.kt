/*
 * Gives TransferFundsComponent the transfer and client-details service interfaces, both created by
 * the ServiceFactory bound with SessionAwareClient.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.ClientDetailsApi
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsApi
import dagger.Module
import dagger.Provides

/**
 * The dealing service's calls the transfer screen makes, on the signed-in client's session.
 */
@Module
class TransferFundsModule {

    /**
     * Both bindings are unscoped, so each injection calls createService again rather than sharing
     * one instance.
     */
    @Provides
    fun providesTransferFundsApi(@SessionAwareClient serviceFactory: ServiceFactory): TransferFundsApi =
        serviceFactory.createService(TransferFundsApi::class.java)

    @Provides
    fun providesClientDetailsApi(@SessionAwareClient serviceFactory: ServiceFactory): ClientDetailsApi =
        serviceFactory.createService(ClientDetailsApi::class.java)
}
