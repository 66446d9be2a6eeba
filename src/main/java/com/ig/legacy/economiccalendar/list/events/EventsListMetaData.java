package com.ig.legacy.economiccalendar.list.events;

/**
 * The EventsListMetaData entity.
 */
public class EventsListMetaData {
    /**
     * Paging details of an events list; plain holder with no checks, so every value defaults to
     * zero until set.
     */
    private int pageNumber;

    private int pageSize;

    private int pagesCount;

    /**
     * @return The pageNumber
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * @return The pageSize
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @return The pagesCount
     */
    public int getPagesCount() {
        return pagesCount;
    }

    /**
     * @param pageNumber The pageNumber
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @param pageSize The pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param pagesCount The pagesCount
     */
    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
    }

}
