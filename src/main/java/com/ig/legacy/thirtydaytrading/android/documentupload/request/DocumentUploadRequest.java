package com.ig.legacy.thirtydaytrading.android.documentupload.request;

import java.io.File;

/**
 * The document being uploaded: its file, its mime type and the document type it proves.
 */
public class DocumentUploadRequest {

    private File file;
    private String mimeType;
    private String documentType;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
}
