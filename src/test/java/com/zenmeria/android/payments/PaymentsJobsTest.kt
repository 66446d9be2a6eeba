package com.zenmeria.android.payments

import com.ig.android.core.app.IgApplication
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import host.Phone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Payment
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/** The payments jobs from the start: launcher, login, then the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class, qualifiers = "h1000dp")
class PaymentsJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    @Test
    fun `a demo client tops up the demo account from the account tab`() {
        val phone = loggedIn("demo")
        val account = phone.backend.state.clients.first { it.username == "demo" }.accounts.first()
        val before = account.balance
        phone.tap("Account")
        phone.tap("deposit")
        phone.type("demoDepositAmount", "1000")
        phone.tap("demoDepositSubmit")
        phone.pause(2000)
        assertTrue(phone.screen(), "£1000.00 added to your demo account." in phone.texts())
        assertEquals(before + BigDecimal(1000), account.balance)
    }

    @Test
    fun `a client transfers funds between two own accounts from the account tab`() {
        val phone = loggedIn("demo")
        val (from, to) = phone.backend.state.clients.first { it.username == "demo" }.accounts
        val before = from.balance to to.balance
        phone.tap("Account")
        phone.tap("Transfer funds")
        phone.pause(1000)
        phone.type("fundAmount", "500")
        phone.tap("submitAmount")
        phone.pause(2000)
        assertEquals(phone.screen(), before.first - BigDecimal(500), from.balance)
        assertEquals(before.second + BigDecimal(500), to.balance)
    }

    @Test
    fun `a live client adds a card and deposits by it once the issuer's 3-D Secure page confirms it`() {
        val phone = loggedIn("trader")
        val account = phone.liveAccount()
        val before = account.balance
        phone.tap("Account")
        phone.tap("deposit")
        phone.pause(2000)
        phone.tap("Add a card")
        phone.type("cardNumber", "4000000000000002")
        phone.type("expiryDate", "12/30")
        phone.tap("cardHolderNameMatch")
        phone.tap("addCardButton")
        phone.pause(1000)
        assertTrue(phone.screen(), "Your card has been added." in phone.texts())
        phone.tap("OK")
        phone.pause(2000)
        phone.tap("- **** - 0002")
        phone.type("depositAmount", "200")
        phone.type("securityCode", "123")
        phone.tap("depositButton")
        phone.pause(1000)
        assertTrue(phone.screen(), "Confirm deposit" in phone.texts())
        phone.tap("Confirm")
        phone.pause(1000)
        phone.cardholderAnswersIssuerPage("APPROVED")
        phone.pause(2000)
        assertTrue(phone.screen(), "Deposit successful" in phone.texts())
        assertEquals(before + BigDecimal(200), account.balance)
    }

    @Test
    fun `a live client deposits by PayPal once PayPal's page approves it, back through the return link`() {
        val phone = loggedIn("trader")
        val account = phone.liveAccount()
        val before = account.balance
        phone.tap("Account")
        phone.tap("deposit")
        phone.pause(2000)
        phone.tapMethod("PayPal")
        phone.type("depositAmount", "100")
        phone.pause(1000)
        phone.tap("depositButton")
        phone.pause(2000)
        // PayPal's page, in the browser the app opened: the payer approves, and PayPal sends the browser back to the app
        val token = phone.backend.state.payments.payments.last { it.method == "PAYPAL" }.reference
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val returnLink = http.newCall(Request.Builder().url(phone.backend.url + "/paypal/checkout/approve?token=" + token).build()).execute()
            .use { it.header("Location")!! }
        phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)))
        phone.pause(4000)
        assertEquals(before + BigDecimal(100), account.balance)
    }

    @Test
    fun `a live client withdraws to the nominated bank account from the account tab`() {
        val phone = loggedIn("trader")
        val account = phone.liveAccount()
        val before = account.balance
        phone.tap("Account")
        phone.pause(1000)
        // The account figures stream in
        assertTrue(phone.screen(), NumberFormat.getCurrencyInstance(Locale.UK).format(before) in phone.texts())
        phone.tap("withdrawal")
        phone.pause(2000)
        phone.tapMethod("Example Bank 678")
        phone.type("withdrawalAmount", "300")
        phone.pause(1000)
        phone.tap("withdrawalButton")
        phone.pause(1000)
        assertTrue(phone.screen(), "Total: £300.00\nAmount withdrawn: £300.00\nBank charge: £0.00" in phone.texts())
        phone.tap("Confirm")
        phone.pause(2000)
        assertEquals(before - BigDecimal(300), account.balance)
    }

    @Test
    fun `a live client reads the bank details to pay in by bank transfer, with the account as the reference`() {
        val phone = loggedIn("trader")
        phone.tap("Account")
        phone.tap("deposit")
        phone.pause(2000)
        phone.tap("See the payment details")
        phone.pause(2000)
        assertTrue(phone.screen(), listOf("Sort code", "Account number", "Reference", "LIV01").all { it in phone.texts() })
    }

    @Test
    fun `a US client adds a bank account, and once IG's staff have verified it deposits by ACH`() {
        val state = Phone.startedBackend.state
        val client = state.clients.first { it.username == "trader" }
        synchronized(state) { client.igCompany = "igus" }
        try {
            val phone = loggedIn("trader")
            phone.tap("Account")
            phone.tap("deposit")
            phone.pause(2000)
            phone.tap("Add bank account")
            phone.type("routingNumber", "071000013")
            phone.type("usAccountNumber", "123456789")
            phone.tap("addUsBankButton")
            phone.pause(2000)
            phone.tap("Verify")
            assertTrue(phone.screen(), phone.texts().any { it.startsWith("To verify your bank account, email us at") })
            synchronized(state) { state.payments.of(client).usBank!!.verified = true }
            phone.back()
            phone.back()
            phone.tap("deposit")
            phone.pause(2000)
            phone.tapMethod("ACH bank transfer")
            phone.type("depositAmount", "500")
            phone.pause(1000)
            phone.tap("deposit")
            phone.pause(2000)
            assertTrue(phone.screen(), "We have asked your bank for $500.00; it reaches your account in 3 business days." in phone.texts())
            assertEquals("REQUESTED", state.payments.payments.last().status)
        } finally {
            synchronized(state) { client.igCompany = "IG Markets Ltd"; state.payments.of(client).usBank = null }
        }
    }

    @Test
    fun `a live client withdraws to a card paid in from before`() {
        val phone = loggedIn("trader")
        val account = phone.liveAccount()
        synchronized(phone.backend.state) {
            phone.backend.state.payments.payments += Payment("DEP-CARD1", account.id, "CARD", true, BigDecimal("100.00"), "GBP", "PAID", "CARD1")
        }
        val before = account.balance
        phone.tap("Account")
        phone.tap("withdrawal")
        phone.pause(2000)
        phone.tapMethod("Visa")
        phone.type("withdrawalAmount", "80")
        phone.pause(1000)
        phone.tap("withdrawalButton")
        phone.pause(2000)
        assertTrue(phone.screen(), "Your withdrawal request has been submitted." in phone.texts())
        assertEquals(before - BigDecimal(80), account.balance)
    }

    @Test
    fun `a live client who paid in by PayPal withdraws to PayPal`() {
        val phone = loggedIn("trader")
        val account = phone.liveAccount()
        synchronized(phone.backend.state) {
            phone.backend.state.payments.payments += Payment("DEP-PAYPAL1", account.id, "PAYPAL", true, BigDecimal("100.00"), "GBP", "PAID", "EC-PAID")
        }
        val before = account.balance
        phone.tap("Account")
        phone.tap("withdrawal")
        phone.pause(2000)
        phone.tapMethod("PayPal")
        phone.type("withdrawalAmount", "60")
        phone.pause(1000)
        phone.tap("withdrawalButton")
        phone.pause(2000)
        assertTrue(phone.screen(), "The funds will reach your PayPal account shortly." in phone.texts())
        assertEquals(before - BigDecimal(60), account.balance)
    }

    companion object {
        fun Phone.liveAccount() = backend.state.clients.first { it.username == "trader" }.accounts.first { !it.demo }

        /** Taps the payment method of the list whose name is [name]. */
        fun Phone.tapMethod(name: String) {
            val list = find("paymentMethodsList") as ViewGroup
            val method = (0 until list.childCount).map(list::getChildAt).filterIsInstance<PaymentMethodView>()
                .map { it.findViewById<TextView>(com.zenmeria.android.payments.R.id.name) }.first { it.text == name }
            generateSequence(method as View) { it.parent as? View }.first { it.isClickable }.performClick()
            pause(1000)
        }

        /** What the issuer's page does in the 3-D Secure web view (Robolectric loads no pages): it takes the form the
         *  app posts, and the cardholder's answer goes to the term URL with the cookies the app set for it. */
        fun Phone.cardholderAnswersIssuerPage(answer: String) {
            val model = activity.intent.getParcelableExtra<ThreeDSecureModel>("three_d_secure_model") ?: error(screen())
            val http = OkHttpClient()
            val form = FormBody.Builder().add("PaReq", model.pareq).add("TermUrl", model.termUrl).add("MD", model.merchantSpecificData).build()
            val page = http.newCall(Request.Builder().url(model.url).post(form).build()).execute().use { it.body!!.string() }
            val md = Regex("name=\"MD\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
            http.newCall(Request.Builder().url(model.termUrl).post(FormBody.Builder().add("MD", md).add("PaRes", answer).build())
                .header("Cookie", CookieManager.getInstance().getCookie(model.termUrl).orEmpty()).build()).execute().close()
        }

        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()

        fun loggedIn(username: String): Phone = Phone().launch().apply {
            type("username", username)
            type("password", "password1")
            tap("login")
            pause(3000)
        }
    }
}
