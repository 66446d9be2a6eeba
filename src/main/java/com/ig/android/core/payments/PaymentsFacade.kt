/*
 * Assembles the payments object graph from account and company identifiers, a service factory, a
 * streamer client, a JSON mapper, a logger and a tracker, and hands out one controller provider
 * per payment method. The API, mapper and repository providers and the tracking facade are built
 * eagerly when the facade is constructed. The validators, the deposit confirmation subscription
 * and every controller provider are built only on first access, through lazy delegates. Callers
 * get providers through the provide methods or read bPayController directly.
 */
package com.ig.android.core.payments

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.payments.bankaccount.BankAccountControllersProvider
import com.ig.android.core.payments.bankaccount.BankAccountControllersProviderImpl
import com.ig.android.core.payments.bpay.BPayController
import com.ig.android.core.payments.bpay.BPayControllerImpl
import com.ig.android.core.payments.card.CardsControllersProvider
import com.ig.android.core.payments.card.CardsControllersProviderImpl
import com.ig.android.core.payments.confirmation.DepositConfirmationSubscriptionImpl
import com.ig.android.core.payments.depositdemo.DepositDemoControllerProvider
import com.ig.android.core.payments.depositdemo.DepositDemoControllerProviderImpl
import com.ig.android.core.payments.paypal.PayPalControllersProvider
import com.ig.android.core.payments.paypal.PayPalControllersProviderImpl
import com.ig.android.core.payments.tracking.PaymentsTracker
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.usbankaccount.UsBankAccountControllersProvider
import com.ig.android.core.payments.usbankaccount.UsBankAccountControllersProviderImpl
import com.ig.android.core.payments.utils.LoggerHolder
import com.ig.android.core.payments.verification.VerificationControllerProvider
import com.ig.android.core.payments.verification.VerificationControllerProviderImpl

class PaymentsFacade(
    accountId: String,
    companyId: String,
    serviceFactory: ServiceFactory,
    rxStreamerClient: RxStreamerClient,
    objectMapper: ObjectMapper,
    coreSdkLogger: CoreSdkLogger,
    paymentsTracker: PaymentsTracker
) {
    private val apiProvider = ApiProvider(serviceFactory)
    private val mappersProvider = MappersProvider(objectMapper)
    /**
     * Kotlin runs property initializers in declaration order, so apiProvider and mappersProvider
     * must stay declared above this line; moving them below would hand RepositoryProvider
     * uninitialised references.
     */
    private val repositoryProvider =
        RepositoryProvider(accountId, companyId, apiProvider, mappersProvider)
    private val trackingFacade = TrackingFacade(paymentsTracker)
    /**
     * Lazy with the default synchronized mode, so the first controller provider that needs a
     * validator creates the single shared ValidatorProvider.
     */
    private val validatorProvider by lazy { ValidatorProvider() }
    /**
     * Cards and PayPal both receive this one subscription instance, since a lazy delegate computes
     * its value once and returns that same value afterwards.
     */
    private val confirmationSubscription by lazy {
        DepositConfirmationSubscriptionImpl(
            accountId,
            rxStreamerClient,
            mappersProvider.provideDepositConfirmationMapper()
        )
    }
    /**
     * Requesting cards controllers first also triggers creation of confirmationSubscription and
     * its mapper, because that lazy value is read inside this initializer.
     */
    private val cardsControllersProvider by lazy {
        CardsControllersProviderImpl(
            repositoryProvider.provideCardsRepository(),
            repositoryProvider.provideCardsDepositRepository(),
            repositoryProvider.provideCardsWithdrawalRepository(),
            repositoryProvider.provideFundsSourcesRepository(),
            confirmationSubscription,
            trackingFacade
        )
    }

    private val usBankAccountControllersProvider by lazy {
        UsBankAccountControllersProviderImpl(
            repositoryProvider.provideUsBankAccountRepository(),
            validatorProvider.usBankAccount,
            validatorProvider.usBankAccountDeposit,
            validatorProvider.usBankAccountWithdrawal,
            trackingFacade
        )
    }

    private val bankAccountControllersProvider by lazy {
        BankAccountControllersProviderImpl(
            repositoryProvider.provideBankAccountRepository(),
            repositoryProvider.provideFundsSourcesRepository(),
            validatorProvider.bankAccount,
            validatorProvider.bankAccountWithdrawal,
            trackingFacade
        )
    }
    private val payPalControllersProvider by lazy {
        PayPalControllersProviderImpl(
            repositoryProvider.providePayPalDepositRepository(),
            repositoryProvider.providePayPalWithdrawalRepository(),
            confirmationSubscription,
            trackingFacade
        )
    }
    private val depositDemoControllerProvider by lazy {
        DepositDemoControllerProviderImpl(
            repositoryProvider.provideDepositDemoRepository(),
            trackingFacade
        )
    }
    private val verificationControllerProvider by lazy {
        VerificationControllerProviderImpl(repositoryProvider.provideVerificationRepository())
    }

    /**
     * Unlike the other controllers, this one is exposed as a public property rather than through a
     * provide method, but it is still created on first read.
     */
    val bPayController: BPayController by lazy {
        BPayControllerImpl(repositoryProvider.provideFundsSourcesRepository())
    }

    /**
     * This block runs after the eager initializers above and before any lazy value is read, so
     * controllers built later find the logger already stored. The holder is written by each new
     * facade, so constructing a second one replaces the logger the first one set.
     */
    init {
        LoggerHolder.coreSdkLogger = coreSdkLogger
    }

    /**
     * Each provide method returns the same lazily created instance on every call, building it on
     * the first call only.
     */
    fun provideBankAccountControllersProvider(): BankAccountControllersProvider =
        bankAccountControllersProvider

    fun provideCardsControllersProvider(): CardsControllersProvider =
        cardsControllersProvider

    fun provideDepositDemoControllerProvider(): DepositDemoControllerProvider =
        depositDemoControllerProvider

    fun providePayPalControllersProvider(): PayPalControllersProvider =
        payPalControllersProvider

    fun provideUsBankAccountControllersProvider(): UsBankAccountControllersProvider =
        usBankAccountControllersProvider

    fun provideVerificationControllerProvider(): VerificationControllerProvider =
        verificationControllerProvider
}
