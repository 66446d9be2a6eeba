/*
 * Mutable holder for one requirement group: a document type, the documents listed under it, how
 * many are required, a title and a flag for showing a message. Each field is set through a plain
 * setter and read back unchanged, so values stay null, zero or false until set.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import com.ig.legacy.thirtydaytrading.android.model.Document;

import java.util.List;

public class DocumentRequirement {
    private DocumentType documentType;
    private List<Document> documentsList;
    private int numberOfRequiredDocuments;
    private String title;
    private boolean displayMessage;

    public DocumentType getDocumentType() {
        return documentType;
    }

    public List<Document> getDocumentsList() {
        return documentsList;
    }

    public int getNumberOfRequiredDocuments() {
        return numberOfRequiredDocuments;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplayMessage() {
        return displayMessage;
    }

    /**
     * The message flag has no counterpart field in DocumentationRequirement, which otherwise
     * carries the same four values as this class.
     */
    public void setDisplayMessage(boolean displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setDocumentsList(List<Document> documentsList) {
        this.documentsList = documentsList;
    }

    public void setNumberOfRequiredDocuments(int numberOfRequiredDocuments) {
        this.numberOfRequiredDocuments = numberOfRequiredDocuments;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
