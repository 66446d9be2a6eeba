/*
 * Walks an eligible live client through the professional-status upgrade. The bar presenter labels
 * and shows the bar, then opens the form URL. The form presenter finishes the flow when the
 * interop listener handles a submission event. dialogOnLogin then builds a fresh login, account
 * info, preferences and ProfessionalStatusManager and asks which confirmation dialog is due. The
 * last check expects NO_DISPLAY after an approval was already reported, so the approval dialog
 * must come only once across logins.
 */
package com.zenmeria.onboarding.professionalstatus

import com.zenmeria.onboarding.localeProvider
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.pendingRequirements
import com.zenmeria.onboarding.professionalPreferences
import com.zenmeria.onboarding.professionalStatus
import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogDeterminer
import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogResourcesProvider
import com.zenmeria.onboarding.professionalstatus.model.StatusConfirmationDialogType
import com.zenmeria.onboarding.professionalstatus.model.UpgradeToProfessionalBarLabelProvider
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeFormPresenter
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeFormView
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeTextResProvider
import com.zenmeria.onboarding.professionalstatus.presentation.UpgradeBarView
import com.zenmeria.onboarding.professionalstatus.presentation.UpgradeToProfessionalBarPresenter
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import com.zenmeria.onboarding.web.DeviceFormDataSender
import com.zenmeria.onboarding.web.InteropEventManager
import com.zenmeria.onboarding.createaccount.JsonStringSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfessionalStatusTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `an eligible client applies from the upgrade bar and is told once when approved`() {
        val client = rig.liveClient()
        // Marked eligible before login; the label and show calls expected below depend on it.
        rig.state.onboarding.professionalEligible += client.id
        val session = rig.login(client)
        val info = rig.accountInfo(session)
        val bar = mutableListOf<String>()
        val labels = UpgradeToProfessionalBarLabelProvider(rig.strings, ProfessionalStatusUpgradeTextResProvider(rig.localeProvider()))
        UpgradeToProfessionalBarPresenter(rig.professionalStatus(session, info), rig.connection, labels).apply {
            attach(object : UpgradeBarView by recorder() {
                override fun setLabel(label: String) { bar += label }
                override fun show() { bar += "shown" }
                override fun openForm(url: String) { bar += url }
            })
            // Called after attach, so the expected list holds the label and show from attaching,
            // then the form URL.
            openUpgradeForm()
        }
        val formUrl = "${rig.backend.url}/forms/professional?client=${client.id}"
        assertEquals(listOf("Apply for professional status", "shown", formUrl), bar)

        val form = mutableListOf<String>()
        val formPresenter = ProfessionalStatusUpgradeFormPresenter(DeviceFormDataSender(InteropEventManager(), info, JsonStringSerializer(rig.mapper), recorder(), true))
        formPresenter.attach(object : ProfessionalStatusUpgradeFormView by recorder() {
            override fun finishFlow() { form += "finished" }
        }, formUrl)
        // The listener is called directly, with no WebView, on the event built from the backend's
        // answer to the submitted form.
        ProfessionalStatusUpgradeInteropListener(formPresenter, IncomingInteropEvent.Factory(), InteropDataParser(rig.mapper))
            .handleEvent(rig.eventOf(rig.submitForm(formUrl, mapOf("experience" to "10 years"), session)))
        assertEquals(listOf("finished"), form)

        // No dialog is due before approval, even though an application has just been made.
        assertEquals(StatusConfirmationDialogType.NO_DISPLAY, dialogOnLogin())
        // The backend status changes between logins, so the next dialogOnLogin is expected to see
        // APPROVED.
        rig.state.onboarding.professionalStatus[client.id] = "APPROVED"
        val approved = dialogOnLogin()
        assertEquals(StatusConfirmationDialogType.APPROVED_DIALOG_TYPE, approved)
        assertEquals("Application approved", ProfessionalStatusUpgradeDialogResourcesProvider(rig.strings, recorder()).getStatusTitle(approved))
        assertEquals(StatusConfirmationDialogType.NO_DISPLAY, dialogOnLogin())
    }

    /**
     * Each call logs in again and builds a new ProfessionalStatusManager that is then discarded,
     * so whatever it does can reach ProfessionalStatusUpgradeDialogDeterminer only through the
     * shared preferences.
     */
    private fun dialogOnLogin(): StatusConfirmationDialogType {
        val session = rig.login(rig.client("live"))
        val info = rig.accountInfo(session)
        val preferences = rig.professionalPreferences(info)
        ProfessionalStatusManager(info, rig.professionalStatus(session, info), preferences, rig.pendingRequirements(session, info))
        return ProfessionalStatusUpgradeDialogDeterminer(preferences).determineDialogType()
    }
}
