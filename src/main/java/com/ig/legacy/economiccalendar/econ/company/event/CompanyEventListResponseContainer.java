/*
 * Wraps a CompanyEventListResponse and exposes its events as CompanyEvent objects and its paging
 * metadata, both declared non-null. CompanyEventListResponseValueExtractor reads both.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.Container;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.List;

public interface CompanyEventListResponseContainer extends Container<CompanyEventListResponse> {

    @NonNull
    List<CompanyEvent> getCompanyEvents();

    @NonNull
    EventsListMetaData getCompanyEventListMetaData();
}
