/*
 * Reads values out of an upload response container for the data provider framework. Its one field,
 * SUCCESSFUL, maps to the container's isSuccessful result.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class DocumentUploadResponseValueExtractor extends ValueExtractor<DocumentUploadResponseContainer, DocumentUploadResponseUpdatableField> {

    public DocumentUploadResponseValueExtractor(@NonNull DocumentUploadResponseContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(DocumentUploadResponseUpdatableField field, Object currentValue) {
        switch (field) {
            case SUCCESSFUL:
                return getContainer().isSuccessful();
        }

        // Any field without a case keeps the value it already had.
        return currentValue;
    }
}
