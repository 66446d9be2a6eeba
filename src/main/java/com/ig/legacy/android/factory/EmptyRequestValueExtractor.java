/*
 * Reads values out of an EmptyRequestContainer for bindings: the IN_PROGRESS key is answered from
 * the container's live flag, and every other key goes to the base extractor, whose per-field hook
 * returns the given value unchanged.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.dataprovider.DataEventUpdatableFields;
import com.ig.legacy.android.dataprovider.ValueExtractor;

public class EmptyRequestValueExtractor extends ValueExtractor<EmptyRequestContainer, EmptyRequestUpdatableFields> {

    public EmptyRequestValueExtractor(EmptyRequestContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(EmptyRequestUpdatableFields field, Object value) {
        return value;
    }

    @Override
    public Object extract(Enum<?> key) {
        if (DataEventUpdatableFields.IN_PROGRESS.equals(key)) {
            return getContainer().isInProgress();
        }
        return super.extract(key);
    }

}
