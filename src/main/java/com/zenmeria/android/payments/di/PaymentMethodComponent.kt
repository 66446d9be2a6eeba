/*
 * Dagger subcomponent for the payment method screens, created from PaymentsLiveComponent and
 * scoped to PaymentMethodScope. It has its own inject methods for the deposit, withdrawal,
 * verification and container fragments. It also inherits injectors for error handling, amount
 * fields, resulting balance and payment method removal, so one instance can serve every screen
 * resolved through a PaymentMethodsContainerFragment. It also creates the child
 * HowToPayUsComponent, which sees the bindings of this component and of its parents.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.payments.bank.withdrawal.presentation.BankWithdrawalFragment
import com.zenmeria.android.payments.cards.deposit.presentation.CardDepositFragment
import com.zenmeria.android.payments.cards.withdrawal.presentation.CardWithdrawalFragment
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsFragment
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositFragment
import com.zenmeria.android.payments.paypal.withdrawal.PayPalWithdrawalFragment
import com.zenmeria.android.payments.usbank.addbank.presentation.VerifyUsBankDetailsFragment
import com.zenmeria.android.payments.usbank.deposit.presentation.AchDepositFragment
import com.zenmeria.android.payments.usbank.withdrawal.presentation.UsBankWithdrawalFragment
import com.zenmeria.android.payments.verification.presentation.VerificationForWithdrawalsFragment
import dagger.Subcomponent

@Subcomponent(modules = [PaymentMethodModule::class])
@PaymentMethodScope
interface PaymentMethodComponent : ErrorHandlingComponent, AmountInjector, ResultingBalanceInjector,
    PaymentMethodRemoverInjector {

    fun inject(target: PaymentMethodsFragment)

    fun inject(target: PaymentMethodsContainerFragment)

    fun inject(target: PayPalWithdrawalFragment)

    fun inject(target: PayPalDepositFragment)

    fun inject(target: CardDepositFragment)

    fun inject(target: BankWithdrawalFragment)

    fun inject(target: CardWithdrawalFragment)

    fun inject(target: VerifyUsBankDetailsFragment)

    fun inject(target: AchDepositFragment)

    fun inject(target: VerificationForWithdrawalsFragment)

    fun inject(target: UsBankWithdrawalFragment)

    /**
     * Dagger builds a new HowToPayUsComponent on each call, so HowToPayUsComponentHolder keeps the
     * one it receives.
     */
    fun inboxMessageDetailsServiceLocator(): HowToPayUsComponent

}
