/*
 * Models deposit and withdrawal payment methods as a closed sealed hierarchy, grouped into card,
 * PayPal and bank families plus wire transfer, Japanese and BPay variants. Variants that need data
 * carry it, such as a card with its limits or a US bank account with its status. Variants with
 * nothing to carry are singleton objects. Intermediate sealed classes expose shared properties, so
 * callers can treat a family alike before matching the exact variant.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.card.deposit.model.DepositLimits
import com.ig.android.core.payments.card.deposit.model.TrialTradingDepositLimit
import com.ig.android.core.payments.card.details.model.PaymentCard
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalLimits
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.zenmeria.android.payments.paypal.PayPalDetails
import java.math.BigDecimal

/**
 * Being sealed, an exhaustive when must cover every subclass, so adding a variant forces each such
 * when to handle it.
 */
sealed class PaymentMethodType {

    sealed class CardMethod : PaymentMethodType() {

        sealed class Card: CardMethod(){

            /**
             * Declared here so code holding any Card can read the card without knowing its
             * direction.
             */
            abstract val paymentCard: PaymentCard

            data class WithdrawalCard(
                override val paymentCard: PaymentCard,
                val withdrawalLimits: WithdrawalLimits
            ) : Card()

            data class DepositCard(
                override val paymentCard: PaymentCard,
                val depositLimits: DepositLimits,
                val trialTradingLimit: TrialTradingDepositLimit?
            ) : Card()
        }
    }

    sealed class PayPal : PaymentMethodType() {

        data class PayPalDeposit(val payPalDetails: PayPalDetails) : PayPal()

        data class PayPalWithdrawalEnabled(val payPalDetails: PayPalDetails) : PayPal()

        /**
         * Unlike the enabled variant, a disabled withdrawal carries no details.
         */
        object PayPalWithdrawalDisabled : PayPal()
    }

    sealed class BankMethod : PaymentMethodType() {

        sealed class UsBank : BankMethod() {

            /**
             * Shared by both US bank variants, like paymentCard for cards.
             */
            abstract val bankAccountStatus: UsBankAccountStatus

            data class DepositUsBank(override val bankAccountStatus: UsBankAccountStatus,
                                     val depositLimits: UsBankAccountDepositLimits) :
                UsBank()

            data class WithdrawalUsBank(override val bankAccountStatus: UsBankAccountStatus,
                                        val minimumAmount: BigDecimal,
                                        val surcharge: BigDecimal) :
                UsBank()
        }

        data class WithdrawalBankMethod(val bankAccountWithdrawalMethod: BankAccountWithdrawalMethod) : BankMethod()

        sealed class DepositBank : BankMethod() {

            object Manual : DepositBank()
            object SingaporeManual : DepositBank()
            object HowToPayUs : DepositBank()
        }
    }

    object WireTransfer : PaymentMethodType()

    object JapaneseDeposit : PaymentMethodType()

    object JapaneseWithdrawal : PaymentMethodType()

    data class BPayDeposit(val bPayDetails: BPayDetails) : PaymentMethodType()
}
