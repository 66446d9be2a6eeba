/*
 * Sets up and issues company event loads: the setters fix the date range, event type, page size
 * and page number of the next request, loadEvents sends it, and release frees the controller.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.Date;

public interface CompanyEventListController {

    void setStartDate(Date startDate);

    void setEndDate(Date endDate);

    void setEventType(EventType eventType);

    void setPageSize(int pageSize);

    void setPageNumber(int pageNumber);

    void loadEvents();

    void release();
}
