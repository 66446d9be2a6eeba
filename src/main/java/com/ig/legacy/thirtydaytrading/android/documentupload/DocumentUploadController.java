package com.ig.legacy.thirtydaytrading.android.documentupload;

import java.io.File;

/**
 * Controller handling the information required to perform validation of a document to be uploaded.
 */
public interface DocumentUploadController {

    /**
     * Setters feed the request and validator; implementations may validate as values arrive.
     */
    void setDocumentType(String documentType);

    void setFile(File file);

    void setMaximumFileSize(long maximumFileSize);

    void setMimeType(String mimeType);

    void release();
}
