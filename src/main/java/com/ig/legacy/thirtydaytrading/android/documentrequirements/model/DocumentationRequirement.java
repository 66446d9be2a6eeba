/*
 * Immutable requirement entry that Jackson builds from JSON. The constructor maps the properties
 * documentType, documentsList, numberOfRequiredDocuments and title onto final fields, and getters
 * expose them. It carries the same values as the mutable DocumentRequirement, without the
 * display-message flag.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.thirtydaytrading.android.model.Document;

import java.util.List;

public class DocumentationRequirement {
    private final DocumentType documentType;
    private final List<Document> documentsList;
    private final int numberOfRequiredDocuments;
    private final String title;

    /**
     * Jackson binds each parameter by its property name. A missing numberOfRequiredDocuments
     * becomes 0 and missing object properties become null. The list reference is kept exactly as
     * passed in.
     */
    public DocumentationRequirement(@JsonProperty("documentType") DocumentType documentType,
                                         @JsonProperty("documentsList") List<Document> documentsList,
                                         @JsonProperty("numberOfRequiredDocuments") int numberOfRequiredDocuments,
                                         @JsonProperty("title") String title) {
        this.documentType = documentType;
        this.documentsList = documentsList;
        this.numberOfRequiredDocuments = numberOfRequiredDocuments;
        this.title = title;
    }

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
}
