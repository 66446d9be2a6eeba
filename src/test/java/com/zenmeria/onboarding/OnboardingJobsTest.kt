/*
 * End-to-end onboarding journeys under Robolectric. Tests put a client into the backend's state,
 * adding pending requirements, agreements or eligibility where needed, then log in through the
 * launcher with Phone. They move through screens by visible text or view id, and check the
 * activity on screen together with what the backend recorded. Web forms are completed through
 * FormPage, which posts the fields to the form's submit path and feeds the answering event back
 * into the app's bridge. The backend is wired up once for the class, and the @After step clears
 * help-guide resources so they do not carry into later tests.
 */
package com.zenmeria.onboarding

import android.content.Intent
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.presentation.HomeActivity
import com.swrve.sdk.SwrveSDKBase
import com.zenmeria.onboarding.communityandsupport.presentation.SupportAndCommunityActivity
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountActivity
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycActivity
import com.zenmeria.onboarding.pendingrequirements.roadblock.RoadblockActivity
import host.Phone
import org.json.JSONArray
import org.junit.After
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
import stubs.backend.Account
import stubs.backend.Agreement
import stubs.backend.Client
import stubs.backend.LoginForm
import stubs.backend.PendingRequirement
import java.math.BigDecimal

/** The onboarding jobs from the start: launcher, login, then the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class OnboardingJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    /**
     * The client starts with a single demo account, so exactly one non-demo account afterwards
     * shows the submit added one live account and left the registration pending.
     */
    @Test
    fun `a demo client applies for a live account on the web form from the account tab`() {
        val client = Client("ONB1", "upgrader", "password1", mutableListOf(Account("ONBD1", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = true, preferred = true)))
        // logIn adds this same Client object to the backend's clients before launching, so the
        // assertions below read the changes the backend made to it.
        val phone = Phone().logIn(client)
        phone.tap("Account")
        phone.tap("Create live account")
        // Gives the form screen time to add its web view: FormPage takes the first WebView under
        // the window's decor view, and first() throws if there is none yet.
        phone.pause(1000)
        // fillIn sends app/loaded and takes the token from the last cst/set script the app
        // evaluated. It posts the fields with that token, then sends the event the backend answers
        // with.
        FormPage(phone).fillIn(mapOf("firstName" to "Ann", "lastName" to "Lee"))
        // phone.screen() is the failure message here and in the other checks, so a failure reports
        // what was showing.
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertTrue(client.pendingRegistration)
        assertEquals(1, client.accounts.count { !it.demo })
    }

    @Test
    fun `a client whose registration is pending is asked on login to resume it and completes the form`() {
        // pendingRegistration is set before logIn so the backend already reports a pending
        // registration when the client logs in.
        val client = Client("ONB2", "pending", "password1", mutableListOf(Account("ONBL2", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { pendingRegistration = true }
        val phone = Phone().logIn(client)
        // There is no wait here because logIn already pauses three seconds after tapping login.
        assertTrue(phone.screen(), "Complete your application to start trading" in phone.texts())
        phone.waitFor("Continue application").tap("Continue application")
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("firstName" to "Ann", "lastName" to "Lee"))
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        // Completing the form clears the flag on the same Client, the reverse of the first test,
        // where submitting sets it.
        assertFalse(client.pendingRegistration)
    }

    @Test
    fun `a client activates the account from the roadblock by passing the trading quiz`() {
        val client = Client("ONB3", "quiz", "password1", mutableListOf(Account("ONBL3", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        val phone = Phone()
        // Requirements are keyed by account id, not client id, and must be in place before logIn.
        // All three are at the ACTIVATION stage.
        phone.backend.state.onboarding.requirements["ONBL3"] = mutableListOf(
            PendingRequirement("APPROPRIATENESS_QUIZ", "ACTIVATION"), PendingRequirement("APPROPRIATENESS_TRAINING", "ACTIVATION"), PendingRequirement("DYNAMIC_DOCUMENT_UPLOAD", "ACTIVATION")
        )
        phone.logIn(client)
        // waitFor polls every 100 ms for up to five seconds and returns the phone whether or not
        // the target showed, so the chained tap is what meets a missing target.
        phone.waitFor("Activate").tap("Activate")
        phone.waitFor("Before you trade CFDs, show that you understand how they work.").tap("Before you trade CFDs, show that you understand how they work.")
        phone.waitFor("Take the quiz").tap("Take the quiz")
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("answers" to listOf("b", "a", "c")))
        assertTrue(phone.screen(), "Well done, you passed the quiz." in phone.texts())
        // Passing removes both the quiz and the training requirement; of the three set above, only
        // the document upload remains.
        assertEquals(listOf("DYNAMIC_DOCUMENT_UPLOAD"), phone.backend.state.onboarding.requirements["ONBL3"]!!.map { it.type })
        phone.tap("closeButton")
        // Waits for the document card's text rather than pausing a fixed time.
        phone.waitFor("We need documents that confirm your identity and address.")
        // The session is refreshed and the roadblock goes on with what is left
        assertEquals(phone.screen(), RoadblockActivity::class.java, phone.activity.javaClass)
        assertFalse(phone.screen(), "Before you trade CFDs, show that you understand how they work." in phone.texts())
        assertTrue("We need documents that confirm your identity and address." in phone.texts())
    }

    @Test
    fun `a client asked for documents uploads a photo of the passport, then one of a utility bill, picked from the file chooser`() {
        val client = Client("ONB4", "documents", "password1", mutableListOf(Account("ONBL4", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        val phone = Phone()
        phone.backend.state.onboarding.requirements["ONBL4"] = mutableListOf(PendingRequirement("DYNAMIC_DOCUMENT_UPLOAD", "ACTIVATION"))
        phone.logIn(client)
        // android:id/button1 is the platform's positive button of an alert dialog; the test
        // expects one to be showing after login for the document requirement.
        phone.waitFor("android:id/button1").tap("android:id/button1")
        phone.waitFor("Passport").tap("Passport")
        phone.tap("uploadButton")
        phone.tap("addDocumentLayout")
        // picksPhoto writes a 40×30 PNG to the cache directory. It delivers the PNG as the result
        // of the first chooser intent the activity started, draining any other started intents
        // before it.
        phone.picksPhoto("passport")
        // Only the passport goes through this step; the utility bill below is uploaded without it.
        phone.tap("doesNotContainAddress")
        phone.tap("uploadDocuments")
        phone.pause(2000)
        assertTrue(phone.screen(), "We have received your documents and will review them shortly." in phone.texts())
        // Documents are keyed by client id, unlike requirements. Each entry is flattened to
        // category, name and status for comparison.
        assertEquals(listOf("ID PASSPORT UNDER_REVIEW"), phone.backend.state.onboarding.documents["ONB4"]!!.map { "${it.category} ${it.name} ${it.status}" })
        phone.tap("android:id/button1")
        // Up to three rounds, each waiting for the list and swiping up only while the utility bill
        // row is not found, so a row already visible costs no swipe.
        repeat(3) { if (phone.waitFor("requirements").find("Utility bill") == null) phone.swipe("requirements", "up") }
        phone.waitFor("Utility bill").tap("Utility bill")
        phone.tap("uploadButton")
        phone.tap("addDocumentLayout")
        phone.picksPhoto("bill")
        phone.tap("uploadDocuments")
        phone.waitFor("We have received your documents and will review them shortly.")
        // The second upload is appended after the first, whose status is unchanged.
        assertEquals(listOf("ID PASSPORT UNDER_REVIEW", "ADDRESS UTILITY_BILL UNDER_REVIEW"), phone.backend.state.onboarding.documents["ONB4"]!!.map { "${it.category} ${it.name} ${it.status}" })
    }

    @Test
    fun `an eligible client applies for professional status from the upgrade bar`() {
        val client = Client("ONB5", "professional", "password1", mutableListOf(Account("ONBL5", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        val phone = Phone()
        // Eligibility is keyed by client id and is set before logIn so the upgrade bar is offered
        // at login.
        phone.backend.state.onboarding.professionalEligible += client.id
        phone.logIn(client)
        phone.waitFor("Apply for professional status").tap("Apply for professional status")
        phone.waitFor("Apply now").tap("Apply now")
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("experience" to "10 years"))
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertEquals("IN_PROGRESS", phone.backend.state.onboarding.professionalStatus[client.id])
    }

    @Test
    fun `a client accepts the customer agreements that open on login`() {
        val client = Client("ONB6", "agreements", "password1", mutableListOf(Account("ONBL6", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { loginForms += LoginForm("CUSTOMER_AGREEMENTS", "Agreements", "agreements", dismissible = true) }
        val phone = Phone()
        // One required agreement and one optional one, listed in this order.
        phone.backend.state.onboarding.agreements[client.id] = mutableListOf(
            Agreement(1, "Terms", "Our terms of business", "I accept the terms", required = true, daysLeft = 0),
            Agreement(2, "News", "Market news by email", "Send me news", required = false, daysLeft = 14)
        )
        phone.logIn(client)
        phone.waitFor("agreeToAllCheckbox").tap("agreeToAllCheckbox")
        phone.tap("submitButton")
        phone.pause(2000)
        // The optional news agreement comes back accepted too, which shows agreeToAllCheckbox
        // covered both.
        assertEquals(listOf(true, true), phone.backend.state.onboarding.agreements[client.id]!!.map { it.accepted })
        // Submitting removes the login form from the same Client.
        assertEquals(emptyList<LoginForm>(), client.loginForms)
    }

    @Test
    fun `a client sends the annual review that opens on login`() {
        val client = Client("ONB7", "review", "password1", mutableListOf(Account("ONBL7", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { loginForms += LoginForm("ANNUAL_KYC", "Annual review", "kyc", dismissible = false) }
        val phone = Phone().logIn(client)
        // The non-dismissible review opens as a web form straight after login with no tap; the
        // pause lets its web view appear before FormPage looks for it.
        phone.pause(1000)
        FormPage(phone).fillIn(mapOf("occupation" to "Engineer", "income" to "50000"))
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
        assertEquals(emptyList<LoginForm>(), client.loginForms)
    }

    @Test
    fun `a client in trial trading submits the URN from the login dialog`() {
        // A non-null trialTradingDaysLeft is what marks the client as in trial trading. The URN
        // submit sets it back to null, which is checked at the end.
        val client = Client("ONB8", "trial", "password1", mutableListOf(Account("ONBL8", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { trialTradingDaysLeft = 3 }
        val phone = Phone().logIn(client)
        phone.waitFor("Submit URN").tap("Submit URN")
        phone.waitFor("inputURN").type("inputURN", "AB123456")
        phone.tap("buttonSubmit")
        phone.pause(2000)
        assertTrue(phone.screen(), "Thank you. We have received your URN." in phone.texts())
        assertEquals("AB123456", phone.backend.state.onboarding.urns[client.id])
        assertEquals(null, client.trialTradingDaysLeft)
    }

    @Test
    fun `a client opens the privacy policy from support and feedback`() {
        val client = Client("ONB9", "privacy", "password1", mutableListOf(Account("ONBL9", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        val phone = Phone().logIn(client)
        phone.tap("Account")
        phone.tap("Support and feedback")
        // The privacy policy is an options menu item, clicked through the activity's shadow rather
        // than by text.
        shadowOf(phone.activity).clickMenuItem(R.id.privacy_policy)
        phone.pause(2000)
        // Intents started earlier are drained until the chooser; its EXTRA_INTENT is the view
        // intent it wraps.
        val chooser = generateSequence { shadowOf(phone.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        val view = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", "content"), listOf(view.action, view.type, view.data!!.scheme))
        // With no projection, column 0 of the provider's row is taken as the file name, which is
        // then read from the app's external files directory.
        val name = phone.activity.contentResolver.query(view.data!!, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads as text without
        // decoding errors and its %PDF header and title can be searched.
        val pdf = java.io.File(phone.activity.getExternalFilesDir(null), name).readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "Privacy policy" in pdf)
    }

    @Test
    fun `a new client chooses the country and language of a live account from the login screen`() {
        // There is no client and no logIn here; the flow starts from the login screen.
        val phone = Phone().launch()
        phone.tap("createAccountButton")
        phone.tap("liveAccountButton")
        phone.tap("countryRow")
        // Typing part of the name filters the country list before Germany is tapped.
        phone.waitFor("searchCountry").type("searchCountry", "Germ")
        phone.tap("Germany")
        phone.tap("languageRow")
        phone.tapListItem("Deutsch")
        assertEquals(listOf("Germany", "Deutsch"), listOf("countryName", "languageName").map { (phone.find(it) as android.widget.TextView).text.toString() })
        phone.tap("continueButton")
        phone.pause(1000)
        assertEquals(phone.screen(), CreateAccountActivity::class.java, phone.activity.javaClass)
        // continueButton has the backend record an application. last() takes the newest, whose
        // three fields carry the chosen country and language.
        val application = phone.backend.state.onboarding.applications.last()
        assertEquals(listOf("DE", "de_DE", "igde"), listOf(application.country, application.locale, application.igCompany))
    }

    @Test
    fun `a spread bet client goes through the help guide and its survey, then contacts support and sends feedback`() {
        val client = Client("ONB11", "guide", "password1", mutableListOf(Account("ONBL11", "Spread bet", "SPREADBET", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        // Swrve puts the client in the help guide's test group (set at its stand-in, whose resources the SDK fetches every second)
        synchronized(Phone.startedBackend.state) { Phone.startedBackend.state.swrveResources += mapOf("uid" to "MCT-WALKTHROUGH", "shouldShowWalkthrough" to "true") }
        val phone = Phone().logIn(client)
        phone.tap("Account")
        phone.tap("Support and feedback")
        phone.tap("Help guide")
        // Three pages of the guide, each tap given 700 ms before the next.
        repeat(3) { phone.tap("nextButton").also { phone.pause(700) } }
        phone.tap("firstYes")
        phone.tap("secondNo")
        phone.type("surveyComment", "More charts")
        phone.tap("submitSurvey")
        assertEquals(phone.screen(), SupportAndCommunityActivity::class.java, phone.activity.javaClass)
        phone.tap("Market news and analysis")
        assertEquals("https://www.dailyfx.example/", generateSequence { shadowOf(phone.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_VIEW }.intent.dataString)
        phone.tap("Contact us")
        val number = (phone.find("phoneNumber") as android.widget.TextView).text.toString()
        phone.tap("phoneNumber")
        // The dial intent's data must be tel: followed by the shown text exactly, spaces included.
        assertEquals(phone.screen(), "tel:$number", generateSequence { shadowOf(phone.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_DIAL }.intent.dataString)
        assertTrue(number, number.startsWith("+44 20 7946"))
        phone.back()
        phone.tap("Send us feedback")
        phone.type("feedbackText", "Great app")
        phone.tap("submitFeedback")
        phone.pause(1000)
        assertTrue(phone.screen(), "Your feedback has been sent." in phone.texts())
        assertEquals("Great app", phone.backend.state.onboarding.feedback.last())
        // The survey's answers reach the analytics server with the app's next batch
        val end = System.currentTimeMillis() + 20_000
        // Reads under the state's lock, since the backend adds events while the app runs.
        // lastOrNull keeps the newest help_guide_feedback event, or null.
        fun survey() = synchronized(phone.backend.state) { phone.backend.state.newtEvents.lastOrNull { it.path("name").asText() == "help_guide_feedback" } }
        // Polls every 200 ms for up to 20 seconds; on timeout survey() is still null and the !!
        // below fails the test.
        while (survey() == null && System.currentTimeMillis() < end) phone.pause(200)
        // findPath returns the first suggestions field at any depth, so the check does not depend
        // on how the event nests it.
        assertEquals("More charts", survey()!!.findPath("suggestions").asText())
    }

    @After
    fun helpGuideTestGroupOff() {
        SwrveSDKBase.getResourceManager()?.setResourcesFromJSON(JSONArray())
        synchronized(Phone.startedBackend.state) { Phone.startedBackend.state.swrveResources.clear() }
    }

    @Test
    fun `documents asked for verification show only on the home screen's restriction bar, which opens the upload`() {
        val client = Client("ONB12", "verify", "password1", mutableListOf(Account("ONBL12", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        val phone = Phone()
        phone.backend.state.onboarding.requirements["ONBL12"] = mutableListOf(PendingRequirement("DYNAMIC_DOCUMENT_UPLOAD", "VERIFICATION"))
        phone.logIn(client)
        // No dialog and no screen of its own: the bar alone tells the client
        assertEquals(phone.screen(), listOf(HomeActivity::class.java, null), listOf(phone.activity.javaClass, phone.find("android:id/button1")))
        assertEquals("Upload your documents", (phone.find("restrictedText") as android.widget.TextView).text.toString())
        phone.tap("restrictionHeaderBar")
        phone.pause(1000)
        assertEquals(phone.screen(), DynamicKycActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Passport" in phone.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
