/*
 * Outcomes of checking a document upload. PASS is the only valid outcome, and each other constant
 * names the check that failed.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import com.ig.legacy.validator.ValidationResult;

public enum DocumentUploadValidationResult implements ValidationResult {
    IMAGE_FILE_SIZE_TOO_LARGE,
    NO_IMAGE_SELECTED,
    NO_INTERNET_CONNECTION,
    NO_DOCUMENT_TYPE_SPECIFIED,
    NO_MIME_TYPE_SPECIFIED,
    PASS;

    @Override
    public boolean isValid() {
        return this == PASS;
    }
}
