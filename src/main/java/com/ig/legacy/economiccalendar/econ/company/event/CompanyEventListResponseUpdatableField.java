/*
 * Keys naming the two response values a listener can be registered for.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

public enum CompanyEventListResponseUpdatableField {

    COMPANY_EVENTS,
    COMPANY_EVENT_LIST_META_DATA
}
