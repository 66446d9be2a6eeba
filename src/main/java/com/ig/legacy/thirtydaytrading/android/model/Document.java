package com.ig.legacy.thirtydaytrading.android.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One kind of document a requirement accepts, for example a passport.
 */
public class Document {

    private final String documentName;

    @JsonCreator
    public Document(@JsonProperty("documentName") String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentName() {
        return documentName;
    }
}
