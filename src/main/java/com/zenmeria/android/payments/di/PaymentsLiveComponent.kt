/*
 * Dagger subcomponent for live payment screens, scoped to PaymentsScope. It injects activities and
 * fragments such as card entry, ThreeDSecureActivity, bank account forms, verification, Japanese
 * payments and wire transfer details. It inherits error-handling and file chooser injection.
 * PaymentMethodComponent is created from it, so the PaymentsLiveModule bindings, including the
 * scoped PaymentsFacade, are also visible to the payment method and HowToPayUs screens.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.filechooser.FileChooserComponent
import com.zenmeria.android.payments.bank.add.presentation.AddBankAccountActivity
import com.zenmeria.android.payments.bank.deposit.presentation.ManualBankTransferFragment
import com.zenmeria.android.payments.cards.addcard.presentation.AddCardActivity
import com.zenmeria.android.payments.cards.threedsecure.ThreeDSecureActivity
import com.zenmeria.android.payments.japanesepayment.presentation.JapanesePaymentsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
import com.zenmeria.android.payments.singaporebank.presentation.SingaporeBankTransferFragment
import com.zenmeria.android.payments.subscription.presentation.AvailableToWithdrawFragment
import com.zenmeria.android.payments.usbank.addbank.presentation.AddUsBankDetailsActivity
import com.zenmeria.android.payments.verification.presentation.VerificationFormActivity
import com.zenmeria.android.payments.wiretransfer.deposit.screen.WireTransferDepositDetailsActivity
import dagger.Subcomponent

@Subcomponent(modules = [PaymentsLiveModule::class])
@PaymentsScope
interface PaymentsLiveComponent : ErrorHandlingComponent, FileChooserComponent {

    fun inject(target: PaymentsTabsActivity)

    fun inject(target: SingaporeBankTransferFragment)

    fun inject(target: ManualBankTransferFragment)

    fun inject(target: AddCardActivity)

    fun inject(targer: ThreeDSecureActivity)

    fun inject(target: JapanesePaymentsActivity)

    fun inject(target: AvailableToWithdrawFragment)

    fun inject(target: AddBankAccountActivity)

    fun inject(target: AddUsBankDetailsActivity)

    fun inject(target: VerificationFormActivity)

    fun inject(target: WireTransferDepositDetailsActivity)

    /**
     * Each call builds a new PaymentMethodComponent; PaymentMethodComponentHolder keeps one per
     * container fragment.
     */
    fun inboxMessageListServiceLocator(): PaymentMethodComponent

}
