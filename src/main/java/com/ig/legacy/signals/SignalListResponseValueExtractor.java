/*
 * Resolves a SignalListResponseUpdatableField to the current value from the wrapped container, one
 * getter per constant.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class SignalListResponseValueExtractor extends ValueExtractor<SignalListResponseContainer, SignalListResponseUpdatableField> {


    public SignalListResponseValueExtractor(@NonNull SignalListResponseContainer signalListResponseContainer) {
        super(signalListResponseContainer);
    }

    @Override
    protected Object extractValue(SignalListResponseUpdatableField field, Object defaultValue) {
        switch (field) {
            case SIGNAL_LOCALE:
                return getContainer().getSignalLocale();

            case SIGNAL_LIST:
                return getContainer().getSignalList();

            case MASTER_LIST:
                return getContainer().getMasterList();

            case FILTERS:
                return getContainer().getFilters();

            case FILTER_ITEMS:
                return getContainer().getFilterItems();

            // Every current constant has a case, so defaultValue is returned only for constants
            // not listed above.
            default: return defaultValue;
        }
    }
}
