/*
 * Adds a card, then deposits with a second card seeded with a 1.5 percent surcharge, and drives
 * the 3-D Secure step through a view object that plays the issuer's page over HTTP. The deposit
 * goes through request-confirmation, then submit, then presenter attach. The presenter hands the
 * issuer form to postForm, and the view's POST of the approval lets the presenter finish, which
 * appends "success". The test waits for that entry with awaitUntil rather than assuming it is
 * there when attach returns.
 */
package com.zenmeria.android.payments.cards

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.data.model.toThreeDSecureModel
import com.zenmeria.android.payments.cards.deposit.interactor.CardDepositInteractor
import com.zenmeria.android.payments.cards.threedsecure.ApplySecurityToken
import com.zenmeria.android.payments.cards.threedsecure.ThreeDSecurePresenter
import com.zenmeria.android.payments.cards.threedsecure.ThreeDSecureView
import com.zenmeria.android.payments.awaitUntil
import com.zenmeria.android.payments.settled
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.PaymentCard
import java.math.BigDecimal

/** Job 2: add a card, deposit by card with its surcharge and the issuer's 3-D Secure page, and the streamed confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardDepositTest {
    private val rig = PaymentsRig()
    private val cards = rig.module.providePaymentCardsController(rig.facade)
    private val deposits = rig.module.provideCardDepositController(rig.facade)
    private val shown = mutableListOf<String>()

    @After
    fun stop() = rig.close()

    /** What the 3-D Secure web view does: loads the issuer's page and presses its confirm button. */
    private val view = object : ThreeDSecureView {
        // Posts the form bytes as url-encoded and reads the reply as the issuer's page. Its "Pay
        // ..." paragraph is kept in shown, then its form action and MD field are sent back with
        // PaRes "APPROVED". If any of these elements is missing, a !! throws and the test fails.
        override fun postForm(url: String, form: ByteArray) {
            val page = rig.http.newCall(Request.Builder().url(url).post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build())
                .execute().use { it.body!!.string() }
            shown += Regex("<p>(Pay [^<]*)</p>").find(page)!!.groupValues[1]
            val termUrl = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
            val md = Regex("name=\"MD\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
            rig.post(termUrl, mapOf("MD" to md, "PaRes" to "APPROVED"))
        }
        // shown ends with "success" or "failure <message>", which is what awaitUntil and the final
        // list assert on.
        override fun finishWithSuccess() { shown += "success" }
        override fun finishWithFailure(message: String?) { shown += "failure $message" }
    }

    @Test
    fun `an added card is offered, and a deposit with its surcharge is paid once the issuer's page confirms it`() {
        // The added card is expected in the deposit list under presentation number "0002", the
        // last four digits of the number entered.
        val added = cards.addCard(AddCardModel("4000000000000002", "12/30", "GBP", true)).blockingGet()
        assertTrue(added is PaymentResult.Success)
        assertTrue(deposits.loadDepositCards().blockingGet().any { it.paymentCard.presentationNumber == "0002" })

        synchronized(rig.state) {
            // Added straight to the backend's card list with a 1.5 percent surcharge, so the fee
            // on a 200 deposit is 200 × 1.5 / 100 = 3.00.
            rig.state.payments.of(rig.session.client).cards += PaymentCard("CARD3", "5105105105105100", "12/30", "GBP", "MASTERCARD", surchargePercent = BigDecimal("1.5"))
        }
        val card = deposits.loadDepositCards().blockingGet().single { it.paymentCard.cardId == "CARD3" }
        // The limits come from the chosen card, and the same model is used for both the
        // confirmation and the submission.
        val model = DepositModel(BigDecimal("200"), "123", card.paymentCard.cardId, "GBP",
            card.depositLimits.minimumAmountDeposit, card.depositLimits.maximumAmountDeposit, null, null)
        val interactor = CardDepositInteractor(deposits)
        interactor.requestConfirmation(model)
        val confirmation = (interactor.observeConfirmations().settled().data as PaymentResult.Success).result
        assertEquals(BigDecimal("3.00"), confirmation.cardFees)

        interactor.submitDeposit(model)
        val threeDSecure = (interactor.observeDepositResults().settled().data as PaymentResult.Success).result as DepositResult.ThreeDSecure
        ThreeDSecurePresenter(rig.accountInfo, ApplySecurityToken(), deposits).attach(view, threeDSecure.toThreeDSecureModel(), firstStart = true)

        rig.awaitUntil { "success" in shown }
        // The issuer text names 5100, the last four digits of CARD3, and comes before "success".
        // 2697.00 is 2500.00 plus the 200 deposit less the 3.00 fee.
        assertEquals(listOf("Pay £200.00 with the card ending 5100?", "success"), shown)
        assertEquals(BigDecimal("2697.00"), rig.account.balance)
    }
}
