/*
 * Pairs one signal's details with a string-keyed map of EnrichingInfo, which gives the extra
 * market data for that signal. Both are plain holders filled by callers or by JSON binding.
 */
package com.ig.legacy.android.endpoint.signals.list;

import java.util.Map;

public class Signal {

    private Map<String, EnrichingInfo> enrichingInfo;
    private SignalInfo signal;

    public Map<String, EnrichingInfo> getEnrichingInfo() {
        return enrichingInfo;
    }

    public SignalInfo getSignal() {
        return signal;
    }

    public void setEnrichingInfo(Map<String, EnrichingInfo> enrichingInfo) {
        this.enrichingInfo = enrichingInfo;
    }

    public void setSignal(SignalInfo signalInfo) {
        this.signal = signalInfo;
    }
}
