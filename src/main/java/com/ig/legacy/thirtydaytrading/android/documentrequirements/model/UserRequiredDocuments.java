/*
 * Plain result object pairing a list of mutable DocumentRequirement entries with the
 * idContainsAddress flag, both set once in the constructor and read through getters. It mirrors
 * DocumentationRequirements but uses the mutable requirement type.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import java.util.List;

public class UserRequiredDocuments {
    private List<DocumentRequirement> documentRequirements;
    private boolean idContainsAddress;

    public UserRequiredDocuments(List<DocumentRequirement> documentRequirements,
                                 boolean idContainsAddress) {
        this.documentRequirements = documentRequirements;
        this.idContainsAddress = idContainsAddress;
    }

    public List<DocumentRequirement> getDocumentRequirements() {
        return documentRequirements;
    }

    public boolean isIdContainsAddress() {
        return idContainsAddress;
    }
}
