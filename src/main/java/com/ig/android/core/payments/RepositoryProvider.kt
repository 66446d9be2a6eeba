/*
 * Builds and caches the payment repositories for one account and company, wiring each to an API
 * from apiProvider and mappers from mappersProvider. Each repository is created lazily on its
 * first provide call, and that same instance is returned afterwards by this provider. Most
 * repositories share a single error handler made when the provider is constructed. The PayPal,
 * funds-sources and verification repositories are built without it.
 */
package com.ig.android.core.payments

import com.ig.android.core.payments.bankaccount.BankAccountRepository
import com.ig.android.core.payments.card.deposit.repository.PaymentCardsDepositRepository
import com.ig.android.core.payments.card.details.repository.PaymentCardsRepository
import com.ig.android.core.payments.card.withdrawal.repository.PaymentCardsWithdrawalRepository
import com.ig.android.core.payments.depositdemo.repository.DepositDemoRepository
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.paypal.deposit.PayPalDepositRepository
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalRepository
import com.ig.android.core.payments.usbankaccount.UsBankAccountRepository
import com.ig.android.core.payments.verification.VerificationRepository

/**
 * accountId and companyId are fixed for this provider's lifetime, and cached repositories keep the
 * values they were built with. Another account therefore needs a new RepositoryProvider.
 */
internal class RepositoryProvider(
    private val accountId: String,
    private val companyId: String,
    private val apiProvider: ApiProvider,
    private val mappersProvider: MappersProvider,
) {
    /**
     * Created eagerly, so provideExceptionParser() runs once at construction even if no repository
     * is ever requested. The card, card deposit, card withdrawal, US bank account, bank account
     * and demo deposit repositories all receive this same instance.
     */
    private val globalErrorsHandler = GlobalErrorsHandler(mappersProvider.provideExceptionParser())

    /**
     * Lazy, so constructing the provider makes no API or mapper calls for payment methods that are
     * never used.
     */
    private val cardsRepository by lazy {
        PaymentCardsRepository(
            apiProvider.getPaymentCardsApi(),
            mappersProvider.providePaymentCardsMapper(),
            globalErrorsHandler,
        )
    }
    /**
     * Calls getPaymentCardsApi() again, as the card details and withdrawal repositories do.
     * Whether they end up sharing one API object depends on ApiProvider.
     */
    private val cardsDepositRepository by lazy {
        PaymentCardsDepositRepository(
            apiProvider.getPaymentCardsApi(),
            mappersProvider.provideCardDepositMapper(),
            globalErrorsHandler,
        )
    }

    private val cardsWithdrawalRepository by lazy {
        PaymentCardsWithdrawalRepository(
            apiProvider.getPaymentCardsApi(),
            mappersProvider.provideCardWithdrawalMapper(),
            globalErrorsHandler,
        )
    }

    /**
     * Takes three mappers, one each for account data, deposits and withdrawals, plus the
     * provider's accountId.
     */
    private val usBankAccountRepository by lazy {
        UsBankAccountRepository(
            accountId,
            apiProvider.getUsBankAccountApi(),
            mappersProvider.provideUsBankAccountMapper(),
            mappersProvider.provideUsBankAccountDepositMapper(),
            mappersProvider.provideUsBankAccountWithdrawalMapper(),
            globalErrorsHandler,
        )
    }

    private val bankAccountRepository by lazy {
        BankAccountRepository(
            accountId,
            apiProvider.getBankAccountApi(),
            mappersProvider.provideBankAccountMapper(),
            mappersProvider.provideBankAccountWithdrawalMapper(),
            globalErrorsHandler,
        )
    }

    /**
     * companyId reaches only this repository, which is built without the shared error handler.
     */
    private val payPalDepositRepository by lazy {
        PayPalDepositRepository(
            apiProvider.getPayPalApi(),
            mappersProvider.providePayPalDepositMapper(),
            companyId,
        )
    }

    private val payPalWithdrawalRepository by lazy {
        PayPalWithdrawalRepository(
            apiProvider.getPayPalApi(),
            mappersProvider.providePayPalWithdrawalMapper(),
        )
    }

    private val depositDemoRepository by lazy {
        DepositDemoRepository(
            apiProvider.getDepositDemoApi(),
            mappersProvider.provideDepositDemoMapper(),
            globalErrorsHandler,
        )
    }

    private val fundsSourcesRepository by lazy {
        FundsSourcesRepository(
            apiProvider.getFundsSourcesApi(),
            mappersProvider.provideFundsSourcesMapper(),
        )
    }

    /**
     * Needs no mapper, only the verification API and accountId.
     */
    private val verificationRepository by lazy {
        VerificationRepository(
            apiProvider.getVerificationApi(),
            accountId,
        )
    }

    /**
     * The first call to each provide function runs the matching lazy initializer. Repeated calls
     * return the cached repository.
     */
    fun provideCardsRepository() = cardsRepository
    fun provideCardsDepositRepository() = cardsDepositRepository
    fun provideCardsWithdrawalRepository() = cardsWithdrawalRepository
    fun provideFundsSourcesRepository() = fundsSourcesRepository
    fun provideUsBankAccountRepository() = usBankAccountRepository
    fun provideBankAccountRepository() = bankAccountRepository
    fun provideVerificationRepository() = verificationRepository
    fun providePayPalDepositRepository() = payPalDepositRepository
    fun providePayPalWithdrawalRepository() = payPalWithdrawalRepository
    fun provideDepositDemoRepository() = depositDemoRepository
}
