/*
 * Root JSON object combining file constraints with documentation requirements. Jackson builds it
 * through the annotated constructor, and callers reach the nested FileConstraints and
 * DocumentationRequirements through the two getters.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserDocumentRequirements {
    private final FileConstraints fileConstraints;
    private final DocumentationRequirements documentationRequirements;

    /**
     * Either nested object is null if its property is missing from the JSON.
     */
    public UserDocumentRequirements(@JsonProperty("fileConstraints") FileConstraints fileConstraints,
                             @JsonProperty("documentationRequirements") DocumentationRequirements documentationRequirements) {
        this.fileConstraints = fileConstraints;
        this.documentationRequirements = documentationRequirements;
    }

    public DocumentationRequirements getDocumentationRequirements() {
        return documentationRequirements;
    }

    public FileConstraints getFileConstraints() {
        return fileConstraints;
    }


}
