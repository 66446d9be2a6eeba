/*
 * Top-level JSON object for the documentation part of the requirements: a list of
 * DocumentationRequirement entries plus a flag. Jackson binds both through the annotated
 * constructor, and they are only read through getters.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DocumentationRequirements {
    private final List<DocumentationRequirement> documentationRequirementList;
    /**
     * Read from the JSON property idContainsAddress, and false when that property is absent.
     */
    private final boolean idContainsAddress;

    public DocumentationRequirements(@JsonProperty("documentationRequirementList") List<DocumentationRequirement> documentationRequirementList,
                                    @JsonProperty("idContainsAddress") boolean idContainsAddress) {
        this.documentationRequirementList = documentationRequirementList;
        this.idContainsAddress = idContainsAddress;
    }

    public List<DocumentationRequirement> getDocumentationRequirementList() {
        return documentationRequirementList;
    }

    public boolean isIdContainsAddress() {
        return idContainsAddress;
    }
}
