/*
 * Runs two transfers on a "demo" rig through the transfer interactor, awaiting each response
 * before the next request. The first moves 2500 and leaves both accounts at 7500.00. The second
 * asks for 9000 from an account that now holds 7500.00, so it must come back as insufficient
 * funds.
 */
package com.zenmeria.android.payments.transferfunds

import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.di.TransferFundsModule
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsInteractor
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsRepository
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsResultStatus
import com.zenmeria.android.payments.settled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 9: moving funds between the client's own accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransferFundsTest {
    private val rig = PaymentsRig("demo")

    @After
    fun stop() = rig.close()

    @Test
    fun `funds move between two accounts, and a transfer beyond the balance is refused with its reason`() {
        val transfers = TransferFundsInteractor(TransferFundsRepository(TransferFundsModule().providesTransferFundsApi(rig.services), rig.mapper))
        transfers.requestTransfer("ABC12", "ABC13", BigDecimal("2500"))
        assertEquals(TransferFundsResultStatus.FUNDS_TRANSFER_SUCCESS, transfers.getResponses().settled().data!!.status)
        // Both balances are 7500.00 whichever account is listed first. So the debited account
        // began at 10000.00 and the credited one at 5000.00.
        assertEquals(listOf(BigDecimal("7500.00"), BigDecimal("7500.00")), rig.session.client.accounts.map { it.balance })

        transfers.requestTransfer("ABC13", "ABC12", BigDecimal("9000"))
        assertEquals(TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_INSUFFICIENT_FUNDS, transfers.getResponses().settled().data!!.status)
    }
}
