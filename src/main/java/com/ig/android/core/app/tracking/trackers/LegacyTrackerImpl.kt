/*
 * Reports document upload results from legacy code to Adobe, Swrve and Newt. Success and failure
 * follow the same path: a fixed Adobe action, a Swrve action built from the file details, and the
 * matching Newt event. Only the event names differ between the two.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.app.tracking.swrve.RandomUidProvider
import com.ig.legacy.android.tracking.LegacyTracker
import com.ig.legacy.utils.core.FileUtils
import java.io.File
import javax.inject.Inject

class LegacyTrackerImpl @Inject constructor(
    private val analytics: Analytics,
    private val randomUidProvider: RandomUidProvider
) : LegacyTracker {

    /**
     * All three events are sent one after another on the caller's thread, and none of them depends
     * on another's result.
     */
    override fun uploadFileSucceeded(fileName: String, fileExtension: String, document: File, documentType: String) {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android Acme - user.documents.upload.success"))
        analytics.trackSwrveEvent(documentUploadSuccessEvent(fileName, fileExtension, document, documentType))
        analytics.trackNewtEvent(
            NewtEvents.documentUploadSuccess(fileName, fileExtension, document, documentType)
        )
    }

    /**
     * Reports an upload failure to all three analytics backends.
     */
    override fun uploadFileFailed(fileName: String, fileExtension: String, document: File, documentType: String) {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android Acme - user.documents.upload.failure"))
        analytics.trackSwrveEvent(documentUploadFailureEvent(fileName, fileExtension, document, documentType))
        analytics.trackNewtEvent(NewtEvents.documentUploadError(fileName, fileExtension, document, documentType))
    }

    /**
     * Success and failure builders pass only their own event name to the shared builder, so both
     * events carry the same attribute set.
     */
    private fun documentUploadSuccessEvent(
        fileName: String,
        fileExtension: String,
        file: File,
        documentType: String
    ): SwrveEvent.ActionEvent {
        return buildDocumentEvent("document.upload.success", fileName, fileExtension, file, documentType)
    }

    private fun documentUploadFailureEvent(
        fileName: String,
        fileExtension: String,
        file: File,
        documentType: String
    ): SwrveEvent.ActionEvent {
        return buildDocumentEvent("document.upload.failure", fileName, fileExtension, file, documentType)
    }

    /**
     * A fresh fileId is generated for each event, so the success and failure events for the same
     * file never share an id. fileExtension must include its leading character: ".pdf" gives
     * fileType "pdf", and an empty extension makes substring throw
     * StringIndexOutOfBoundsException. fileSize is sent as the decimal string of
     * FileUtils.getFileSize.
     */
    private fun buildDocumentEvent(
        name: String,
        fileName: String,
        fileExtension: String,
        file: File,
        documentType: String
    ) = SwrveEvent.ActionEvent(
        name,
        mapOf(
            "fileId" to randomUidProvider.generate(),
            "fileName" to fileName,
            "fileType" to fileExtension.substring(1), // chop off dot at the start
            "fileSize" to FileUtils.getFileSize(file).toString(),
            "documentType" to documentType
        )
    )
}
