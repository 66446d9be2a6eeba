/*
 * Checks that a logged-in live client's privacy policy PDF is downloaded through
 * PrivacyPolicyInteractor and handed to the view a single time. The view records each file opened
 * and each progress change, and observeLoggedIn starts the load.
 */
package com.zenmeria.onboarding.privacypolicy

import com.zenmeria.onboarding.OnboardingRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `the privacy policy of the client's company and locale is fetched once and opened`() {
        val session = rig.login(rig.liveClient())
        val opened = mutableListOf<File>()
        val progress = mutableListOf<Boolean>()
        val presenter = PrivacyPolicyPresenter(
            rig.accountInfo(session),
            PrivacyPolicyInteractor(rig.services(session).createService(PrivacyPolicyApi::class.java), rig.connection, PrivacyPolicyFileProvider(rig.app), FileDownloader())
        )
        presenter.attachView(object : PrivacyPolicyView {
            override fun showProgress(visible: Boolean) { progress += visible }
            override fun showNoInternetError() = Unit
            override fun showPdfError() = Unit
            override fun showPdf(file: File) { opened += file }
        })
        presenter.observeLoggedIn()

        val file = opened.single()
        // The name carries the live client's company and locale, and the content must begin with
        // the PDF header.
        assertEquals("privacy_policy_iggb_en_GB.pdf", file.name)
        assertTrue(file.readText().startsWith("%PDF-"))
        // Progress is expected to turn on once and off once.
        assertEquals(listOf(true, false), progress)
    }
}
