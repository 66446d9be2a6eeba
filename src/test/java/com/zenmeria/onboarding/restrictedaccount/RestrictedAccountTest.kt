/*
 * Tests what the restricted-account screen shows right after login in two cases: trial trading
 * with days left, and a pending registration with a mandatory annual KYC form. attachedFor wires
 * RestrictedAccountPresenter from the session's account info, pending requirements, professional
 * status and preferences. It attaches one recording view, which appends a line for each call to
 * shown and keeps the latest tag for onTagClicked.
 */
package com.zenmeria.onboarding.restrictedaccount

import android.content.Context
import com.ig.android.core.base.data.PreloginFormData
import com.ig.android.core.base.tracking.RegistrationSource
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormsParser
import com.zenmeria.onboarding.pendingRequirements
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDialogTextResourcesVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementNavigationVisitor
import com.zenmeria.onboarding.professionalPreferences
import com.zenmeria.onboarding.professionalStatus
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusManager
import com.zenmeria.onboarding.recorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.LoginForm

@RunWith(RobolectricTestRunner::class)
class RestrictedAccountTest {
    private val rig = OnboardingRig()
    /**
     * Each test gets its own list, since JUnit creates a new test instance for each method.
     */
    private val shown = mutableListOf<String>()
    /**
     * Holds the tag from the last confirm dialog or setSectionTag call, which the test passes back
     * to onTagClicked.
     */
    private var tag = ""
    private val view = object : RestrictedAccountView {
        override fun showPreloginForm(preloginFormData: PreloginFormData) { shown += "form ${preloginFormData.formTitle}" }
        override fun showBannerText(text: String) { shown += "banner $text" }
        override fun showConfirmDialog(title: String, message: String, positiveButtonText: String, negativeButtonText: String, tag: String) {
            shown += "dialog $title"
            // The qualified name is needed because the parameter tag shadows the field.
            this@RestrictedAccountTest.tag = tag
        }
        override fun openCustomerAgreements() { shown += "agreements" }
        override fun openRegistrationFlow(source: RegistrationSource) { shown += "registration $source" }
        override fun showUrnRequirementScreen() { shown += "urn" }
        override fun setSectionTag(tag: String) { this@RestrictedAccountTest.tag = tag }
        // Navigation lambdas are recorded but not run, so no activity is needed.
        override fun navigateTo(navigation: (Context) -> Unit) { shown += "navigate" }
    }

    @After
    fun stop() = rig.close()

    private fun attachedFor(session: stubs.backend.Session): RestrictedAccountPresenter {
        val info = rig.accountInfo(session)
        val requirements = rig.pendingRequirements(session, info)
        val preferences = rig.professionalPreferences(info)
        val navigator = recorder<OnboardingNavigator>()
        return RestrictedAccountPresenter(
            rig.strings,
            RestrictedAccountInteractor(info, requirements, PreloginFormsParser()),
            PendingRequirementDescriptorVisitor(rig.strings, info),
            PendingRequirementDialogTextResourcesVisitor(rig.strings, info),
            PendingRequirementNavigationVisitor(navigator),
            ProfessionalStatusManager(info, rig.professionalStatus(session, info), preferences, requirements),
            preferences
        ).apply { attach(view, RestrictedAccountScreenData(isFirstScreenAfterLogin = true, isFromCreateAccountForm = false)) }
    }

    @Test
    fun `a client in trial trading sees the days left and is led to submit the URN`() {
        val client = rig.liveClient().apply { trialTradingDaysLeft = 5 }
        val presenter = attachedFor(rig.login(client))

        // Both the banner and the confirm dialog come from the 5 days left; the dialog's tag is
        // what the click below sends back.
        assertEquals(listOf("banner Trial trading: 5 days left. Submit your URN", "dialog 5 days of trial trading left"), shown)
        presenter.onTagClicked(tag)
        // Clicking that tag is expected to open the URN screen.
        assertEquals("urn", shown.last())
    }

    @Test
    fun `the annual KYC form comes before pending registration and opens once a login`() {
        val client = rig.liveClient().apply {
            pendingRegistration = true
            loginForms += LoginForm("ANNUAL_KYC", "Annual review", "kyc", dismissible = false)
        }
        val presenter = attachedFor(rig.login(client))
        // Only the form is shown; the pending registration adds nothing while the KYC form is due.
        assertEquals(listOf("form Annual review"), shown)

        // Disposing and attaching again with the same screen data acts as a second visit within
        // one login; the unchanged list shows that the form is not offered again.
        presenter.dispose()
        presenter.attach(view, RestrictedAccountScreenData(isFirstScreenAfterLogin = true, isFromCreateAccountForm = false))
        assertEquals(listOf("form Annual review"), shown)
    }
}
