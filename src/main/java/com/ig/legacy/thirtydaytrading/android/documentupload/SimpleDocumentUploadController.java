/*
 * Collects the document type, mime type, file and size limit for one upload and triggers
 * validation. The type, mime type and file go onto the request held by the
 * BasicValidationController, while the file and size limit also go straight to
 * DocumentUploadValidator. Among the setters only setFile submits, so set the type, mime type and
 * maximum size first if the validator is to see them.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BasicValidationController;
import com.ig.legacy.thirtydaytrading.android.documentupload.request.DocumentUploadRequest;
import com.ig.utils.Validate;

import java.io.File;

public class SimpleDocumentUploadController implements DocumentUploadController {

    private final BasicValidationController<DocumentUploadRequest, DocumentUploadValidationResult>
            validationController;

    private DocumentUploadValidator validator;

    public SimpleDocumentUploadController(@NonNull BasicValidationController<DocumentUploadRequest,
                                                  DocumentUploadValidationResult> validationController,
                                          @NonNull DocumentUploadValidator validator) {
        Validate.notNull(validationController);
        Validate.notNull(validator);

        this.validationController = validationController;
        this.validator = validator;
    }

    private DocumentUploadRequest getRequest() {
        return this.validationController.getRequest();
    }

    /**
     * Validates the current request
     */
    public void validate() {
        this.validationController.submit();
    }

    @Override
    public void release() {
        validationController.unbind();
    }

    @Override
    public void setDocumentType(String documentType) {
        getRequest().setDocumentType(documentType);
    }

    @Override
    public void setFile(File file) {
        // Pass the proposed document file to the validator.
        validator.setDocumentFile(file);
        getRequest().setFile(file);
        // Submitting only after both the validator and the request hold the new file means
        // validation checks that file and not the previous one.
        validate();
    }

    @Override
    public void setMaximumFileSize(long maximumFileSize) {
        // Pass the maximum file size through to the validator.
        validator.setMaxFileSize(maximumFileSize);
    }

    @Override
    public void setMimeType(String mimeType) {
        getRequest().setMimeType(mimeType);
    }
}
