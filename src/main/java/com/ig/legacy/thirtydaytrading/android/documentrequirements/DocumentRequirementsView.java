/*
 * Single callback through which the presenter pushes a document type to display.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentType;

public interface DocumentRequirementsView {
    void displayDocumentType(DocumentType documentType);
}
