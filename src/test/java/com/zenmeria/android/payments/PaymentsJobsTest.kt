/*
 * Drives the whole app under Robolectric through the payments journeys a client takes. Each
 * journey logs in, opens the account tab and taps through deposit and withdrawal screens. It then
 * checks both the texts on screen and the balances and payment records in the backend state. The
 * backend is pointed at once for the class, and all tests read its state through
 * Phone.startedBackend. Tests that change a client's settings go through asTrader, which puts them
 * back after the block. Where the app hands off to a web page that Robolectric cannot load, the
 * test plays that page's part over HTTP with OkHttp and then returns to the app.
 */
package com.zenmeria.android.payments

import com.ig.android.core.app.IgApplication
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import host.Phone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Client
import stubs.backend.Payment
import stubs.backend.PaymentCard
import stubs.backend.State
import stubs.backend.UsBankAccount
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
        // The balance is read from the backend's own account object, which the deposit updates in
        // place, so the same object gives both the before and the after figure.
        val account = phone.backend.state.clients.first { it.username == "demo" }.accounts.first()
        val before = account.balance
        phone.tap("Account")
        phone.tap("deposit")
        phone.type("demoDepositAmount", "1000")
        phone.tap("demoDepositSubmit")
        phone.pause(2000)
        // The message argument is phone.screen(), so a failing check prints what the screen
        // showed; the same pattern runs through every test here.
        assertTrue(phone.screen(), "£1000.00 added to your demo account." in phone.texts())
        // Typing 1000 raises the demo balance by exactly 1000, with no fee.
        assertEquals(before + BigDecimal(1000), account.balance)
    }

    @Test
    fun `a client transfers funds between two own accounts from the account tab`() {
        val phone = loggedIn("demo")
        // Destructures the demo client's first two accounts; the transfer moves money from the
        // first to the second.
        val (from, to) = phone.backend.state.clients.first { it.username == "demo" }.accounts
        val before = from.balance to to.balance
        phone.tap("Account")
        phone.tap("Transfer funds")
        phone.pause(1000)
        phone.type("fundAmount", "500")
        phone.tap("submitAmount")
        phone.pause(2000)
        // 500 leaves the first account and arrives in the second, so the two balances together
        // stay the same.
        assertEquals(phone.screen(), before.first - BigDecimal(500), from.balance)
        assertEquals(before.second + BigDecimal(500), to.balance)
    }

    @Test
    fun `a live client adds a card and deposits by it once the issuer's 3-D Secure page confirms it`() {
        val phone = payments("deposit")
        val account = phone.liveAccount()
        val before = account.balance
        phone.tap("Add a card")
        phone.type("cardNumber", "4000000000000002")
        phone.type("expiryDate", "12/30")
        phone.tap("cardHolderNameMatch")
        phone.tap("addCardButton")
        phone.pause(1000)
        assertTrue(phone.screen(), "Your card has been added." in phone.texts())
        phone.tap("OK")
        phone.pause(2000)
        // The saved card's row shows its masked number ending in the last four digits typed above,
        // 0002.
        phone.tap("- **** - 0002")
        phone.type("depositAmount", "200")
        phone.type("securityCode", "123")
        phone.tap("depositButton")
        phone.pause(1000)
        assertTrue(phone.screen(), "Confirm deposit" in phone.texts())
        phone.tap("Confirm")
        phone.pause(1000)
        // Must run while the 3-D Secure screen is open, because the helper reads its model from
        // the current activity's intent.
        phone.cardholderAnswersIssuerPage("APPROVED")
        phone.pause(2000)
        assertTrue(phone.screen(), "Deposit successful" in phone.texts())
        assertEquals(before + BigDecimal(200), account.balance)
    }

    @Test
    fun `a live client deposits by a credit card less its fee, and goes back from the card to the methods next time`() = asTrader({
        // The card is added with a 1.5% surcharge; asTrader removes it again after the test.
        payments.of(it).cards += PaymentCard("CARD9", "4000056655665556", "12/30", "GBP", "VISA", surchargePercent = BigDecimal("1.5"))
    }) {
        val phone = payments("deposit")
        val before = phone.liveAccount().balance
        phone.tap("- **** - 5556")
        phone.type("depositAmount", "300")
        phone.type("securityCode", "123")
        phone.tap("depositButton")
        phone.pause(1000)
        phone.tap("Confirm")
        phone.pause(1000)
        phone.cardholderAnswersIssuerPage("APPROVED")
        phone.pause(2000)
        // 1.5% of 300 is 4.50, so 295.50 reaches the account.
        assertEquals(before + BigDecimal("295.50"), phone.liveAccount().balance)
        phone.tap("OK")
        phone.pause(1000)
        // Opening deposit again lands on the amount screen rather than the list; back then must
        // return to the list of methods.
        phone.tap("deposit")
        phone.pause(2000)
        assertTrue(phone.screen(), phone.find("depositAmount") != null)
        phone.back()
        phone.pause(2000)
        assertTrue(phone.screen(), phone.find("paymentMethodsList") != null)
    }

    @Test
    fun `a live client deposits by PayPal once PayPal's page approves it, back through the return link`() {
        val phone = payments("deposit")
        val account = phone.liveAccount()
        val before = account.balance
        phone.tapMethod("PayPal")
        phone.type("depositAmount", "100")
        phone.pause(1000)
        phone.tap("depositButton")
        phone.pause(2000)
        // PayPal's page, in the browser the app opened: the payer approves, and PayPal sends the browser back to the app
        val token = phone.backend.state.payments.payments.last { it.method == "PAYPAL" }.reference
        // Redirects are not followed, so the approve call returns its own response, whose Location
        // header is the return link.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val returnLink = http.newCall(Request.Builder().url(phone.backend.url + "/paypal/checkout/approve?token=" + token).build()).execute()
            .use { it.header("Location")!! }
        // Opening the return link as a view intent brings it into the app, as the browser would.
        phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)))
        phone.pause(4000)
        // Back on the deposit screen that waited for PayPal, with its result
        assertTrue(phone.screen(), "Your PayPal deposit has been made." in phone.texts())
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
        // The summary adds the bank charge to the amount: £300.00 plus £0.00 gives a total of
        // £300.00.
        assertTrue(phone.screen(), "Total: £300.00\nAmount withdrawn: £300.00\nBank charge: £0.00" in phone.texts())
        phone.tap("Confirm")
        phone.pause(2000)
        assertEquals(before - BigDecimal(300), account.balance)
    }

    @Test
    fun `a live client reads the bank details to pay in by bank transfer, with the account as the reference`() {
        val phone = payments("deposit")
        phone.tap("See the payment details")
        phone.pause(2000)
        // The bank transfer details show the live account ID, LIV01, as the reference.
        assertTrue(phone.screen(), listOf("Sort code", "Account number", "Reference", "LIV01").all { it in phone.texts() })
    }

    @Test
    fun `a US client adds a bank account, and once IG's staff have verified it deposits by ACH`() = asTrader({ it.igCompany = "igus" }) { client ->
        val state = Phone.startedBackend.state
        val phone = payments("deposit")
        phone.tap("Add bank account")
        phone.type("routingNumber", "071000013")
        phone.type("usAccountNumber", "123456789")
        phone.tap("addUsBankButton")
        phone.pause(2000)
        phone.tap("Verify")
        // A newly added US account starts unverified, and the Verify screen tells the client how
        // to get it verified.
        assertTrue(phone.screen(), phone.texts().any { it.startsWith("To verify your bank account, email us at") })
        // Marks the account verified directly in the backend state, under the state's lock.
        synchronized(state) { state.payments.of(client).usBank!!.verified = true }
        // Two backs leave the verify flow. The deposit button is then tapped again, so the methods
        // list is built after the account was marked verified.
        phone.back()
        phone.back()
        phone.tap("deposit")
        phone.pause(2000)
        phone.tapMethod("ACH bank transfer")
        phone.type("depositAmount", "500")
        phone.pause(1000)
        phone.tap("deposit")
        phone.pause(2000)
        // An ACH deposit is only requested from the bank: the screen gives the amount and a
        // three-business-day wait, and the newest payment in the backend is REQUESTED.
        assertTrue(phone.screen(), "We have asked your bank for $500.00; it reaches your account in 3 business days." in phone.texts())
        assertEquals("REQUESTED", state.payments.payments.last().status)
    }

    @Test
    fun `a US client adding a bank account while offline is told the connection is lost`() = asTrader({ it.igCompany = "igus" }) {
        val phone = payments("deposit")
        phone.tap("Add bank account")
        phone.type("routingNumber", "071000013")
        phone.type("usAccountNumber", "123456789")
        // The network goes off after the fields are filled in and before the submit, so only the
        // submit meets the lost connection.
        phone.offline()
        phone.tap("addUsBankButton")
        phone.pause(1000)
        assertTrue(phone.screen(), phone.find("Please check your internet connection and try again.") != null)
        // Puts the connection back for the tests that run after this one.
        phone.online()
    }

    @Test
    fun `a live client withdraws to a card paid in from before`() {
        val account = Phone.startedBackend.state.clients.first { it.username == "trader" }.accounts.first { !it.demo }
        // A PAID card deposit of 100.00 from CARD1 on the live account is added under the state's
        // lock, which makes that card a method to withdraw to.
        synchronized(Phone.startedBackend.state) {
            Phone.startedBackend.state.payments.payments += Payment("DEP-CARD1", account.id, "CARD", true, BigDecimal("100.00"), "GBP", "PAID", "CARD1")
        }
        val before = account.balance
        val phone = payments("withdrawal")
        phone.tapMethod("Visa")
        phone.type("withdrawalAmount", "80")
        phone.pause(1000)
        phone.tap("withdrawalButton")
        phone.pause(2000)
        assertTrue(phone.screen(), "Your withdrawal request has been submitted." in phone.texts())
        // The balance falls by the 80 withdrawn.
        assertEquals(before - BigDecimal(80), account.balance)
    }

    @Test
    fun `a live client who paid in by PayPal withdraws to PayPal`() {
        val account = Phone.startedBackend.state.clients.first { it.username == "trader" }.accounts.first { !it.demo }
        synchronized(Phone.startedBackend.state) {
            // A paid PayPal deposit likewise makes PayPal a method to withdraw to.
            Phone.startedBackend.state.payments.payments += Payment("DEP-PAYPAL1", account.id, "PAYPAL", true, BigDecimal("100.00"), "GBP", "PAID", "EC-PAID")
        }
        val before = account.balance
        val phone = payments("withdrawal")
        phone.tapMethod("PayPal")
        phone.type("withdrawalAmount", "60")
        phone.pause(1000)
        phone.tap("withdrawalButton")
        phone.pause(2000)
        assertTrue(phone.screen(), "The funds will reach your PayPal account shortly." in phone.texts())
        assertEquals(before - BigDecimal(60), account.balance)
    }

    @Test
    fun `a live client removes a card from the deposit methods`() = asTrader({
        payments.of(it).cards += PaymentCard("CARD9", "4000056655665556", "12/30", "GBP", "VISA")
    }) { client ->
        val phone = payments("deposit")
        phone.tap("edit_payment_methods")
        // The row is found from its masked number, and its delete control is clicked directly
        // rather than through a tap by text.
        phone.methodRow("- **** - 5556").findViewById<View>(R.id.deleteMethod).performClick()
        phone.pause(500)
        // The prompt names the card's scheme and masked number.
        assertTrue(phone.screen(), "Remove Visa - **** - 5556 from your payment methods?" in phone.texts())
        phone.tap("Delete")
        phone.pause(2000)
        assertFalse(phone.screen(), "- **** - 5556" in phone.texts())
        // The card must be gone from both the list on screen and the backend's cards.
        assertTrue(phone.backend.state.payments.of(client).cards.none { it.id == "CARD9" })
    }

    @Test
    fun `a live client replaces the nominated bank account from the withdrawal methods`() = asTrader({}) { client ->
        val phone = payments("withdrawal")
        phone.tap("edit_payment_methods")
        // The nominated account is deleted first; the new one is then added in its place.
        phone.methodRow("Example Bank 678").findViewById<View>(R.id.deleteMethod).performClick()
        phone.pause(500)
        phone.tap("Delete")
        phone.pause(2000)
        phone.tap("edit_payment_methods") // done editing: the methods can be chosen again
        phone.tap("Add bank details")
        phone.pause(2000)
        phone.type("bankName", "Other Bank")
        phone.type("accountHolderName", "Trader Example")
        phone.type("accountNumber", "87654321")
        phone.type("sortCode", "445566")
        phone.tap("addBankAccountButton")
        phone.pause(2000)
        // A bank row reads the bank name and the last three digits of the number, so 87654321 at
        // "Other Bank" shows as "Other Bank 321".
        assertTrue(phone.screen(), "Other Bank 321" in phone.texts())
        assertEquals("87654321", phone.backend.state.payments.of(client).bank!!.accountNumber)
    }

    @Test
    fun `a US client withdraws by wire to the verified bank account and reads IG's bank details to pay in by wire`() = asTrader({
        // The client is moved to the US company with a verified US bank account; asTrader undoes
        // both afterwards.
        it.igCompany = "igus"
        payments.of(it).usBank = UsBankAccount("071000013", "123456789", verified = true)
    }) {
        val phone = payments("withdrawal")
        val before = phone.liveAccount().balance
        phone.tapMethod("Wire")
        phone.type("withdrawalAmount", "300")
        phone.pause(1000)
        // What the bank pays out after the wire fee
        assertEquals(phone.screen(), "$275.00", (phone.find("netWithdrawalAmount") as TextView).text.toString())
        phone.tap("withdrawalButton")
        phone.pause(2000)
        assertTrue(phone.screen(), "Withdrawal submitted" in phone.texts())
        // The balance falls by the whole 300 requested, not by the 275.00 shown as paid out.
        assertEquals(before - BigDecimal(300), phone.liveAccount().balance)
        phone.tap("OK")
        phone.tap("deposit")
        phone.pause(2000)
        // tapRow swipes the list to its end first, so rows lower down the list are laid out before
        // the search.
        phone.tapRow("See the payment details")
        assertTrue(phone.screen(), listOf("IG US LLC Client Account", "000123456789").all { it in phone.texts() })
    }

    @Test
    fun `an Australian client reads how to pay us and the BPay reference to pay in with`() = asTrader({
        // The client moves to the "aum" site and gets a reference to pay in with; asTrader clears
        // the reference afterwards.
        it.siteId = "aum"
        payments.of(it).bPayReference = "1234567890"
    }) {
        val phone = payments("deposit")
        phone.tapRow("See the payment details")
        // Robolectric loads no page, so the check is on the URL the web view was told to load.
        assertEquals(phone.backend.url + "/wt-payments-ui/howtopayus", phone.page("webView"))
        phone.back()
        phone.tapRow("Pay with BPAY")
        // The row's screen must show both numbers, one of them the reference set for the client
        // above.
        assertTrue(phone.screen(), listOf("252643", "1234567890").all { it in phone.texts() })
    }

    @Test
    fun `a Singapore client reads the bank details of a FAST transfer`() = asTrader({ it.siteId = "sgx" }) {
        val phone = payments("deposit")
        phone.tapRow("See the payment details")
        // On the "sgx" site, the details tell the client to quote the account ID LIV01.
        assertTrue(phone.screen(), "Quote your account ID LIV01 as the reference so we can credit your payment." in phone.texts())
    }

    @Test
    fun `a Japanese client pays in through 24h Connect, and withdraws once the account is verified`() = asTrader({
        it.siteId = "fxo"
        // Withdrawals start unverified so that the Verify account route shows; asTrader restores
        // the flag.
        payments.of(it).verifiedForWithdrawals = false
    }) { client ->
        val phone = payments("deposit")
        phone.tapRow("24h Connect")
        // The payments web view is given a URL ending in the #jp24hConnect fragment.
        assertTrue(phone.page("japanesePaymentsWebView"), phone.page("japanesePaymentsWebView").endsWith("#jp24hConnect"))
        phone.back()
        phone.back()
        phone.tap("withdrawal")
        phone.pause(2000)
        phone.tap("Verify account")
        phone.pause(1000)
        // The client fills in the form the app opened, as its page posts it
        assertEquals(phone.backend.url + "/payments-gateway/verification/form?client=" + client.id, phone.page("verificationWebView"))
        // The test posts the form's fields itself, to the path the web view opened, as the page
        // would; only the response's closing matters.
        val form = FormBody.Builder().add("client", client.id).add("dateOfBirth", "1980-01-01").add("idDigits", "1234").build()
        OkHttpClient().newCall(Request.Builder().url(phone.backend.url + "/payments-gateway/verification/form").post(form).build()).execute().close()
        phone.back()
        phone.back()
        phone.tap("withdrawal")
        phone.pause(2000)
        // Once the form is posted, the withdrawal screen no longer offers Verify account.
        assertFalse(phone.screen(), "Verify account" in phone.texts())
        phone.tapRow("Withdraw funds")
        assertTrue(phone.page("japanesePaymentsWebView"), phone.page("japanesePaymentsWebView").endsWith("#jpWithdrawal"))
    }

    companion object {
        /**
         * Reads the trader's first non-demo account afresh from the backend state on each call.
         */
        fun Phone.liveAccount() = backend.state.clients.first { it.username == "trader" }.accounts.first { !it.demo }

        /** The name or number of the payment method of the list that reads [text]. */
        private fun Phone.methodText(text: String): TextView {
            // Only direct children of the list that are PaymentMethodView rows are searched, by
            // their name and number texts. first throws if no laid-out row reads the text exactly.
            val list = find("paymentMethodsList") as ViewGroup
            return (0 until list.childCount).map(list::getChildAt).filterIsInstance<PaymentMethodView>()
                .flatMap { listOf(it.findViewById<TextView>(R.id.name), it.findViewById(R.id.number)) }.first { it.text == text }
        }

        private fun Phone.methodRow(text: String): PaymentMethodView =
            generateSequence(methodText(text) as View) { it.parent as? View }.filterIsInstance<PaymentMethodView>().first()

        /** Taps the payment method of the list whose name is [name]. */
        fun Phone.tapMethod(name: String) {
            // Clicks the nearest clickable view from the text upward, which is the text view
            // itself if it is clickable, then pauses.
            generateSequence(methodText(name) as View) { it.parent as? View }.first { it.isClickable }.performClick()
            pause(1000)
        }

        /** Swipes the list of methods to its end, as a user would, and taps its last row that reads [text]. */
        private fun Phone.tapRow(text: String) {
            // Two upward swipes scroll the list toward its end, so its lower rows get laid out.
            repeat(2) { swipe("paymentMethodsList", "up") }
            val list = find("paymentMethodsList") as RecyclerView
            // findViewsWithText matches any view whose text contains the string, ignoring case, so
            // several may match; the last match is tapped, and last throws if there is none.
            val rows = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            generateSequence(rows.last()) { it.parent as? View }.first { it.isClickable }.performClick()
            pause(2000)
        }

        /** The page the web view [id] was given (Robolectric loads no pages). */
        private fun Phone.page(id: String): String = shadowOf(find(id) as WebView).lastLoadedUrl

        /** Logs the trader in and opens the payment methods from the account tab's [button]: deposit or withdrawal. */
        private fun payments(button: String): Phone = loggedIn("trader").apply {
            tap("Account")
            tap(button)
            pause(2000)
        }

        /** Runs [block] with the trader's stand-in state as [change] sets it, and puts that state back after it. */
        private fun asTrader(change: State.(Client) -> Unit, block: (Client) -> Unit) {
            // Snapshots the company, the site, the bank account, a copy of the cards and the
            // withdrawal flag before the change runs.
            val state = Phone.startedBackend.state
            val client = state.clients.first { it.username == "trader" }
            val payments = state.payments.of(client)
            val (company, site, bank) = Triple(client.igCompany, client.siteId, payments.bank)
            val (cards, verified) = payments.cards.toList() to payments.verifiedForWithdrawals
            // The change runs on the state, with the trader's Client, under the state's lock, the
            // same lock the restore takes.
            synchronized(state) { state.change(client) }
            try {
                block(client)
            } finally {
                synchronized(state) {
                    client.igCompany = company
                    client.siteId = site
                    payments.bank = bank
                    // usBank and bPayReference are set to null, not back to saved values.
                    payments.usBank = null
                    payments.bPayReference = null
                    payments.verifiedForWithdrawals = verified
                    // retainAll drops every card not in the saved copy, such as the ones the
                    // change added.
                    payments.cards.retainAll(cards)
                }
            }
        }

        /** What the issuer's page does in the 3-D Secure web view (Robolectric loads no pages): it takes the form the
         *  app posts, and the cardholder's answer goes to the term URL with the cookies the app set for it. */
        fun Phone.cardholderAnswersIssuerPage(answer: String) {
            // If the current activity carries no 3-D Secure model, error fails the test with the
            // screen dump.
            val model = activity.intent.getParcelableExtra<ThreeDSecureModel>("three_d_secure_model") ?: error(screen())
            val http = OkHttpClient()
            // Posts the same three fields the app posts to the issuer's URL.
            val form = FormBody.Builder().add("PaReq", model.pareq).add("TermUrl", model.termUrl).add("MD", model.merchantSpecificData).build()
            val page = http.newCall(Request.Builder().url(model.url).post(form).build()).execute().use { it.body!!.string() }
            // The MD sent on is the one in the hidden field of the page the issuer returned; !!
            // fails the test if the page has none.
            val md = Regex("name=\"MD\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
            // Posts the answer as PaRes, with that MD, to the term URL, along with the cookies the
            // app's CookieManager holds for it, or none.
            http.newCall(Request.Builder().url(model.termUrl).post(FormBody.Builder().add("MD", md).add("PaRes", answer).build())
                .header("Cookie", CookieManager.getInstance().getCookie(model.termUrl).orEmpty()).build()).execute().close()
        }

        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()

        /**
         * Every login uses the same password, so only the username picks the client.
         */
        fun loggedIn(username: String): Phone = Phone().launch().apply {
            type("username", username)
            type("password", "password1")
            tap("login")
            pause(3000)
        }
    }
}
