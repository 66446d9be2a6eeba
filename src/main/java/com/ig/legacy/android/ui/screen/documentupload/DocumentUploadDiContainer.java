package com.ig.legacy.android.ui.screen.documentupload;

import com.ig.legacy.thirtydaytrading.android.di.DocumentUploadComponent;

/**
 * Implemented by the screen that hosts the document upload.
 */
public interface DocumentUploadDiContainer {

    DocumentUploadComponent getDocumentUploadComponent();
}
