package com.ig.legacy.thirtydaytrading.android.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValidationRequestHolder;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.documentupload.request.DocumentUploadRequest;
import com.ig.legacy.validator.NewValidator;
import com.ig.utils.StringUtils;

import java.io.File;

/**
 * This class works out whether document to upload is valid.
 */
public class DocumentUploadValidator implements NewValidator<DocumentUploadValidationResult> {

    /**
     * Checks run in a fixed order and the first failure wins, so a missing network is reported
     * before any file problem.
     */
    private final ConnectionManager connectionManager;

    // The request holder gives access to the request whose mime type and document type are validated.

    private ValidationRequestHolder<DocumentUploadRequest, DocumentUploadValidationResult> validationRequestHolder;
    private File documentFile;
    private long maxFileSize;

    public DocumentUploadValidator(
            ValidationRequestHolder<DocumentUploadRequest, DocumentUploadValidationResult> validationRequestHolder,
            ConnectionManager connectionManager) {
        this.validationRequestHolder = validationRequestHolder;
        this.connectionManager = connectionManager;
    }

    /**
     * Get the file size of the document to be uploaded in bytes.
     *
     * @return The file size in bytes, or 0 if the file can't be read
     */
    private long getDocumentFileSize() {
        return documentFile.length();
    }

    /**
     * Determine whether the document being uploaded is empty.
     *
     * @return true if the document being uploaded is empty, false if not.
     */
    private boolean isDocumentEmpty() {
        return getDocumentFileSize()==0;
    }

    /**
     * Determine whether the file to be uploaded is too large, exceeding the maximum file size.
     *
     * @return true if the file is too large to be uploaded, false if not.
     */
    private boolean isDocumentTooLarge() {
        return getDocumentFileSize() > maxFileSize;
    }

    /**
     * Do the validation of the request.
     *
     * @return A DocumentUploadValidationResult indicating whether the request passed
     * validation or which aspect of the request failed validation.
     */
    @Override
    @NonNull
    public DocumentUploadValidationResult validate() {
        if (!connectionManager.isNetworkConnected()) {
            return DocumentUploadValidationResult.NO_INTERNET_CONNECTION;
        }
        // A null file is reported as PASS, so no size, mime or document type checks run until a
        // file is set.
        if (documentFile == null) {
            return DocumentUploadValidationResult.PASS;
        }
        // Size limit is checked before emptiness; a maxFileSize left at 0 rejects any non-empty
        // file, since 1 > 0.
        if (isDocumentTooLarge()) {
            return DocumentUploadValidationResult.IMAGE_FILE_SIZE_TOO_LARGE;
        }
        // File.length() returns 0 for an empty or unreadable file, so both are reported as no
        // image selected.
        if (isDocumentEmpty()) {
            return DocumentUploadValidationResult.NO_IMAGE_SELECTED;
        }
        // Mime type and document type are read from the request, not the validator, so they must
        // be set there before validate runs.
        if(StringUtils.isEmpty(validationRequestHolder.getRequest().getMimeType())) {
            return DocumentUploadValidationResult.NO_MIME_TYPE_SPECIFIED;
        }
        if(StringUtils.isEmpty(validationRequestHolder.getRequest().getDocumentType())) {
            return DocumentUploadValidationResult.NO_DOCUMENT_TYPE_SPECIFIED;
        }

        return DocumentUploadValidationResult.PASS;
    }

    /**
     * This allows us to pass in the file to be validated.
     */
    public void setDocumentFile(File documentFile) {
        this.documentFile = documentFile;
    }

    /**
     * Allow us to pass in the maximum file size for this document type.
     */
    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }
}
