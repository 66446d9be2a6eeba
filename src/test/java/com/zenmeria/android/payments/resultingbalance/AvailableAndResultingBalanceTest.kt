/*
 * Checks two presenters that share one currency formatter. The first shows the
 * available-to-withdraw amount streamed through the rig's subscription. The second shows the
 * resulting balance as amounts are pushed through PaymentAmountUpdates. The first is awaited
 * because it streams in. The second is checked as an ordered list, with each updateAmount expected
 * to add one "showFunds" and one "showAvailable" call.
 */
package com.zenmeria.android.payments.resultingbalance

import com.ig.android.core.app.di.FormattersModule
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.awaitUntil
import com.zenmeria.android.payments.recording
import com.zenmeria.android.payments.resultingbalance.interactor.ResultingBalanceInteractor
import com.zenmeria.android.payments.resultingbalance.presentation.ResultingBalancePresenter
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor
import com.zenmeria.android.payments.subscription.AvailableFundsSubscription
import com.zenmeria.android.payments.subscription.AvailableFundsSubscriptionDetails
import com.zenmeria.android.payments.subscription.presentation.AvailableToWithdrawPresenter
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 8: the streamed amount available to withdraw, and the balance that results as an amount is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AvailableAndResultingBalanceTest {
    private val rig = PaymentsRig()
    private val currencyFormat = FormattersModule().provideCurrencyFormat()

    @After
    fun stop() = rig.close()

    @Test
    fun `the available amount streams in, and a typed withdrawal lowers the resulting balance`() {
        val available = mutableListOf<String>()
        val funds = AvailableFundsInteractor(AvailableFundsSubscription(rig.streaming, AvailableFundsSubscriptionDetails(), rig.accountInfo))
        AvailableToWithdrawPresenter(funds, rig.accountInfo, currencyFormat).attach(recording(available))
        // The value arrives from the stream, so the test polls until the recorder has a call
        // instead of reading it right after attach.
        rig.awaitUntil { available.isNotEmpty() }
        assertEquals("showAvailableToWithdraw £2,500.00", available.first())

        /** The account's balance as the accounts part streams it (its subscription is not in this build yet). */
        val balances = object : PaymentsAccountBalanceSubscription {
            // Both fields take the same plain-string form of the current balance, and each call
            // builds a new one-item Flowable.
            override fun observeBalances() = Flowable.just(PaymentsAccountBalanceItemModel(rig.account.balance.toPlainString(), rig.account.balance.toPlainString()))
            override fun observeBalancesFor(accountId: String) = observeBalances()
        }
        val amounts = PaymentAmountUpdates()
        val shown = mutableListOf<String>()
        ResultingBalancePresenter(ResultingBalanceInteractor(amounts, balances), currencyFormat, rig.accountInfo).attach(recording(shown))
        amounts.updateAmount(BigDecimal("-400"))
        amounts.updateAmount(BigDecimal("-3000"))
        // From 2500.00, -400 gives £2,100.00. -3000 would give -500, yet the list expects £0.00,
        // so the resulting balance is not shown below zero.
        assertEquals(listOf("showFunds £2,100.00", "showAvailable £2,100.00", "showFunds £0.00", "showAvailable £0.00"), shown)
    }
}
