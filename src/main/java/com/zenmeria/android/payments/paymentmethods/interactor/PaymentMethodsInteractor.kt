/*
 * Builds the deposit or withdrawal payment method types for the current account, plus metadata,
 * and exposes them as a connection-aware cached stream of events. A call reads the first account
 * info, then zips five per-method loaders for the chosen direction. Each loader falls back to an
 * empty list or Empty when an availability flag, the company code or the locale rules it out. The
 * zipped lists are joined and extra entries are appended at the end by the infix and extension
 * helpers. One cached request per direction is kept in this instance and reused until clearCache
 * or clearWithdrawalCache empties its cache.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.bankaccount.BankAccountController
import com.ig.android.core.payments.bankaccount.details.model.BankAccountConfigurations
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetailsResult
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.bpay.BPayController
import com.ig.android.core.payments.card.deposit.CardDepositController
import com.ig.android.core.payments.card.details.PaymentCardsController
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.ig.android.core.payments.paypal.deposit.PayPalDepositController
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.di.PaymentsScope
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BPayDeposit
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.DepositBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.DepositUsBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.WithdrawalUsBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.WithdrawalBankMethod
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.CardMethod.Card
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.CardMethod.Card.WithdrawalCard
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The scope annotation ties the two cached request fields to one instance per PaymentsScope, so
 * callers in that scope share the cached results.
 */
@PaymentsScope
class PaymentMethodsInteractor @Inject constructor(
    private val cardDepositController: CardDepositController,
    private val paymentCardController: PaymentCardsController,
    private val cardWithdrawalController: CardWithdrawalController,
    private val usBankDepositController: UsBankAccountDepositController,
    private val usBankWithdrawalController: UsBankAccountWithdrawalController,
    private val payPalDepositController: PayPalDepositController,
    internal val payPalWithdrawalController: PayPalWithdrawalController,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val localeProvider: LocaleProvider,
    private val bankAccountController: BankAccountController,
    private val bankAccountWithdrawalController: BankAccountWithdrawalController,
    private val bPayController: BPayController) {

    /**
     * Set on the first deposit observe and never replaced afterwards; clearing only empties its
     * cached value.
     */
    private var depositRequest: ConnectionAwareCachedRequest<PaymentMethodTypes>? = null

    private var withdrawalRequest: ConnectionAwareCachedRequest<PaymentMethodTypes>? = null

    /**
     * A new request is built on every call, but it is kept only the first time for each direction.
     * Later calls return the stored request and drop the fresh one, so one stream is shared per
     * direction.
     */
    fun observePaymentMethodTypes(paymentMethod: PaymentMethod): Observable<Event<PaymentMethodTypes>> {
        val connectionAwareRequest = ConnectionAwareCachedRequest(
            networkConnectionObserver,
            loadPaymentMethodTypes(paymentMethod))

        return when (paymentMethod) {
            PaymentMethod.DEPOSIT -> {
                if (depositRequest == null) depositRequest = connectionAwareRequest
                // The `!!` cannot fail here because the field was assigned just above when it was
                // null.
                depositRequest!!
            }
            PaymentMethod.WITHDRAWAL -> {
                if (withdrawalRequest == null) withdrawalRequest = connectionAwareRequest
                withdrawalRequest!!
            }
        }.observeEvents()
    }

    /**
     * Each half is a no-op through the safe call when its direction has never been observed.
     */
    fun clearCache() {
        clearDepositCache()
        clearWithdrawalCache()
    }

    private fun clearDepositCache(): Unit? {
        return depositRequest?.clearCache()
    }

    /**
     * Public, unlike its deposit counterpart. It returns null rather than Unit when no withdrawal
     * request exists yet.
     */
    fun clearWithdrawalCache(): Unit? {
        return withdrawalRequest?.clearCache()
    }

    /**
     * Only the first account info emission is used. firstOrError fails with NoSuchElementException
     * if that stream completes without emitting.
     */
    private fun loadPaymentMethodTypes(paymentMethod: PaymentMethod): Single<PaymentMethodTypes> {
        return accountInfoProvider
            .observeAccountInfo()
            .firstOrError()
            .flatMap {
                when (paymentMethod) {
                    PaymentMethod.DEPOSIT -> loadDepositPaymentMethods(it)
                    PaymentMethod.WITHDRAWAL -> loadWithdrawalPaymentMethods(it)
                }
            }
    }

    /**
     * The zip emits only after all five loaders succeed, and any single failure fails the whole
     * list. The order of the result is card deposits, PayPal, US bank, BPay, then the bank deposit
     * entry, wire transfer and Japanese deposit. For example, an "igus" account gets [cards…,
     * WireTransfer] and no bank deposit entry.
     */
    private fun loadDepositPaymentMethods(info: PaymentsAccountInfo): Single<PaymentMethodTypes> = Singles.zip(
        loadPaymentCardsConfiguration(info),
        loadDepositCardMethods(info),
        loadPayPalDepositMethods(info),
        loadUsBankDepositMethods(info),
        loadBPayDeposits()) { paymentCardsResult, cardDepositMethods, payPalDepositMethods, usBankDepositMethods, bPayDeposits ->
            val types: List<PaymentMethodType> = ((((cardDepositMethods + payPalDepositMethods + usBankDepositMethods) + bPayDeposits) withBankDepositMethod info withWireTransfer info).withJapaneseDeposit)
            // paymentCardsConfiguration is null whenever card maintenance is off, because the
            // loader then yields Empty.
            PaymentMethodTypes(types, PaymentMethodsMetadata(
                paymentCardsConfiguration = paymentCardsResult.orNull(),
                bankMaintenanceAvailable = info.paymentsAvailability.bankMaintenanceAvailable,
                cardMaintenanceAvailable = info.paymentsAvailability.cardMaintenanceAvailable))
        }

    /**
     * When card maintenance is unavailable, the cards details call is skipped completely.
     */
    private fun loadPaymentCardsConfiguration(info: PaymentsAccountInfo): Single<out Optional<PaymentCardsConfiguration>> {
        return if (info.paymentsAvailability.cardMaintenanceAvailable) {
            paymentCardController.getCardsDetails().map(PaymentCardsConfigurationMapper)
        } else {
            Single.just(Empty)
        }
    }

    /**
     * Deposit cards are requested only when card deposits are available; otherwise an empty list
     * keeps the zip slot filled.
     */
    private fun loadDepositCardMethods(info: PaymentsAccountInfo): Single<List<Card.DepositCard>> {
        return if (info.paymentsAvailability.cardDepositsAvailable) {
            with(cardDepositController) {
                loadDepositCards().map(DepositCardListMapper)
            }
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Eligibility is always requested, and the limits call follows only when it returns true.
     */
    private fun loadPayPalDepositMethods(info: PaymentsAccountInfo): Single<List<PaymentMethodType>> {
        return payPalDepositController.isEligible()
            .flatMap { isEligible ->
                if (isEligible)
                    loadPayPalDetails(info).map(PayPalDepositListMapper)
                else
                    Single.just(emptyList())
            }
    }

    /**
     * Limits are fetched in the account's currency ISO code and mapped using the same account
     * info.
     */
    private fun loadPayPalDetails(info: PaymentsAccountInfo): Single<PayPalDetails> = with(payPalDepositController) {
        getDepositLimits(info.currencyIsoCode).map(PayPalDepositDetailsMapper(info))
    }

    private fun loadUsBankDepositMethods(info: PaymentsAccountInfo): Single<List<DepositUsBank>> {
        // The "igus" company code gates US bank methods here and for withdrawals.
        // isBankAccountEnabled excludes the same code, so US bank and generic bank withdrawals
        // never appear together.
        return if (info.igCompany == "igus") {
            loadUsBankDeposits()
        } else {
            Single.just(emptyList())
        }
    }

    private fun loadUsBankDeposits(): Single<List<DepositUsBank>> {
        return usBankDepositController.loadPresentationDetails()
            .map(UsBankDepositMapper)
    }

    /**
     * Turns an optional BPay detail into a list of zero or one BPayDeposit, so a missing detail
     * adds nothing.
     */
    private object BPayDepositMapper : Function<Optional<BPayDetails>, List<BPayDeposit>> {
        override fun apply(bPayDetails: Optional<BPayDetails>): List<BPayDeposit> {
            return bPayDetails.orNull()?.let {
                listOf(BPayDeposit(it))
            } ?: emptyList()
        }
    }

    /**
     * Unlike the other deposit loaders, BPay has no availability or company check and is always
     * requested.
     */
    private fun loadBPayDeposits(): Single<List<BPayDeposit>> {
        return bPayController.loadBPayDetails().map(BPayDepositMapper)
    }

    /**
     * The infix call binds looser than `+`, so wire transfer is appended after the four joined
     * lists, and the Japanese withdrawal entry comes last. The order is withdrawal cards, PayPal,
     * US bank, bank methods, WireTransfer, JapaneseWithdrawal.
     */
    private fun loadWithdrawalPaymentMethods(info: PaymentsAccountInfo): Single<PaymentMethodTypes> = Singles.zip(
        loadBankAccountDetails(info),
        loadBankWithdrawalMethods(info),
        loadWithdrawalCardMethods(info),
        loadPayPalDepositEligibilityMethods(info),
        loadUsBankWithdrawalMethods(info)) { bankAccounts, bankWithdrawalMethods, withdrawalCards, payPal, usBankWithdrawals ->
            with((withdrawalCards + payPal + usBankWithdrawals + bankWithdrawalMethods.toWithdrawalBankMethods() withWireTransfer info).withJapaneseWithdrawal) {
                // Withdrawal metadata also carries cardWithdrawalsAvailable, which the deposit
                // metadata omits.
                PaymentMethodTypes(
                    types = this,
                    metadata = PaymentMethodsMetadata(
                        bankAccountConfigurations = extractBankAccountConfigurations(bankAccounts, info),
                        bankMaintenanceAvailable = info.paymentsAvailability.bankMaintenanceAvailable,
                        cardMaintenanceAvailable = info.paymentsAvailability.cardMaintenanceAvailable,
                        cardWithdrawalsAvailable = info.paymentsAvailability.cardWithdrawalsAvailable))
            }
        }

    private fun List<BankAccountWithdrawalMethod>.toWithdrawalBankMethods(): List<WithdrawalBankMethod> {
        return map { WithdrawalBankMethod(it) }
    }

    /**
     * Details are fetched only for non-"igus" accounts with bank withdrawals available. Otherwise
     * Empty is returned, and later no configurations are extracted.
     */
    private fun loadBankAccountDetails(info: PaymentsAccountInfo):
            Single<out Optional<BankAccountDetailsResultModel>> {

        return if (isBankAccountEnabled(info)) {
            bankAccountController.getBankAccountDetails().map { bankAccountDetailsResult ->
                val bankAccountDetailsResultModel =
                    bankAccountDetailsResult.toModel()
                bankAccountDetailsResultModel.toOptional()
            }

        } else {
            Single.just(Empty)
        }
    }

    /**
     * amount defaults to null, and the only call here passes none, so models built in this class
     * always have a null amount.
     */
    private fun BankAccountDetailsResult.toModel(amount: BigDecimal? = null) = BankAccountDetailsResultModel(
        bankAccountConfigurations,
        bankAccountDetails,
        amount
    )

    /**
     * Configurations are returned only when bank maintenance is available and no bank account
     * details exist yet. Example: an Empty result, or a model whose bankAccountDetails is set,
     * yields null.
     */
    private fun extractBankAccountConfigurations(
        result: Optional<BankAccountDetailsResultModel>,
        info: PaymentsAccountInfo): BankAccountConfigurations? {

        return result.orNull()?.takeIf {
            with(info) {
                paymentsAvailability.bankMaintenanceAvailable && it.bankAccountDetails == null
            }
        }?.bankAccountConfigurations
    }

    /**
     * Shared by the details loader and the methods loader, so both bank calls are made or skipped
     * together.
     */
    private fun isBankAccountEnabled(info: PaymentsAccountInfo): Boolean {
        return info.igCompany != "igus" && info.paymentsAvailability.bankWithdrawalsAvailable
    }

    /**
     * Withdrawal cards are read from the controller's withdrawalCards property only when card
     * withdrawals are available.
     */
    private fun loadWithdrawalCardMethods(info: PaymentsAccountInfo): Single<List<WithdrawalCard>> {
        return if (info.paymentsAvailability.cardWithdrawalsAvailable) {
            with(cardWithdrawalController) {
                withdrawalCards.map(WithdrawalCardListMapper)
            }
        } else {
            Single.just(emptyList())
        }
    }

    private fun loadBankWithdrawalMethods(info: PaymentsAccountInfo)
            : Single<List<BankAccountWithdrawalMethod>> {
        return if (isBankAccountEnabled(info)) {
            bankAccountWithdrawalController.getWithdrawalMethods()
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * US accounts always request the ACH withdrawal type.
     */
    private fun loadUsBankWithdrawalMethods(info: PaymentsAccountInfo): Single<List<WithdrawalUsBank>> {
        return if (info.igCompany == "igus") {
            usBankWithdrawalController.loadPresentationDetails(UsBankAccountWithdrawalType.ACH)
                .map(UsBankWithdrawalMapper)
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * The interactor itself is passed to the mapper. loadPayPalWithdrawalDetails and
     * payPalWithdrawalController are internal rather than private, so code in this module holding
     * the instance can reach them.
     */
    private fun loadPayPalDepositEligibilityMethods(info: PaymentsAccountInfo): Single<List<PaymentMethodType>> {
        return with(payPalDepositController) {
            isEligible().flatMap(DepositEligibilityMapper(this@PaymentMethodsInteractor, info))
        }
    }

    /**
     * Withdrawal limits are fetched in the account currency, mirroring the PayPal deposit details
     * loader.
     */
    internal fun loadPayPalWithdrawalDetails(info: PaymentsAccountInfo): Single<PayPalDetails> {
        return with(payPalWithdrawalController) {
            getLimits(info.currencyIsoCode).map(PayPalWithdrawalDetailsMapper(info))
        }
    }

    /**
     * The checks run in order, so a special site wins over SGX, and both win over "igus". For
     * "igus", `return this` exits the whole function before withItem, leaving the list unchanged.
     * Nothing is added when bank deposits are unavailable.
     */
    private infix fun List<PaymentMethodType>.withBankDepositMethod(info: PaymentsAccountInfo): List<PaymentMethodType> {
        return if (info.paymentsAvailability.bankDepositsAvailable) {
            when {
                localeProvider.isSpecialSite() -> DepositBank.Manual

                localeProvider.isSgx() -> DepositBank.SingaporeManual

                // US accounts get no bank deposit entry here
                info.igCompany == "igus" -> return this

                else -> DepositBank.HowToPayUs
            }.withItem(this)
        } else this
    }

    /**
     * Only "igus" accounts get a WireTransfer entry, appended to the end of the list.
     */
    private infix fun List<PaymentMethodType>.withWireTransfer(info: PaymentsAccountInfo): List<PaymentMethodType> {
        return if (info.igCompany == "igus") {
            PaymentMethodType.WireTransfer.withItem(this)
        } else {
            this
        }
    }

    /**
     * The entry is appended only when localeProvider.isFxoOrFxc() is true, after all other deposit
     * entries.
     */
    private val List<PaymentMethodType>.withJapaneseDeposit: List<PaymentMethodType>
        get() = if (localeProvider.isFxoOrFxc()) {
            PaymentMethodType.JapaneseDeposit.withItem(this)
        } else {
            this
        }

    /**
     * Same rule as the deposit variant, applied to the withdrawal list.
     */
    private val List<PaymentMethodType>.withJapaneseWithdrawal: List<PaymentMethodType>
        get() = if (localeProvider.isFxoOrFxc()) {
            PaymentMethodType.JapaneseWithdrawal.withItem(this)
        } else {
            this
        }

    /**
     * Appends the receiver to a copy of the list and returns it read-only, leaving the input
     * untouched. Example: DepositBank.Manual.withItem([A, B]) gives [A, B, Manual].
     */
    private fun <T> T.withItem(items: List<T>): List<T> = items.toMutableList().let {
        it.add(this)
        it.toList()
    }
}
