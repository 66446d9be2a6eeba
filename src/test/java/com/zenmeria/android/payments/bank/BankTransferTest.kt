/*
 * Checks three things: that the deposit list offers the bank-transfer methods each site code
 * selects, that the how-to-pay-us presenter opens a page the rig's server actually serves, and
 * that the UK bank details come back with a GBP currency. The BPay reference is seeded before the
 * Australian list is read, because that list carries the reference back inside its BPay entry.
 */
package com.zenmeria.android.payments.bank

import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.bank.deposit.interactor.BankAccountDepositInteractor
import com.zenmeria.android.payments.bank.deposit.interactor.UkBankAccountInteractor
import com.zenmeria.android.payments.bank.deposit.presentation.HowToPayUsPresenter
import com.zenmeria.android.payments.di.HowToPayUsModule
import com.zenmeria.android.payments.methods
import com.zenmeria.android.payments.none
import com.zenmeria.android.payments.paymentMethods
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import com.zenmeria.android.payments.recording
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6: how to pay us, the manual UK bank transfer, the Singapore transfer and BPay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BankTransferTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `bank transfers are offered by site, with the instructions page, our UK bank in the account's currency and BPay`() {
        // The reference is written into the rig's shared state under its monitor, as every seeding
        // step in these tests is. It comes back unchanged as the first field of BPayDetails, and
        // this test sets the second field nowhere.
        synchronized(rig.state) { rig.state.payments.of(rig.session.client).bPayReference = "1234567890" }
        assertTrue(PaymentMethodType.BankMethod.DepositBank.Manual in rig.paymentMethods("igi").methods(PaymentMethod.DEPOSIT))
        assertTrue(PaymentMethodType.BankMethod.DepositBank.SingaporeManual in rig.paymentMethods("sgx").methods(PaymentMethod.DEPOSIT))
        val australian = rig.paymentMethods("aum").methods(PaymentMethod.DEPOSIT)
        assertTrue(PaymentMethodType.BankMethod.DepositBank.HowToPayUs in australian)
        assertEquals(BPayDetails("1234567890", "252643"), australian.filterIsInstance<PaymentMethodType.BPayDeposit>().single().bPayDetails)

        val calls = mutableListOf<String>()
        val instructions = BankAccountDepositInteractor(HowToPayUsModule().provideBankAccountDepositController(rig.facade), rig.connection)
        // The recorder turns each view call into a string such as "loadUrl <url>". So single fails
        // the test if the presenter loads no page or loads more than one.
        HowToPayUsPresenter(instructions, rig.connection, none()).attachView(recording(calls), true)
        val page = calls.single { it.startsWith("loadUrl ") }.removePrefix("loadUrl ")
        assertTrue(rig.get(page).use { it.body!!.string() }.contains("How to pay us"))

        val ukBank = UkBankAccountInteractor(rig.accountInfo).observeBankAccounts.blockingFirst()
        assertEquals("GBP", ukBank.bankDetails.first().bankCurrency)
    }
}
