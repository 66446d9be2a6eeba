/*
 * Follows a new applicant from the register entry point to a logged-in new account.
 * CreateAccountPresenter asks the backend for an application form URL and opens it.
 * CreateAccountFormPresenter then loads that URL into a WebView wired to an InteropEventManager,
 * sends device data when the page reports it has loaded, and turns the form's final event into a
 * session token plus deeplink target. The applicant is logged out throughout, so device data comes
 * from the account-creation settings rather than an account.
 */
package com.zenmeria.onboarding.createaccount

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.tracking.RegistrationSource
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.createaccount.action.AccountOpeningUrlInteractor
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountApi
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountUrlsRepository
import com.zenmeria.onboarding.createaccount.model.ApplicationFormInteropListener_Factory
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountFormPresenter
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountFormView
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountPresenter
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountView
import com.zenmeria.onboarding.createaccount.presentation.Mode
import com.zenmeria.onboarding.pageSends
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.web.DeviceFormDataSender
import com.zenmeria.onboarding.web.InteropDataParser
import com.zenmeria.onboarding.web.InteropEventManager
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateAccountFlowTest {
    private val rig = OnboardingRig()
    /**
     * The company code "iggb" from these settings is expected to appear later in the device data
     * sent to the page.
     */
    private val settings = AccountCreationSettings("iggb", "en_GB", "GB", "")
    /**
     * The applicant has no account yet, so account info is always LoggedOut.
     */
    private val loggedOut = object : OnboardingAccountInfoProvider by recorder() {
        override fun observeAccountInfo(): Observable<OnboardingAccountInfo> = Observable.just(OnboardingAccountInfo.LoggedOut)
    }
    private val deviceInfoFactory = DeviceInfoFactory(rig.app.resources, recorder<BuildConfigWrapper> { if (it == "getVersionName") "1.0" else null })

    @After
    fun stop() = rig.close()

    @Test
    fun `a new client applies on the web form and is logged in to the new account`() {
        val tracked = mutableListOf<String>()
        val urls = mutableListOf<String>()
        // The service is created without a session because the applicant is not logged in.
        val api = rig.services().createService(CreateAccountApi::class.java)
        val presenter = CreateAccountPresenter(
            Mode.CREATE,
            AccountOpeningUrlInteractor(CreateAccountUrlsRepository(api, deviceInfoFactory, settings), rig.connection),
            recorder(tracked),
            recorder()
        )
        // Every view call answers null except openUrl, whose argument is recorded.
        presenter.attach(recorder<CreateAccountView> { null }.let { view ->
            object : CreateAccountView by view {
                override fun openUrl(url: String) { urls += url }
            }
        }, RegistrationSource.MENU, true)
        // Exactly one URL is opened, and it is the backend's application form carrying an
        // application parameter.
        assertTrue(urls.single().startsWith("${rig.backend.url}/forms/application?application="))
        assertEquals(listOf("registerLiveOpened"), tracked)

        val eventManager = InteropEventManager()
        val webView = WebView(rig.app)
        val logins = mutableListOf<String>()
        val formPresenter = CreateAccountFormPresenter(
            DeviceFormDataSender(eventManager, loggedOut, JsonStringSerializer(rig.mapper), ApplicationFormAppDeviceDataFactory(deviceInfoFactory, settings), false),
            recorder { if (it == "getDeeplinkUrl") "home" else null }
        )
        eventManager.attach(webView, WebChromeClient(), "CreateAccountForm")
        // The listener is built through its factory's newInstance from the form presenter and a
        // parser using the rig's mapper.
        eventManager.addListener(ApplicationFormInteropListener_Factory.newInstance(formPresenter, InteropDataParser(rig.mapper)))
        formPresenter.attach(object : CreateAccountFormView by recorder() {
            override fun loadUrl(url: String) = webView.loadUrl(url)
            override fun sendCstData(cst: String, deeplinkTarget: String) { logins += "$cst $deeplinkTarget" }
        }, urls.single())
        // Attaching loads the form URL straight into the WebView.
        assertEquals(urls.single(), shadowOf(webView).lastLoadedUrl)

        webView.pageSends("app/loaded")
        val device = shadowOf(webView).lastEvaluatedJavascript
        // The evaluated script is passed as the failure message, so a mismatch prints what was
        // actually sent.
        assertTrue(device, device.startsWith("IG.NativeInterop.toWeb('app/device', {") && device.contains("\"igCompany\":\"iggb\""))

        // The application is submitted without a session, as a new applicant would.
        val answer = rig.submitForm(urls.single(), mapOf("firstName" to "Ann", "lastName" to "Lee", "username" to "annlee", "password" to "secret123"))
        webView.pageSends(rig.eventOf(answer))

        // Each sendCstData call was recorded as "token target", so splitting on the space recovers
        // both values.
        val (cst, deeplink) = logins.single().split(" ")
        val session = rig.state.session(cst)!!
        assertEquals("annlee", session.client.username)
        // The new client is logged in while its registration is still pending.
        assertTrue(session.client.pendingRegistration)
        assertEquals("home", deeplink)
    }
}
