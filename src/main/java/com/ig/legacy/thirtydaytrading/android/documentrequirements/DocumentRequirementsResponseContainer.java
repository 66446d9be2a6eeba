/*
 * Container for a user document requirements response that exposes two derived parts. The file
 * constraints carry no non-null guarantee. The required-documents value is always non-null.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.Container;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.FileConstraints;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserDocumentRequirements;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;

public interface DocumentRequirementsResponseContainer extends Container<UserDocumentRequirements> {

    FileConstraints getFileConstraints();

    @NonNull
    UserRequiredDocuments getModifiableDocumentRequirements();
}
