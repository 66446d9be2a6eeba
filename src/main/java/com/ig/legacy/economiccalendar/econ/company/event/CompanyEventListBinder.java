package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.Binder;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

/**
 * Forwards each register and unregister call to the base Binder's addListener or removeListener.
 * Events are keyed by COMPANY_EVENTS and metadata by COMPANY_EVENT_LIST_META_DATA, the same
 * constants CompanyEventListResponseValueExtractor switches on to pick the value. The
 * validation-result side comes entirely from Binder.
 */
public final class CompanyEventListBinder extends Binder implements CompanyEventListBindable {

    /**
     * Both helpers are passed unchanged to Binder; this class keeps no state of its own.
     */
    public CompanyEventListBinder(@NonNull BindableHelper responseHelper, @NonNull BindableHelper validationResultsHelper) {
        super(responseHelper, validationResultsHelper);
    }

    @Override
    public void unregisterMetaData(@NonNull Updatable<EventsListMetaData> updatable) {
        // Must use the same key as registerMetaData, or the listener would not be found for
        // removal.
        removeListener(updatable, CompanyEventListResponseUpdatableField.COMPANY_EVENT_LIST_META_DATA);
    }

    @Override
    public void unregisterEvents(@NonNull Updatable<List<CompanyEvent>> updatable) {
        removeListener(updatable, CompanyEventListResponseUpdatableField.COMPANY_EVENTS);
    }

    @Override
    public void registerMetaData(@NonNull Updatable<EventsListMetaData> updatable) {
        addListener(updatable, CompanyEventListResponseUpdatableField.COMPANY_EVENT_LIST_META_DATA);
    }

    @Override
    public void registerEvents(@NonNull Updatable<List<CompanyEvent>> updatable) {
        addListener(updatable, CompanyEventListResponseUpdatableField.COMPANY_EVENTS);
    }
}
