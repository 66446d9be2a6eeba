/*
 * A mutable holder for the filter and paging parameters of a company event list request. Every
 * field starts as null or 0 until set. Its from and to dates are what CompanyEventListValidator
 * checks.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.Date;

public class CompanyEventListRequest {

    private String countryCode;
    private String epic;
    private EventType eventType;
    /**
     * The setter stores the caller's Date by reference, so changing that Date later also changes
     * this request.
     */
    private Date fromDate;
    private String index;
    private String marketId;
    /**
     * Starts at 0 until setPageNumber is called.
     */
    private int pageNumber;
    private int pageSize;
    private String sector;
    private Date toDate;

    public String getCountryCode() {
        return countryCode;
    }

    public String getEpic() {
        return epic;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * The accessor names differ from the field names: getFrom and setFrom read and write fromDate,
     * and getTo and setTo read and write toDate.
     */
    public Date getFrom() {
        return fromDate;
    }

    public String getIndex() {
        return index;
    }

    public String getMarketId() {
        return marketId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSector() {
        return sector;
    }

    public Date getTo() {
        return toDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setFrom(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setTo(Date toDate) {
        this.toDate = toDate;
    }
}
