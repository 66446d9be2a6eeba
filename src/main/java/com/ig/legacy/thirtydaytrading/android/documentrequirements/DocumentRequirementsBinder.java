/*
 * Implements the bindable interface by routing each bind and unbind to the base Binder's
 * addListener or removeListener. Each call is keyed by the field enum constant that matches the
 * value type. DocumentRequirementsResponseValueExtractor maps those same keys to values in the
 * container. The request and error helpers pass unchanged to the base class.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.Binder;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.FileConstraints;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;
import com.ig.legacy.updatable.Updatable;

public final class DocumentRequirementsBinder extends Binder implements DocumentRequirementsBindable {

    public DocumentRequirementsBinder(@NonNull BindableHelper requestHelper,
                                      @NonNull BindableHelper errorHelper) {
        super(requestHelper, errorHelper);
    }

    @Override
    public void bindModifiableDocumentRequirements(@NonNull Updatable<UserRequiredDocuments> modifiableDocumentRequirements) {
        // The key used here must be the same one used in the matching unbind, or removeListener
        // will look under a different field and leave the listener attached.
        addListener(modifiableDocumentRequirements, DocumentRequirementsResponseUpdatableField.MODIFIABLE_DOCUMENT_REQUIREMENTS);
    }

    @Override
    public void unbindFileConstraints(@NonNull Updatable<FileConstraints> fileConstraints) {
        removeListener(fileConstraints, DocumentRequirementsResponseUpdatableField.FILE_CONSTRAINTS);
    }

    @Override
    public void bindFileConstraints(@NonNull Updatable<FileConstraints> fileConstraints) {
        // This pairs with FILE_CONSTRAINTS, whose extracted value can be null when the response
        // carried no constraints.
        addListener(fileConstraints, DocumentRequirementsResponseUpdatableField.FILE_CONSTRAINTS);
    }

    @Override
    public void unbindModifiableDocumentRequirements(@NonNull Updatable<UserRequiredDocuments> modifiableDocumentRequirements) {
        removeListener(modifiableDocumentRequirements, DocumentRequirementsResponseUpdatableField.MODIFIABLE_DOCUMENT_REQUIREMENTS);
    }
}
