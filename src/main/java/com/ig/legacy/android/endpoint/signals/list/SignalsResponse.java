/*
 * Holds the parsed parts of a signals list response (filters, master list, signal locale and the
 * signals themselves), each exposed through a plain getter and setter pair with no validation.
 */
package com.ig.legacy.android.endpoint.signals.list;

public class SignalsResponse {

    /**
     * Every field stays null until its setter is called.
     */
    private Filters filters;
    private MasterList masterList;
    private String signalLocale;
    private Signals signals;

    public Filters getFilters() {
        return filters;
    }

    public MasterList getMasterList() {
        return masterList;
    }

    public String getSignalLocale() {
        return signalLocale;
    }

    public Signals getSignals() {
        return signals;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setMasterList(MasterList masterList) {
        this.masterList = masterList;
    }

    public void setSignalLocale(String signalLocale) {
        this.signalLocale = signalLocale;
    }

    public void setSignals(Signals signals) {
        this.signals = signals;
    }
}
