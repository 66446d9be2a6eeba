/*
 * Uploads local document images for one required document and publishes the outcome through a
 * SingleRequest. uploadDocuments compresses each URI into a temp JPEG on the io scheduler. It
 * sends each file as its own multipart request and deletes the file when that request ends.
 * observeUploads returns the event stream of these requests.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycScope

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

/**
 * Handles uploading documents.
 */
@DynamicKycScope
class DynamicKycUploadInteractor @Inject constructor(
    private val documentUploadApi: DocumentUploadApi,
    private val bitmapHelper: BitmapHelper,
    private val multipartHelper: MultipartHelper
) {

    private val uploadRequest = SingleRequest<Unit>()

    fun observeUploads(): Observable<Event<Unit>> = uploadRequest.observe()

    /**
     * Uploads a list of documents, one request per document.
     * @param uris
     * Local URIs of the documents to be uploaded
     */
    fun uploadDocuments(
        categoryKey: String,
        documentKey: String,
        addressDocumentRequirement: Boolean,
        uris: List<String>
    ) {
        // flatMapCompletable starts each upload as soon as its file is produced, without waiting
        // for earlier uploads. toSingleDefault emits Unit only after all of them complete. An
        // empty list emits Unit at once, and any single failure fails the whole request.
        uploadRequest.request(
                Observable.fromIterable(uris)
                    .subscribeOn(Schedulers.io())
                    .map {
                        compressImage(it)
                    }
                    .flatMapCompletable { strippedDocument ->
                        documentUploadApi.uploadDocument(
                                categoryKey,
                                documentKey,
                                addressDocumentRequirement,
                                multipartHelper.createPart(strippedDocument, PART_FILE))
                                .doFinally(FileDeletingAction(strippedDocument))

                    }.toSingleDefault(Unit)

        )
    }

    /**
     * Limits the longest side to about 600 pixels at JPEG quality 90.
     */
    private fun compressImage(path: String) =
            bitmapHelper.compressToTempFile(path, 600.0, 90)

    /**
     * Runs through doFinally, so the temp file is removed after success, error or disposal.
     */
    private class FileDeletingAction(private val file: File) : Action {
        override fun run() {
            file.delete()
        }
    }

    companion object {
        private const val PART_FILE = "file"
    }
}
