/*
 * Runs a document capture and upload screen for one category and document key pair. It watches the
 * KYC requirements, builds page models for the matching document, keeps one captured uri per page,
 * and sends uploads to the upload interactor. attachView must run first: it sets state and starts
 * the requirement, upload-event and click subscriptions, which detachView disposes. Each capture
 * or address choice emits on refreshSubject, which looks up the requirements again and rebinds the
 * view. Upload failures are counted in State, so after the third one an error message replaces the
 * retry prompt.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.os.Parcelable
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.filechooser.FileChooserController
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycUploadInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.mapToDocument
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.android.parcel.Parcelize

class DynamicKycDocumentUploadPresenter @Inject constructor(
    private val interactor: DynamicKycInteractor,
    private val fileChooser: FileChooserController,
    private val uploadInteractor: DynamicKycUploadInteractor,
    private val contactDetailsProvider: ContactDetailsProvider,
    private val stringResolver: StringResolver,
    private val flowController: DynamicKycFlowController,
) {

    /**
     * Parcelable so a saved copy can be passed back into attachView. capturedDocumentsMap maps a
     * page key (the part key, or the document key for a single-part document) to a uri string. Its
     * insertion order is the order the files are uploaded.
     */
    @Parcelize
    data class State(
        val categoryKey: String,
        val documentKey: String,
        var ongoingCaptureKey: String? = null,
        var documentContainsAddress: Boolean? = null,
        val capturedDocumentsMap: MutableMap<String, String> = LinkedHashMap(),
        var uploadFailureCounter: Int = 0,
    ) : Parcelable

    companion object

    /**
     * Each emission looks up the requirements again in observeDocument. Nothing is replayed, so
     * the startWith there supplies the first lookup.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private val disposables = CompositeDisposable()
    private var view: DynamicKycDocumentUploadView? = null
    /**
     * Set only in attachView. Reading it before the first attach throws.
     */
    lateinit var state: State
        private set

    init {
        fileChooser.setShouldDismiss(false)
    }

    fun attachView(view: DynamicKycDocumentUploadView, categoryKey: String, documentKey: String, state: State?) {
        this.view = view
        // A null uri becomes "", which storeCapturedUri treats as nothing captured.
        fileChooser.registerCallback { uri ->
            storeCapturedUri(uri?.toString() ?: "")
        }
        // A restored state takes priority, so the keys passed in are used only for a fresh State.
        this.state = state ?: State(categoryKey, documentKey)

        // view and state are already set here, so the immediate first requirement lookup can bind.
        observeDocument()
        observeUploadEvents()
        subscribeUploadClicks(view)
    }

    fun detachView() {
        // clear() keeps the container usable, so a later attachView can add new subscriptions.
        disposables.clear()
        view = null
    }

    fun onPageSelected(page: DocumentPage) {
        // The key is stored before the chooser opens so the callback knows which page the returned
        // uri belongs to.
        state.ongoingCaptureKey = page.key
        fileChooser.showChooser()
    }

    // An empty urlString means the file chooser returned no uri
    private fun storeCapturedUri(urlString: String) {
        if (urlString.isNotEmpty()) {
            // Requires onPageSelected to have set the key first.
            val key = state.ongoingCaptureKey!!
            // A retake overwrites the same key, so the map never holds more entries than there are
            // page keys.
            state.capturedDocumentsMap[key] = urlString
            notifyRefresh()
        }
        // we reset the ongoing capture key in all cases regardless of a success or a failure
        state.ongoingCaptureKey = null
    }

    fun onContainsAddressChanged(containsAddress: Boolean) {
        state.documentContainsAddress = containsAddress
        notifyRefresh()
    }

    fun showCapturedDocuments() {
        view?.showSummary(
            contactDetailsProvider.getSupportEmailAddress(),
            state.capturedDocumentsMap.values.toList()
        )
    }

    fun cancelFlow() {
        interactor.refresh()
        flowController.closeFlow()
    }

    fun submitUpload() {
        onUploadClick()
    }

    fun completeFlow() {
        flowController.closeFlow()
    }

    private fun subscribeUploadClicks(view: DynamicKycDocumentUploadView) {
        view.uploadClicks().subscribe {
            onUploadClick()
        }.addTo(disposables)
    }

    private fun bindDocument(view: DynamicKycDocumentUploadView, document: RequiredDocument) {
        view.setMultiPart(document.isMultipart)
        updateActionButtons(view, document)

        // A single-part document becomes one page keyed by documentKey with an empty title, which
        // hides its description.
        val pagesData = when {
            document.isMultipart ->
                document.requiredParts.map { part -> part.partKey to part.title }
            else ->
                listOf(document.documentKey to "")
        }

        val pages =
            pagesData.map { (key: String, title: String) ->
                val capturedUri = state.capturedDocumentsMap[key]
                DocumentPage(
                    key = key,
                    descriptionVisible = title.isNotEmpty(),
                    description = title,
                    addImageVisible = capturedUri == null,
                    retakeVisible = capturedUri != null,
                    capturedBackground = capturedUri != null,
                    imageUri = capturedUri,
                )
            }

        view.showPages(pages)

        // max(..., 1) means at least one capture is always needed. Example: 2 parts with 1
        // captured gives 1 != 2, so upload stays disabled and a delayed count update is scheduled.
        // Upload also needs the address answer to be set.
        val allDocumentsCaptured = state.capturedDocumentsMap.size == max(pages.size, 1)
        view.setUploadEnabled(allDocumentsCaptured && state.documentContainsAddress != null)
        // The count is read when the delay fires, not when it was scheduled.
        if (!allDocumentsCaptured && state.capturedDocumentsMap.isNotEmpty()) {
            // update the captured document count after a short delay
            Single.just(Unit)
                .delay(1500, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
                .subscribe { _ ->
                    view.setCapturedDocumentCount(state.capturedDocumentsMap.size)
                }.addTo(disposables)
        }
    }

    private fun updateActionButtons(view: DynamicKycDocumentUploadView, document: RequiredDocument) {
        // Only an optional-address document lets the user turn on capture and answer the address
        // question.
        if (document.isAddressOptional) {
            view.setCaptureEnabled(true)
        } else {
            // Otherwise the answer is fixed by the category. An "ADDRESS" document shows address
            // instructions instead of the document picker.
            val containsAddress = document.categoryKey == "ADDRESS"
            state.documentContainsAddress = containsAddress
            view.setCaptureEnabled(false)
            if (containsAddress) {
                view.showAddressInstructions()
                return
            }
        }
        view.showDocumentPicker()
    }

    private fun onUploadClick() {
        // documentContainsAddress!! needs the address answer to be set. Files are sent in capture
        // order.
        uploadInteractor.uploadDocuments(
            state.categoryKey,
            state.documentKey,
            state.documentContainsAddress!!,
            state.capturedDocumentsMap.values.toList(),
        )
    }

    private fun notifyRefresh() {
        refreshSubject.onNext(Unit)
    }

    private fun handleUploadFailure() {
        // The counter lives in State, so it survives restoration. The first and second failures
        // show retry. The third and later failures show the formatted support message.
        state.uploadFailureCounter += 1
        if (state.uploadFailureCounter < 3) {
            view?.showRetry()
        } else {
            val contactDetails = contactDetailsProvider.getSupportEmailAddress()
            val message = stringResolver.getFormattedString(R.string.document_upload_service_error_message, contactDetails)
            view?.showError(message)
        }
    }

    private fun observeDocument() {
        // startWith triggers the first lookup. switchMap drops the previous requirement stream on
        // each refresh. mapToDocument picks the entry for this state's keys.
        refreshSubject
            .startWith(Unit)
            .switchMap {
                interactor.observeRequirements()
            }.mapToDocument(state.categoryKey, state.documentKey)
            .subscribeWith(
                RequestObserver.builder<RequiredDocument>()
                    .onData { document ->
                        view?.let { bindDocument(it, document) }
                    }.build(),
            ).addTo(disposables)
    }

    private fun observeUploadEvents() {
        // Loading toggles progress, data shows success, and errors go to the failure counter.
        uploadInteractor.observeUploads()
            .subscribeWith(
                RequestObserver.builder<Unit>()
                    .onLoading { progress ->
                        view?.setProgressVisible(progress)
                    }.onData {
                        view?.showUploadSuccess()
                    }.onError {
                        handleUploadFailure()
                    }.build(),
            ).addTo(disposables)
    }
}
