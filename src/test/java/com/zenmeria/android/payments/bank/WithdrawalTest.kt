/*
 * Runs a card withdrawal and then a bank withdrawal on the same rig, so the second step sees the
 * balance the first one left. A paid card deposit is seeded first so that a withdrawal card
 * exists. The bank account is then submitted and its result awaited before the withdrawal methods
 * are read, because the single method asserted must be the submitted account. The final checks tie
 * the balance and the last recorded payment to those two withdrawals.
 */
package com.zenmeria.android.payments.bank

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankSortCodeType
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.bank.add.interactor.AddBankAccountInteractor
import com.zenmeria.android.payments.bank.withdrawal.interactor.BankWithdrawalInteractor
import com.zenmeria.android.payments.bank.withdrawal.presentation.BankWithdrawalModel
import com.zenmeria.android.payments.cards.withdrawal.interactor.CardWithdrawalInteractor
import com.zenmeria.android.payments.settled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Payment
import java.math.BigDecimal

/** Job 3: withdraw to a card, edit the bank account and withdraw to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawalTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `money goes back to a paid-in card, then to the bank account as edited`() {
        synchronized(rig.state) {
            // Seeds a PAID card payment of 100.00 from CARD1. The card withdrawal below expects
            // exactly one withdrawal card, and single enforces that.
            rig.state.payments.payments += Payment("DEP-1", rig.account.id, "CARD", true, BigDecimal("100.00"), "GBP", "PAID", "CARD1")
        }
        val cardController = rig.module.provideCardWithdrawalController(rig.facade)
        val card = cardController.withdrawalCards.blockingGet().single()
        val cards = CardWithdrawalInteractor(cardController)
        cards.submit(CardWithdrawalModel(card.paymentCard.cardId, BigDecimal("100"), card.withdrawalLimits, BigDecimal("2500"), "GBP"))
        assertEquals(CardWithdrawalResult.Success.Completed, (cards.observeResults().settled().data as PaymentResult.Success).result)

        val bank = AddBankAccountInteractor(rig.module.provideBankAccountController(rig.facade), rig.connection)
        bank.submitBankAccount(BankAccountInfo("Other Bank", "Trader Example", "87654321", BankAccountNumberType.ACCOUNT_NUMBER, "GB", "445566", BankSortCodeType.SORT_CODE, "GBP"))
        bank.getResults().settled()
        // The methods are read only after settled, so the list reflects the submitted account.
        // "Other Bank 321" is the bank name followed by the last three digits of 87654321.
        val method = rig.module.provideBankAccountWithdrawalController(rig.facade).getWithdrawalMethods().blockingGet().single()
        assertEquals("Other Bank 321", method.displayValue)

        val withdrawals = BankWithdrawalInteractor(rig.module.provideBankAccountWithdrawalController(rig.facade))
        // The third argument, 2400, is 2500 less the 100 already sent back to the card.
        withdrawals.requestWithdrawal(BankWithdrawalModel(BigDecimal("400"), method.minimumWithdrawalAmount, BigDecimal("2400"), "GBP", method.withdrawType, method.surcharge))
        assertEquals(BankAccountWithdrawalResult.Success.Completed, (withdrawals.observeWithdrawal().settled().data as PaymentResult.Success).result)
        // 2000.00 is 2500.00 less the 100 card withdrawal and this 400 bank withdrawal. The newest
        // payment's reference is the account number entered above.
        assertEquals(BigDecimal("2000.00"), rig.account.balance)
        assertEquals("87654321", rig.state.payments.payments.last().reference)
    }
}
