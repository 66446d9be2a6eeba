/*
 * Holds a parsed document requirements response. setContent flattens it into a requirement list,
 * an address flag and the file constraints, treating any missing level as an empty list, false or
 * null. getModifiableDocumentRequirements then builds new DocumentRequirement objects on every
 * call rather than exposing the stored entries, and wraps them with the flag.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.AbstractContainer;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentRequirement;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentationRequirement;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentationRequirements;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.FileConstraints;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserDocumentRequirements;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;
import com.ig.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleDocumentRequirementsResponseContainer extends AbstractContainer<UserDocumentRequirements> implements DocumentRequirementsResponseContainer {

    /**
     * Null until setContent runs. getDocumentRequirements passes this field to
     * Collections.unmodifiableList, which throws on null, so setContent must come first.
     */
    private List<DocumentationRequirement> documentationRequirements;
    private boolean idContainsAddress;
    private FileConstraints fileConstraints;

    @NonNull
    private List<DocumentationRequirement> getDocumentRequirements() {
      // A read-only view, so the copying loop cannot change the stored list.
      return Collections.unmodifiableList(this.documentationRequirements);
    }

    @Override
    public FileConstraints getFileConstraints() {
        return fileConstraints;
    }

    @Override
    @NonNull
    public UserRequiredDocuments getModifiableDocumentRequirements() {
        List<DocumentationRequirement> documentationRequirements = getDocumentRequirements();
        List<DocumentRequirement> documentRequirementExternalLibs = new ArrayList<>();
        // Each entry copies four fields (title, documents list, type and required count) into a
        // new object, and the input order is kept. An empty stored list gives an empty result that
        // still carries the flag.
        for (DocumentationRequirement dr : documentationRequirements) {
            DocumentRequirement documentRequirement = new DocumentRequirement();
            documentRequirement.setTitle(dr.getTitle());
            documentRequirement.setDocumentsList(dr.getDocumentsList());
            documentRequirement.setDocumentType(dr.getDocumentType());
            documentRequirement.setNumberOfRequiredDocuments(dr.getNumberOfRequiredDocuments());
            documentRequirementExternalLibs.add(documentRequirement);
        }
        return new UserRequiredDocuments(documentRequirementExternalLibs, idContainsAddress);
    }

    @Override
    public void setContent(UserDocumentRequirements documentRequirements) {
        // The base container is updated first, so it holds the raw response, null included, before
        // the derived fields change.
        super.setContent(documentRequirements);

        // Null-safe descent. For example, a response whose documentation requirements are null
        // gives an empty list and a false address flag, while the file constraints are still read
        // from the top level.
        DocumentationRequirements response = documentRequirements == null ? null : documentRequirements.getDocumentationRequirements();
        List<DocumentationRequirement> documentRequirementList = response == null ? null : response.getDocumentationRequirementList();

        // A new list on each call replaces the previous content, so repeated setContent calls
        // never pile up entries.
        this.documentationRequirements = new ArrayList<>();

        // The entries are copied into a list owned by this object rather than keeping the
        // response's own list, and a null list is treated as empty.
        for (DocumentationRequirement documentationRequirement : ArrayUtils.emptyIfNull(documentRequirementList)) {
            this.documentationRequirements.add(documentationRequirement);
        }

        // False whenever the documentation-requirements level is missing.
        this.idContainsAddress =  response != null && response.isIdContainsAddress();
        // Null only when the whole response is null or the response has no constraints, which is
        // why the getter carries no non-null annotation.
        this.fileConstraints = documentRequirements == null ? null : documentRequirements.getFileConstraints();
    }
}
