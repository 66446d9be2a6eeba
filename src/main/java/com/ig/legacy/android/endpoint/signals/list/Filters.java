/*
 * Holds the selected values for each of the five signal filter kinds. Callers can read or replace
 * a kind by its FilterNames constant instead of calling the named accessor. Lists are stored and
 * returned by reference, and any kind never set reads as null.
 */
package com.ig.legacy.android.endpoint.signals.list;

import java.util.List;

public class Filters {
    private List<String> commodities;
    private List<String> forex;
    private List<String> sources;
    private List<String> indices;
    private List<String> durations;

    /**
     * Example: INDICIES returns the indices list. Switching on a null filter throws
     * NullPointerException; the default branch is reached only if a FilterNames constant is added
     * without a case here.
     */
    public List<String> getFilter(FilterNames filter) {
        switch (filter) {
            case COMMODITIES:
                return getCommodities();
            case INDICIES:
                return getIndices();
            case FOREX:
                return getForex();
            case SOURCES:
                return getSources();
            case DURATIONS:
                return getDurations();
            default:
                return null;
        }
    }

    /**
     * Replaces the stored list for that kind; the caller's list is kept, not copied, so later
     * changes to it show through getFilter.
     */
    public void setFilter(FilterNames filter, List<String> values) {
        switch (filter) {
            case COMMODITIES:
                setCommodities(values);
                break;
            case INDICIES:
                setIndices(values);
                break;
            case FOREX:
                setForex(values);
                break;
            case SOURCES:
                setSources(values);
                break;
            case DURATIONS:
                setDurations(values);
                break;
            default:
                break;
        }
    }

    public List<String> getCommodities() {
        return this.commodities;
    }

    public void setCommodities(List<String> commodities) {
        this.commodities = commodities;
    }

    public List<String> getDurations() {
        return durations;
    }

    public void setDurations(List<String> durations) {
        this.durations = durations;
    }

    public List<String> getForex() {
        return this.forex;
    }

    public void setForex(List<String> forex) {
        this.forex = forex;
    }

    public List<String> getIndices() {
        return this.indices;
    }

    public void setIndices(List<String> indices) {
        this.indices = indices;
    }

    public List<String> getSources() {
        return this.sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }
}
