/*
 * Provides the live PaymentsFacade and the controllers that payment screens inject, most of them
 * read from that facade's controller providers. The facade and the file chooser controller are
 * PaymentsScope singletons. Each controller binding is unscoped and asks the facade again on every
 * injection. PayPal deposit controllers are built with a PayPalRiskComponent, and
 * PayPalRiskComponentImpl is bound both to that interface and to PayPalRiskComponentLifecycle.
 */
package com.zenmeria.android.payments.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.PaymentsApiServiceFactory
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.filechooser.FileChooserController
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.payments.PaymentsFacade
import com.ig.android.core.payments.paypal.PayPalRiskComponent
import com.ig.android.core.payments.tracking.PaymentsTracker
import com.ig.core.android.commons.logger.TimberSdkLogger
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.paypal.PayPalRiskComponentImpl
import com.zenmeria.android.payments.paypal.PayPalRiskComponentLifecycle

import dagger.Module
import dagger.Provides

@Module
class PaymentsLiveModule {

    /**
     * Built once per PaymentsLiveComponent with the ServiceFactory qualified as
     * PaymentsApiServiceFactory; account id and security token are read at creation, so the scoped
     * facade keeps those values for the component's life.
     */
    @PaymentsScope
    @Provides
    fun providePaymentsFacade(
        accountInfoProvider: PaymentsAccountInfoProvider,
        @PaymentsApiServiceFactory paymentsServiceFactory: ServiceFactory,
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
     * Scoped so every activity and fragment injected by one component shares a single chooser
     * controller.
     */
    @PaymentsScope
    @Provides
    fun providesFileChooserController() = FileChooserController()

    @Provides
    fun provideBPayController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.bPayController


    /**
     * This method and providePayPalRiskComponentLifecycle both take PayPalRiskComponentImpl;
     * whether they share one object depends on how that class is provided, since both methods are
     * unscoped.
     */
    @Provides
    fun providePayPalRiskComponent(component: PayPalRiskComponentImpl): PayPalRiskComponent =
        component

    /**
     * The risk component passed to createDepositController is the one bound by
     * providePayPalRiskComponent above.
     */
    @Provides
    fun providePayPalDepositController(
        paymentsFacade: PaymentsFacade,
        payPalRiskComponent: PayPalRiskComponent
    ) =
        paymentsFacade.providePayPalControllersProvider().createDepositController(payPalRiskComponent)

    @Provides
    fun providePayPalRiskComponentLifecycle(component: PayPalRiskComponentImpl) =
        component as PayPalRiskComponentLifecycle

    /**
     * The bank account provider supplies the account and withdrawal controllers here, while
     * HowToPayUsModule takes its deposit controller from the same provider.
     */
    @Provides
    fun provideBankAccountController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideBankAccountControllersProvider().getBankAccountController()

    @Provides
    fun provideBankAccountWithdrawalController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideBankAccountControllersProvider().getWithdrawalController()

    @Provides
    fun providePayPalWithdrawalController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.providePayPalControllersProvider().createWithdrawalController()

    @Provides
    fun provideCardDepositController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideCardsControllersProvider().cardDepositController

    @Provides
    fun provideCardWithdrawalController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideCardsControllersProvider().cardWithdrawalController

    @Provides
    fun providePaymentCardsController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideCardsControllersProvider().paymentCardsController

    @Provides
    fun provideUsBankAccountController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideUsBankAccountControllersProvider().bankAccountController

    @Provides
    fun provideUsBankAccountDepositController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideUsBankAccountControllersProvider().depositController

    @Provides
    fun provideUsBankAccountWithdrawalController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideUsBankAccountControllersProvider().withdrawalController

    /**
     * Wire transfer deposits come from the US bank account controllers provider rather than from a
     * provider of their own.
     */
    @Provides
    fun provideWireTransferDepositController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideUsBankAccountControllersProvider().wireTransferDepositController

    @Provides
    fun provideVerificationController(paymentsFacade: PaymentsFacade) =
        paymentsFacade.provideVerificationControllerProvider().verificationController
}
