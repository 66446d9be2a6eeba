/*
 * Holds two tests, each on its own rig. The first checks a Japanese payments presenter that builds
 * a page URL from the rig's account info and a given base path. The second checks a bank
 * withdrawal that first needs verification. In that test the withdrawal result, the verification
 * presenter, the external form and a re-attach must happen in that order. The form post changes
 * the backend's state, and only a fresh attach shows the presenter reading it, after which the
 * same withdrawal model completes.
 */
package com.zenmeria.android.payments.verification

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.bank.withdrawal.interactor.BankWithdrawalInteractor
import com.zenmeria.android.payments.bank.withdrawal.presentation.BankWithdrawalModel
import com.zenmeria.android.payments.japanesepayment.PaymentsUrlProvider
import com.zenmeria.android.payments.japanesepayment.presentation.JapanesePaymentsPresenter
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import com.zenmeria.android.payments.recording
import com.zenmeria.android.payments.settled
import com.zenmeria.android.payments.verification.interactor.VerificationInteractor
import com.zenmeria.android.payments.verification.presentation.VerificationForWithdrawalsPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 7: the Japanese payments page, and the verification a withdrawal needs first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JapaneseAndVerificationTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `Japanese deposits open the payments page on its deposit part`() {
        val calls = mutableListOf<String>()
        // Only the base path comes from this provider; the presenter adds the query string and
        // fragment checked below.
        val urls = object : PaymentsUrlProvider { override val paymentsUrl = rig.backend.url + "/wt-payments-ui/" }
        JapanesePaymentsPresenter(rig.connection, rig.accountInfo, urls).attach(recording(calls), PaymentMethod.DEPOSIT)
        val url = calls.single { it.startsWith("loadUrl ") }.removePrefix("loadUrl ")
        // The URL is passed as the assertion message so a mismatch shows it. endsWith pins both
        // the parameter order and the fragment.
        assertTrue(url, url.endsWith("accountId=LIV01&locale=en_GB&webSiteId=igi&applicationId=MyIG&igCompanyId=IGUK&deviceType=phone#jp24hConnect"))
        assertTrue(rig.get(url).use { it.body!!.string() }.contains("Deposit by bank transfer"))
    }

    @Test
    fun `an unverified client is sent to the verification form, and withdraws once it is filled in`() {
        // Clearing this flag is what makes the withdrawal below return RequireManualVerification,
        // which is a Success variant rather than a failure.
        synchronized(rig.state) { rig.state.payments.of(rig.session.client).verifiedForWithdrawals = false }
        val withdrawals = BankWithdrawalInteractor(rig.module.provideBankAccountWithdrawalController(rig.facade))
        val model = BankWithdrawalModel(BigDecimal("100"), BigDecimal("50"), BigDecimal("2500"), "GBP", "BANK", BigDecimal.ZERO)
        withdrawals.requestWithdrawal(model)
        assertEquals(BankAccountWithdrawalResult.Success.RequireManualVerification, (withdrawals.observeWithdrawal().settled().data as PaymentResult.Success).result)

        val shown = mutableListOf<String>()
        val navigated = mutableListOf<String>()
        val presenter = VerificationForWithdrawalsPresenter(VerificationInteractor(rig.module.provideVerificationController(rig.facade)), recording(navigated))
        presenter.attach(recording(shown))
        presenter.onVerifyClicked()
        assertEquals(listOf("showVerificationRequired"), shown)
        // The form URL comes from the single "navigateToUrl" call, and its page carries the client
        // value that the form post must send back.
        val form = navigated.single().removePrefix("navigateToUrl ")
        val client = Regex("name=\"client\" value=\"([^\"]+)\"").find(rig.get(form).use { it.body!!.string() })!!.groupValues[1]
        assertTrue(rig.post(rig.backend.url + "/payments-gateway/verification/form", mapOf("client" to client, "dateOfBirth" to "1980-01-01", "idDigits" to "1234")).contains("verified"))

        // Re-attaching appends to the same shown list, so only its last entry reflects the post.
        // The same withdrawal model then completes.
        presenter.attach(recording(shown))
        assertEquals("hideVerificationRequired", shown.last())
        withdrawals.requestWithdrawal(model)
        assertEquals(BankAccountWithdrawalResult.Success.Completed, (withdrawals.observeWithdrawal().settled().data as PaymentResult.Success).result)
    }
}
