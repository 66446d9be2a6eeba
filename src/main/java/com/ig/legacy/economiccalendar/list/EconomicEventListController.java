package com.ig.legacy.economiccalendar.list;

import java.util.Date;

/**
 * Interface for fetching and operating on the Economic Calendars page data.
 */
public interface EconomicEventListController {

    /**
     * Submits the current request.
     */
    void refresh();

    void release();

    /**
     * Setting a date revalidates, while setting paging does not.
     */
    void setEndDate(Date endDate);

    void setPageNumber(int pageNumber);

    void setPageSize(int pageSize);

    void setStartDate(Date startDate);
}
