/*
 * Turns a CompanyEventListResponseUpdatableField key into the matching value from the wrapped
 * container, so that listeners registered under that key receive it.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

public final class CompanyEventListResponseValueExtractor
        extends ValueExtractor<CompanyEventListResponseContainer, CompanyEventListResponseUpdatableField> {

    public CompanyEventListResponseValueExtractor(@NonNull CompanyEventListResponseContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(CompanyEventListResponseUpdatableField updatableField, Object defaultValue) {

        // A switch on a null key throws NullPointerException. Both current constants return from
        // the switch, so defaultValue is reached only if a constant is added without a case.
        switch (updatableField) {
            case COMPANY_EVENTS:
                return getContainer().getCompanyEvents();
            case COMPANY_EVENT_LIST_META_DATA:
                return getContainer().getCompanyEventListMetaData();
        }
        return defaultValue;
    }
}
