/*
 * Takes a US bank account through four steps: adding it, a refused and then an accepted ACH
 * deposit, a wire withdrawal, and the wire deposit details. Between the two deposits the verified
 * flag is set directly in the rig's state. That flag is the only change between the failed attempt
 * and the successful one, which use identical arguments. The wire details are checked against the
 * routing number used when the account was added.
 */
package com.zenmeria.android.payments.usbank

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalLimits
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.settled
import com.zenmeria.android.payments.usbank.addbank.interactor.AddUsBankInteractor
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.deposit.interactor.AchDepositInteractor
import com.zenmeria.android.payments.usbank.withdrawal.interactor.UsBankWithdrawalInteractor
import com.zenmeria.android.payments.wiretransfer.deposit.interactor.WireTransferDepositDetailsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 5: a US bank account added and verified, an ACH deposit, a wire withdrawal and the wire deposit details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsBankTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `an added US account waits for verification, then takes ACH deposits and wire withdrawals`() {
        val add = AddUsBankInteractor(rig.module.provideUsBankAccountController(rig.facade))
        add.addBank(UsBankAccountInfo("071000013", "123456789", "USD"))
        // Adding succeeds but needs manual verification, which is why the first ACH deposit below
        // expects a Failure result.
        assertTrue((add.requests().settled().data as PaymentResult.Success).result is UsBankAccountResult.Success.ManualVerificationRequired)

        val deposits = rig.module.provideUsBankAccountDepositController(rig.facade)
        val ach = AchDepositInteractor(deposits)
        ach.deposit(BigDecimal("500"), DepositLimits(BigDecimal("100"), BigDecimal("25000")))
        assertTrue((ach.observeResults().settled().data as PaymentResult.Success).result is UsBankAccountDepositResult.Failure)

        // The !! relies on the add above having created the US bank record for this client.
        synchronized(rig.state) { rig.state.payments.of(rig.session.client).usBank!!.verified = true }
        ach.deposit(BigDecimal("500"), DepositLimits(BigDecimal("100"), BigDecimal("25000")))
        assertTrue((ach.observeResults().settled().data as PaymentResult.Success).result is UsBankAccountDepositResult.Success)
        // The balance is expected to still read 2500.00 after the accepted ACH deposit. The 300
        // wire withdrawal below is then expected to take it straight to 2200.00.
        assertEquals(BigDecimal("2500.00"), rig.account.balance)

        val withdrawals = UsBankWithdrawalInteractor(rig.module.provideUsBankAccountWithdrawalController(rig.facade))
        // 300 is within the 50 to 2500 limits passed with it.
        withdrawals.submitWithdrawal(UsBankAccountWithdrawalType.WIRE_TRANSFER, "300", UsBankAccountWithdrawalLimits(BigDecimal("50"), BigDecimal("2500")))
        assertTrue((withdrawals.observeResults().settled().data as PaymentResult.Success).result is UsBankAccountWithdrawalResult.Success)
        assertEquals(BigDecimal("2200.00"), rig.account.balance)

        val wire = WireTransferDepositDetailsInteractor(rig.module.provideWireTransferDepositController(rig.facade), rig.connection)
        // The routing number returned is the one given to addBank.
        assertEquals("071000013", wire.observeWireTransferInfo().settled().data!!.routingNumber)
    }
}
