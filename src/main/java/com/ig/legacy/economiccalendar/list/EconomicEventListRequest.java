/*
 * Mutable holder for the parameters of an economic event query: date bounds, country code and
 * paging. SimpleEconomicEventListController writes the dates and paging into it, and
 * EconomicEventListValidator checks only the dates. The ints stay 0 until set.
 */
package com.ig.legacy.economiccalendar.list;

import java.util.Date;

/**
 * Models a request for economic events between two dates.
 */
public class EconomicEventListRequest {

    /**
     * The start date of the request.
     */
    private Date fromDate;

    /**
     * The end date must be non-null and not before fromDate to pass validation.
     */
    private Date toDate;

    /**
     * Neither SimpleEconomicEventListController nor the validator touches this field; it stays
     * null unless set elsewhere.
     */
    private String countryCode;

    private int pageSize;

    private int pageNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public Date getFrom() {
        return fromDate;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Date getTo() {
        return toDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFrom(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTo(Date toDate) {
        this.toDate = toDate;
    }
}
