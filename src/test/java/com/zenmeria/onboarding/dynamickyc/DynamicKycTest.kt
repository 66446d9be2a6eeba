/*
 * Drives the dynamic KYC document flow against the stubbed backend. The requirements presenter
 * lists categories with their documents and hands navigation to a flow controller. The upload
 * presenter takes a picked photo through FileChooserController, enables upload, and posts the
 * image through the upload interactor. One test uploads a passport successfully, one makes the
 * Japanese identity check fail, and one stops the backend to exhaust the upload retries.
 */
package com.zenmeria.onboarding.dynamickyc

import android.graphics.Bitmap
import android.net.Uri
import com.ig.android.core.filechooser.FileChooserController
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.dynamickyc.interactor.BitmapHelper
import com.zenmeria.onboarding.dynamickyc.interactor.DocumentUploadApi
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycApi
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycResponseMapper
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycUploadInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.JapaneseIdentityApi
import com.zenmeria.onboarding.dynamickyc.interactor.JapaneseIdentityInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.MultipartHelper
import com.zenmeria.onboarding.dynamickyc.presentation.DocumentPage
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycDocumentUploadPresenter
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycDocumentUploadView
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycFlowController
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycRequirementsPresenter
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycRequirementsView
import com.zenmeria.onboarding.dynamickyc.presentation.Requirement
import com.zenmeria.onboarding.recorder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.PendingRequirement
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicKycTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    /**
     * Writes a 40 by 30 PNG into the app cache under the given name and returns its file URI as a
     * string, ready for the chooser.
     */
    private fun photo(name: String): String {
        val file = File(rig.app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    @Test
    fun `the client picks a document from the requirements and uploads its photo`() {
        val client = rig.liveClient()
        // The pending dynamic upload requirement is seeded under "LIVE1" before login.
        rig.state.onboarding.requirements["LIVE1"] = mutableListOf(PendingRequirement("DYNAMIC_DOCUMENT_UPLOAD", "ACTIVATION"))
        val session = rig.login(client)
        val services = rig.services(session)
        val interactor = DynamicKycInteractor(rig.connection, services.createService(DynamicKycApi::class.java), DynamicKycResponseMapper())
        val flow = mutableListOf<String>()
        // Navigation requests are recorded as short strings so the test can assert which screen
        // the flow would open.
        val flowController = object : DynamicKycFlowController {
            override fun closeFlow() { flow += "close" }
            override fun navigateToDocumentUpload(categoryKey: String, documentKey: String) { flow += "upload $categoryKey $documentKey" }
            override fun navigateToDocument(categoryKey: String, documentKey: String) { flow += "document $categoryKey $documentKey" }
        }

        var rows = emptyList<Requirement>()
        val requirements = DynamicKycRequirementsPresenter(
            rig.accountInfo(session), interactor, JapaneseIdentityInteractor(services.createService(JapaneseIdentityApi::class.java)), rig.connection, flowController
        )
        requirements.attach(object : DynamicKycRequirementsView by recorder() {
            override fun showRequirements(list: List<Requirement>) { rows = list }
        })
        // Rows mix categories and documents in display order, compared by category title or
        // document htmlTitle.
        assertEquals(listOf("Proof of identity", "Passport", "Driving licence", "Proof of address", "Utility bill", "Bank statement"),
            rows.map { (it as? Requirement.Category)?.title ?: (it as Requirement.Document).htmlTitle })
        // Row 1 is the passport, and clicking it asks the flow controller for navigateToDocument
        // rather than the upload screen.
        requirements.onDocumentClicked((rows[1] as Requirement.Document).requiredDocument)
        assertEquals("document ID PASSPORT", flow.single())

        val chooser = FileChooserController()
        // The upload finishes off the test thread, so success is awaited through a latch for up to
        // ten seconds.
        val uploaded = CountDownLatch(1)
        var pages = emptyList<DocumentPage>()
        var uploadEnabled = false
        val clicks = PublishSubject.create<Unit>()
        val upload = DynamicKycDocumentUploadPresenter(
            interactor, chooser,
            DynamicKycUploadInteractor(services.createService(DocumentUploadApi::class.java), BitmapHelper(rig.app), MultipartHelper()),
            recorder(), rig.strings, flowController
        )
        upload.attachView(object : DynamicKycDocumentUploadView by recorder() {
            override fun showPages(shown: List<DocumentPage>) { pages = shown }
            override fun setUploadEnabled(value: Boolean) { uploadEnabled = value }
            override fun uploadClicks(): Observable<Unit> = clicks
            override fun showUploadSuccess() = uploaded.countDown()
        }, "ID", "PASSPORT", null)
        // A page must be selected before the chooser delivers a photo for it, and the delivered
        // photo then shows the retake option.
        upload.onPageSelected(pages.single())
        chooser.deliver(Uri.parse(photo("passport")))
        assertTrue(pages.single().retakeVisible)
        // Upload is enabled after the address answer is given.
        upload.onContainsAddressChanged(true)
        assertTrue(uploadEnabled)

        clicks.onNext(Unit)
        assertTrue(uploaded.await(10, TimeUnit.SECONDS))
        // The backend stored one ID passport document, now under review.
        assertEquals(listOf("ID PASSPORT UNDER_REVIEW"), rig.state.onboarding.documents[client.id]!!.map { "${it.category} ${it.name} ${it.status}" })
    }

    @Test
    fun `a Japanese client online whose identity check link fails sees a generic error`() {
        val session = rig.login(rig.liveClient())
        val services = rig.services(session)
        val info = rig.accountInfo(session)
        // The logged-in info is copied with Japanese eKYC switched on, and the provider below
        // always returns this copy.
        val japanese = (info.observeAccountInfo().blockingFirst() as OnboardingAccountInfo.LoggedIn).copy(japaneseEkycEnabled = true)
        val shown = mutableListOf<String>()
        var rows = emptyList<Requirement>()
        val requirements = DynamicKycRequirementsPresenter(
            object : OnboardingAccountInfoProvider by info {
                override fun observeAccountInfo(): Observable<OnboardingAccountInfo> = Observable.just(japanese)
            },
            DynamicKycInteractor(rig.connection, services.createService(DynamicKycApi::class.java), DynamicKycResponseMapper()),
            JapaneseIdentityInteractor(services.createService(JapaneseIdentityApi::class.java)), rig.connection, recorder()
        )
        requirements.attach(object : DynamicKycRequirementsView by recorder() {
            override fun showRequirements(list: List<Requirement>) { rows = list }
            override fun showGenericError() { shown += "generic error" }
            override fun showNoNetworkError() { shown += "no network" }
        })
        // The backend's identity link request fails, and the view shows the generic error, not the
        // network error.
        requirements.onDocumentClicked((rows[2] as Requirement.Document).requiredDocument)
        assertEquals(listOf("generic error"), shown)
    }

    @Test
    fun `an upload that keeps failing is offered again twice, then the documents can be emailed`() {
        val client = rig.liveClient()
        val services = rig.services(rig.login(client))
        val interactor = DynamicKycInteractor(rig.connection, services.createService(DynamicKycApi::class.java), DynamicKycResponseMapper())
        val chooser = FileChooserController()
        val shown = mutableListOf<String>()
        val clicks = PublishSubject.create<Unit>()
        val upload = DynamicKycDocumentUploadPresenter(
            interactor, chooser,
            DynamicKycUploadInteractor(services.createService(DocumentUploadApi::class.java), BitmapHelper(rig.app), MultipartHelper()),
            recorder { if (it == "getSupportEmailAddress") "help@trading.example" else null }, rig.strings, recorder()
        )
        var pages = emptyList<DocumentPage>()
        upload.attachView(object : DynamicKycDocumentUploadView by recorder() {
            override fun showPages(shown: List<DocumentPage>) { pages = shown }
            override fun uploadClicks(): Observable<Unit> = clicks
            override fun showRetry() { shown += "retry" }
            override fun showError(message: String) { shown += message }
        }, "ADDRESS", "UTILITY_BILL", null)
        upload.onPageSelected(pages.single())
        chooser.deliver(Uri.parse(photo("bill")))
        // The backend stops after the photo is chosen, so every upload attempt fails.
        rig.backend.stop()

        // Three clicks give three failed attempts.
        repeat(3) { clicks.onNext(Unit) }

        // The first two failures offer a retry, and the third shows the email fallback with the
        // support address.
        assertEquals(listOf("retry", "retry", "Your documents could not be uploaded. You can email them to us at help@trading.example."), shown)
    }
}
