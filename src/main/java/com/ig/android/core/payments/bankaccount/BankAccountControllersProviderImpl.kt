/*
 * Builds each bank account controller from the repositories, validators and tracking facade given
 * to the constructor. Each controller is created on first request, and the same instance is
 * returned on every later call. The constructor arguments are plain parameters captured only by
 * the lazy initialisers. The deposit controller uses just the funds sources repository. The
 * withdrawal controller takes the bank repository, its validator, the surcharge calculator and
 * tracking.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositController
import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositControllerImpl
import com.ig.android.core.payments.bankaccount.details.validation.BankAccountValidator
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalControllerImpl
import com.ig.android.core.payments.bankaccount.withdrawal.validation.BankAccountWithdrawalValidator
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.surcharge.BankSurchargeDetailsCalculator
import com.ig.android.core.payments.tracking.TrackingFacade

internal class BankAccountControllersProviderImpl(
    bankAccountRepository: BankAccountRepository,
    fundsSourcesRepository: FundsSourcesRepository,
    bankAccountValidator: BankAccountValidator,
    bankAccountWithdrawalValidator: BankAccountWithdrawalValidator,
    trackingFacade: TrackingFacade
) : BankAccountControllersProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * instance.
     */
    private val bankAccountController by lazy {
        BankAccountControllerImpl(
            bankAccountRepository,
            bankAccountValidator
        )
    }

    private val bankAccountDepositController by lazy {
        BankAccountDepositControllerImpl(
            fundsSourcesRepository
        )
    }

    private val bankAccountWithdrawalController by lazy {
        // BankSurchargeDetailsCalculator is referenced directly as an object, not taken from the
        // constructor, so users of this class cannot replace it.
        BankAccountWithdrawalControllerImpl(
            bankAccountRepository,
            bankAccountWithdrawalValidator,
            BankSurchargeDetailsCalculator,
            trackingFacade
        )
    }

    override fun getWithdrawalController(): BankAccountWithdrawalController =
        bankAccountWithdrawalController

    override fun getDepositController(): BankAccountDepositController =
        bankAccountDepositController

    override fun getBankAccountController(): BankAccountController =
        bankAccountController
}
