/*
 * Checks two rules of the payments SDK, wired up through PaymentsRig. First, bad input is rejected
 * before any request changes the backend. Second, a PayPal checkout cancelled on its page leaves
 * the balance as it was. Each test drives an interactor and blocks until its result stream
 * settles. It then compares that result with what the backend state holds.
 */
package com.zenmeria.android.payments

import android.net.Uri
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankSortCodeType
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.bank.add.interactor.AddBankAccountInteractor
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.interactor.CardDepositInteractor
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositDeepLinkMapper
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The rules the payments rest on: limits checked before anything is sent, and no money without the payer's consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own rig with a freshly
     * started backend, which stop shuts down again.
     */
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `a card deposit under the card's minimum is stopped before it is sent`() {
        val deposits = CardDepositInteractor(rig.module.provideCardDepositController(rig.facade))
        // The amount is 1 against a minimum of 5 and a maximum of 10000. It is below the minimum,
        // so the one error carries both limits.
        deposits.submitDeposit(DepositModel(BigDecimal("1"), "123", "CARD1", "GBP", BigDecimal("5"), BigDecimal("10000"), null, null))
        val failure = deposits.observeDepositResults().settled().data as PaymentResult.ValidationFailure
        assertEquals(listOf(ValidationError.CardDeposit.DepositAmountIsLowerThanMinAmount(BigDecimal("5"), BigDecimal("10000"))), failure.errors.errors)
        // An empty payment list shows the rejected deposit never reached the backend.
        assertTrue(rig.state.payments.payments.isEmpty())
    }

    @Test
    fun `a bank account number with a letter in it is stopped before it is sent`() {
        val bank = AddBankAccountInteractor(rig.module.provideBankAccountController(rig.facade), rig.connection)
        // The account number "8765432A" holds a letter, so validation rejects it for its number
        // type.
        bank.submitBankAccount(BankAccountInfo("Other Bank", "Trader Example", "8765432A", BankAccountNumberType.ACCOUNT_NUMBER, "GB", "445566", BankSortCodeType.SORT_CODE, "GBP"))
        val failure = bank.getResults().settled().data as PaymentResult.ValidationFailure
        assertEquals(listOf(ValidationError.BankAccount.InvalidAccountNumber(BankAccountNumberType.ACCOUNT_NUMBER)), failure.errors.errors)
        // The backend still holds the account it had before, with its number unchanged, so the
        // rejected account replaced nothing.
        assertEquals("12345678", rig.state.payments.of(rig.session.client).bank!!.accountNumber)
    }

    @Test
    fun `a PayPal payment cancelled on PayPal's page takes no money`() {
        val deposits = PayPalDepositInteractor(rig.payPalDeposits, rig.connection)
        deposits.initiateDeposit(com.zenmeria.android.payments.paypal.deposit.DepositModel("100", PayPalDetails(BigDecimal("10"), BigDecimal("5000"), "GBP")))
        val checkout = (deposits.observeInitiateDeposit().settled().data as PaymentResult.Success).result as PayPalInitiateDepositResult.Success
        // The rig's HTTP client does not follow redirects. That lets the test read the cancel
        // page's Location header, which is the link PayPal would send the browser back to the app
        // with.
        val cancelLink = rig.get(rig.backend.url + "/paypal/checkout/cancel?token=" + checkout.token).use { it.header("Location")!! }

        // The mapper turns that link into the confirmation input, as the app does when the link
        // opens it.
        deposits.confirmDeposit(PayPalDepositDeepLinkMapper().map(Uri.parse(cancelLink)))
        assertTrue(deposits.observeDepositConfirmation().settled().data is DepositConfirmation.Failure)
        // The balance is checked against a fixed figure, so any money taken by the cancelled
        // checkout would fail the test.
        assertEquals(BigDecimal("2500.00"), rig.account.balance)
    }
}
