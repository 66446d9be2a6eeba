/*
 * Supplies the bindable and the controller that are used together for a document upload.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

public interface DocumentUploadFactory {

    DocumentUploadBindable getDocumentUploadBindable();

    DocumentUploadController getDocumentUploadController();

}
