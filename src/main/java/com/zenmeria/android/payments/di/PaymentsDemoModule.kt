/*
 * Provides the demo PaymentsFacade and the demo deposit controller taken from it. The facade is
 * assembled like the live one in PaymentsLiveModule but uses the ServiceFactory qualified as
 * PaymentsDemoServiceFactory.
 */
package com.zenmeria.android.payments.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.PaymentsDemoServiceFactory
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.payments.PaymentsFacade
import com.ig.android.core.payments.tracking.PaymentsTracker
import com.ig.core.android.commons.logger.TimberSdkLogger
import com.zenmeria.android.payments.PaymentsAccountInfoProvider

import dagger.Module
import dagger.Provides

@Module
class PaymentsDemoModule {

    /**
     * One facade per PaymentsDemoComponent; account id and security token are read from the
     * provider once, at creation, and logging goes through TimberSdkLogger.
     */
    @PaymentsDemoScope
    @Provides
    fun provideDemoPaymentsFacade(
        accountInfoProvider: PaymentsAccountInfoProvider,
        @PaymentsDemoServiceFactory paymentsServiceFactory: ServiceFactory,
        rxStreamerClient: RxStreamerClient,
        objectMapper: ObjectMapper,
        paymentsTracker: PaymentsTracker
    ): PaymentsFacade =
        PaymentsFacade(
            accountInfoProvider.accountId,
            accountInfoProvider.securityToken,
            paymentsServiceFactory,
            rxStreamerClient,
            objectMapper,
            TimberSdkLogger(),
            paymentsTracker
        )

    /**
     * Unscoped, so each injection asks the scoped facade's provider for its controller again.
     */
    @Provides
    fun provideDepositDemoController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideDepositDemoControllerProvider().controller

}
