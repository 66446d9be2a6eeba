/*
 * Holds the full lists the filters choose from: markets, signal sources and durations. Markets are
 * a map from a string key to a further string-to-string map. It only stores what it is given, and
 * the lists and map are kept by reference.
 */
package com.ig.legacy.android.endpoint.signals.list;

import java.util.List;
import java.util.Map;

public class MasterList {
    private Map<String, Map<String, String>> marketsMasterList;
    private List<Origin> sourcesMasterList;
    private List<SignalDuration> durationsMasterList;

    public List<SignalDuration> getDurationsMasterList() {
        return durationsMasterList;
    }

    public Map<String, Map<String, String>> getMarketsMasterList() {
        return this.marketsMasterList;
    }

    public List<Origin> getSourcesMasterList() {
        return this.sourcesMasterList;
    }

    public void setDurationsMasterList(List<SignalDuration> durationsMasterList) {
        this.durationsMasterList = durationsMasterList;
    }

    public void setMarketsMasterList(Map<String, Map<String, String>> marketsMasterList) {
        this.marketsMasterList = marketsMasterList;
    }

    public void setSourcesMasterList(List<Origin> sourcesMasterList) {
        this.sourcesMasterList = sourcesMasterList;

    }

}
