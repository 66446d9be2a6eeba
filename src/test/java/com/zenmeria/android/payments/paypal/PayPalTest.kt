/*
 * Takes a PayPal deposit from initiation to confirmation, then makes a withdrawal, on one rig. The
 * test fetches the checkout URL from the initiate result and calls the approve endpoint to get the
 * return link. That link then goes through the deep-link controller and the mapper into
 * confirmDeposit. The withdrawal starts from the balance the deposit produced.
 */
package com.zenmeria.android.payments.paypal

import android.net.Uri
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.paypal.deposit.DepositModel
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositDeepLinkController
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositDeepLinkMapper
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositInteractor
import com.zenmeria.android.payments.paypal.withdrawal.PayPalWithdrawalInteractor
import com.zenmeria.android.payments.settled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 4: a PayPal deposit approved on PayPal's page and back through the return link, then a PayPal withdrawal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayPalTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `a deposit approved on PayPal's page is paid through the return link, and PayPal then takes withdrawals`() {
        val deposits = PayPalDepositInteractor(rig.payPalDeposits, rig.connection)
        deposits.initiateDeposit(DepositModel("100", PayPalDetails(BigDecimal("10"), BigDecimal("5000"), "GBP")))
        val checkout = (deposits.observeInitiateDeposit().settled().data as PaymentResult.Success).result as PayPalInitiateDepositResult.Success

        assertTrue(rig.get(checkout.payPalUrl).use { it.body!!.string() }.contains("Pay £100.00"))
        // The approve response is expected to carry a Location header, so it must reach the test
        // as a redirect; otherwise the !! fails the test.
        val returnLink = rig.get(rig.backend.url + "/paypal/checkout/approve?token=" + checkout.token).use { it.header("Location")!! }
        val links = PayPalDepositDeepLinkController()
        // Subscribed before postDeepLink so the replayed link is held for blockingFirst.
        val delivered = links.deepLinks().replay().autoConnect().also { it.subscribe() }
        links.postDeepLink(Uri.parse(returnLink))
        deposits.confirmDeposit(PayPalDepositDeepLinkMapper().map(delivered.blockingFirst()))

        assertTrue(deposits.observeDepositConfirmation().settled().data is DepositConfirmation.Success)
        // 2600.00 is the 100 deposit on top of 2500.00.
        assertEquals(BigDecimal("2600.00"), rig.account.balance)

        val withdrawals = PayPalWithdrawalInteractor(rig.module.providePayPalWithdrawalController(rig.facade))
        // The available amount passed is the 2600 just reached, with limits of 10 to 5000. Taking
        // 60 leaves the 2540.00 asserted below.
        withdrawals.requestWithdrawal(PayPalWithdrawalModel("GBP", BigDecimal("60"), BigDecimal("2600"), PayPalWithdrawalLimits(BigDecimal("10"), BigDecimal("5000"))))
        assertEquals(PayPalWithdrawalResult.Success, (withdrawals.results().settled().data as PaymentResult.Success).result)
        assertEquals(BigDecimal("2540.00"), rig.account.balance)
    }
}
