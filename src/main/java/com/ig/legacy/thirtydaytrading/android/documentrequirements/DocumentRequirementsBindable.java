/*
 * Lets listeners subscribe to, and unsubscribe from, the two updatable parts of a document
 * requirements response: the per-user required documents and the file constraints. A bind is
 * undone by passing the same Updatable to the matching unbind method.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.FileConstraints;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;
import com.ig.legacy.updatable.Updatable;

public interface DocumentRequirementsBindable extends Bindable {

    void bindModifiableDocumentRequirements(@NonNull Updatable<UserRequiredDocuments> updatable);

    void unbindFileConstraints(@NonNull Updatable<FileConstraints> updatable);

    void bindFileConstraints(@NonNull Updatable<FileConstraints> updatable);

    void unbindModifiableDocumentRequirements(@NonNull Updatable<UserRequiredDocuments> updatable);
}
