/*
 * Runs two web-form flows end to end against the stubbed backend held by OnboardingRig: the annual
 * KYC form and the add-account form. Each test loads its form into a Robolectric WebView attached
 * to one InteropEventManager. It registers a listener that passes page events to the presenter,
 * then replays what the page would send: app/loaded first, then the backend's answer to a real
 * form submission. Assertions check the view or navigator callbacks and the backend state
 * afterwards.
 */
package com.zenmeria.onboarding.annualkyc

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.BuildConfigWrapper
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.addaccount.AddAccountInteropListener
import com.zenmeria.onboarding.addaccount.AddAccountPresenter
import com.zenmeria.onboarding.addaccount.AddAccountView
import com.zenmeria.onboarding.annualkyc.model.AnnualKycFormInteropListener
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCFormPresenter
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKycFormView
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.createaccount.JsonStringSerializer
import com.zenmeria.onboarding.pageSends
import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.web.AccountFormDataSender
import com.zenmeria.onboarding.web.DeviceFormDataSender
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import com.zenmeria.onboarding.web.InteropEventManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LoginForm

@RunWith(RobolectricTestRunner::class)
class AnnualKycAndAddAccountTest {
    private val rig = OnboardingRig()
    private val eventManager = InteropEventManager()
    /**
     * The WebView is attached to the event manager under the name "Form" while the field is built,
     * before any presenter or listener is added.
     */
    private val webView = WebView(rig.app).also { eventManager.attach(it, WebChromeClient(), "Form") }
    /**
     * The stubbed build config answers getVersionName with "1.0" and every other call with null.
     */
    private val deviceInfoFactory = DeviceInfoFactory(rig.app.resources, recorder<BuildConfigWrapper> { if (it == "getVersionName") "1.0" else null })

    /**
     * Closes the rig after each test so no backend state leaks into the next one.
     */
    @After
    fun stop() = rig.close()

    @Test
    fun `the annual KYC form gets the account's tokens and, once sent, no longer restricts the login`() {
        // A non-dismissible ANNUAL_KYC login form is added before login, so the session starts
        // with that restriction.
        val client = rig.liveClient().apply { loginForms += LoginForm("ANNUAL_KYC", "Annual review", "kyc", dismissible = false) }
        val session = rig.login(client)
        val info = rig.accountInfo(session)
        // The cast fails the test if the account is not logged in, and single() and !! fail it
        // unless exactly one prelogin form with a URL is present.
        val formUrl = info.observeAccountInfo().blockingFirst().let { it as com.zenmeria.onboarding.OnboardingAccountInfo.LoggedIn }.preloginFormData.single().formUrl!!
        val done = mutableListOf<String>()
        // The sender answers page requests with account data serialised to JSON, and device data
        // built from the same account info.
        val presenter = AnnualKYCFormPresenter(AccountFormDataSender(eventManager, info, JsonStringSerializer(rig.mapper), AppDeviceDataFactory(info, deviceInfoFactory)))
        eventManager.addListener(AnnualKycFormInteropListener(presenter, IncomingInteropEvent.Factory(), InteropDataParser(rig.mapper)))
        presenter.attach(object : AnnualKycFormView by recorder() {
            override fun loadUrl(url: String) = webView.loadUrl(url)
            override fun complete() { done += "complete" }
        }, formUrl)

        // After app/loaded, the last evaluated script must be the app/device push, which shows
        // that the sender replies to the page's load event.
        webView.pageSends("app/loaded")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("IG.NativeInterop.toWeb('app/device'"))
        // The answers are posted to the form under the logged-in session, and the backend's reply
        // is turned into the event text the page would send.
        webView.pageSends(rig.eventOf(rig.submitForm(formUrl, mapOf("occupation" to "Engineer", "income" to "50000"), session)))

        assertEquals(listOf("complete"), done)
        // Once the form is sent, the backend no longer lists the annual KYC form for this client.
        assertEquals(emptyList<LoginForm>(), client.loginForms)
    }

    @Test
    fun `an added account is opened with the session the form hands back`() {
        val client = rig.liveClient()
        val session = rig.login(client)
        val info = rig.accountInfo(session)
        val logins = mutableListOf<String>()
        // Only showDialog is overridden, and its title is stored, because the test later looks
        // that title up as a session key.
        val navigator = object : OnboardingNavigator by recorder() {
            override fun showDialog(context: FragmentActivity, title: String, message: String) { logins += title }
        }
        val presenter = AddAccountPresenter(
            DeviceFormDataSender(eventManager, info, JsonStringSerializer(rig.mapper), AppDeviceDataFactory(info, deviceInfoFactory), true),
            rig.mapper, navigator, recorder { if (it == "getDeeplinkUrl") "home" else null }
        )
        eventManager.addListener(AddAccountInteropListener(presenter, IncomingInteropEvent.Factory(), InteropDataParser(rig.mapper)))
        val formUrl = "${rig.backend.url}/forms/addaccount?client=${client.id}"
        presenter.attach(object : AddAccountView by recorder() {
            override fun loadUrl(url: String) = webView.loadUrl(url)
        }, Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), formUrl)

        webView.pageSends("app/loaded")
        webView.pageSends(rig.eventOf(rig.submitForm(formUrl, mapOf("name" to "Shares", "productType" to "SHARES"), session)))

        // The client keeps its existing CFD account and gains the "Shares" account named in the
        // submitted form.
        assertEquals(listOf("CFD", "Shares"), client.accounts.map { it.name })
        // The dialog title resolves to a backend session for the same client, so the form handed
        // back a usable session for the new account.
        assertEquals(client, rig.state.session(logins.single())!!.client)
    }
}
