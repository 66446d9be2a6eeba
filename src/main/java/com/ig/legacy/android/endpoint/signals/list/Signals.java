/*
 * One page of signals, with the paging data kept as strings. The list is bound to the JSON key
 * signals through the annotated getter and setter, so the field name signalList never appears in
 * the JSON.
 */
package com.ig.legacy.android.endpoint.signals.list;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Signals {

    private List<Signal> signalList;
    /**
     * Page number, count returned and total count are strings as received; callers parse them if
     * they need numbers.
     */
    private String pageNumber;
    private String recordsReturned;
    private String totalRecords;


    public String getPageNumber() {
        return this.pageNumber;
    }

    public String getRecordsReturned() {
        return this.recordsReturned;
    }

    @JsonProperty("signals")
    public List<Signal> getSignalList() {
        return signalList;
    }

    public String getTotalRecords() {
        return this.totalRecords;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;

    }

    public void setRecordsReturned(String recordsReturned) {
        this.recordsReturned = recordsReturned;
    }

    @JsonProperty("signals")
    public void setSignalList(List<Signal> signalList) {
        this.signalList = signalList;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }
}
