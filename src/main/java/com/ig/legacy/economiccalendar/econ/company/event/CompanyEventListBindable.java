/*
 * Registers listeners for the two values a company event list produces: the event list and its
 * paging metadata. Callers remove the same instance they added, as the list fragment does.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.controller.util.ValidationBindable;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

public interface CompanyEventListBindable
        extends Bindable, ValidationBindable<CompanyEventListValidationResults> {

    void unregisterMetaData(@NonNull Updatable<EventsListMetaData> updatable);

    void unregisterEvents(@NonNull Updatable<List<CompanyEvent>> updatable);

    void registerMetaData(@NonNull Updatable<EventsListMetaData> updatable);

    void registerEvents(@NonNull Updatable<List<CompanyEvent>> updatable);
}
