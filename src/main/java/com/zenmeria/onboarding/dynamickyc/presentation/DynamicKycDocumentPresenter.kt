/*
 * Finds one document in the interactor's stream of requirements by its category and document key,
 * and pushes its title, status and any rejection reason to the view on each emission. attachView
 * must be called first, because it sets the keys that onUploadClicked hands to the flow
 * controller. detachView ends the subscription.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import com.ig.android.core.base.locale.RtlLocaleDeterminer
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor
import com.zenmeria.onboarding.dynamickyc.interactor.mapToDocument
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * One required document: where its upload stands, why it was rejected, and the way on to
 * uploading it.
 */
class DynamicKycDocumentPresenter @Inject constructor(
    private val interactor: DynamicKycInteractor,
    private val stringResolver: StringResolver,
    private val rtlLocaleDeterminer: RtlLocaleDeterminer,
    private val flowController: DynamicKycFlowController
) {
    private var view: DynamicKycDocumentView? = null
    private val disposables = CompositeDisposable()
    private lateinit var categoryKey: String
    private lateinit var documentKey: String

    fun attachView(view: DynamicKycDocumentView, categoryKey: String, documentKey: String) {
        this.view = view
        this.categoryKey = categoryKey
        this.documentKey = documentKey
        // The layout direction is set once per attach, before the first document arrives.
        view.setRtl(rtlLocaleDeterminer.isRtl())
        // Each emission re-renders the whole document, so status changes after an upload appear
        // without reattaching.
        interactor.observeRequirements()
            .mapToDocument(categoryKey, documentKey)
            .subscribeWith(RequestObserver.builder<RequiredDocument>().onData { showDocument(it) }.build())
            .addTo(disposables)
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun onUploadClicked() {
        flowController.navigateToDocumentUpload(categoryKey, documentKey)
    }

    private fun showDocument(document: RequiredDocument) {
        // An emission that arrives while no view is attached is ignored.
        val view = view ?: return
        view.setTitleRes(R.string.upload_your_documents_title)
        view.setDocumentName(document.title)
        view.showUploadStatus(document.uploadStatus)
        view.setDescriptionRes(document.uploadStatus.textId)
        // The reason is shown only for REJECTED with a non-empty reason. REJECTED with an empty
        // reason, or any other status, clears the error instead.
        if (document.uploadStatus == UploadStatus.REJECTED && document.rejectReason.isNotEmpty()) {
            view.setErrorMessage(stringResolver.getFormattedString(R.string.document_rejected_reason, document.rejectReason))
        } else {
            view.clearDocument()
        }
    }
}
