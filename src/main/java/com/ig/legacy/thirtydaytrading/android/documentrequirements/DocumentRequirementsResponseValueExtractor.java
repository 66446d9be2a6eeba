/*
 * Maps each field key to the matching current value in the container. The value is read afresh on
 * every extraction, so a new required-documents object is built each time. Extraction runs against
 * whatever the container was last given.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class DocumentRequirementsResponseValueExtractor
        extends ValueExtractor<DocumentRequirementsResponseContainer, DocumentRequirementsResponseUpdatableField> {


    public DocumentRequirementsResponseValueExtractor(@NonNull DocumentRequirementsResponseContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(DocumentRequirementsResponseUpdatableField field, Object object) {
        switch (field) {
            case MODIFIABLE_DOCUMENT_REQUIREMENTS:
                // Each call triggers a rebuild of the requirement list in the container.
                return getContainer().getModifiableDocumentRequirements();

            case FILE_CONSTRAINTS:
                return getContainer().getFileConstraints();

            // No current constant reaches this branch; a new constant without its own case would
            // pass the supplied object through unchanged.
            default:
                return object;
        }
    }
}
