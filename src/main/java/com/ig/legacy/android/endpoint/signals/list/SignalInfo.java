/*
 * Holds the body of one trading signal: instrument and market identifiers, direction, asset class,
 * duration, origin, status, price levels, analysis text, chart links, timing and update history.
 * It is a plain bean with getters and setters for JSON binding and callers. It does no validation
 * or derivation and keeps every list by reference. Boxed fields stay null when never set, so
 * readers must check them.
 */
package com.ig.legacy.android.endpoint.signals.list;

import com.ig.android.core.dealing.data.DealDirection;

import java.util.List;

public class SignalInfo {

    /**
     * Analysis paragraphs and chart detail lines are kept as plain strings in list order.
     */
    private List<String> analysis;
    private AssetClass assetClass;
    /**
     * Boxed so it can stay null; callers must not unbox it without a null check.
     */
    private Boolean blacklisted;
    private List<String> chartDetails;
    private String confidence;
    private String defaultEpic;
    private String description;
    private DealDirection direction;
    private SignalDuration duration;
    private String instrumentName;
    private String largeChartUrl;
    /**
     * Boxed Long with a Long setter, so null can be stored and returned.
     */
    private Long latestUpdateTime;
    /**
     * A list of lists, so levels come in groups, each inner list holding one group of Level
     * entries; the outer list is null when never set.
     */
    private List<List<Level>> levels;
    private String locale;
    private String marketId;
    private Origin origin;
    /**
     * Boxed field set only through a primitive long setter, so it is null only before any set
     * call; the same holds for signalStart.
     */
    private Long signalExpiry;
    private String signalId;
    private Long signalStart;
    private String smallChartUrl;
    /**
     * NEW, EXPIRE or REMOVE; null when the data gives no status.
     */
    private SignalStatus status;
    /**
     * Update history in the order supplied; each entry holds text and a numeric update time.
     */
    private List<SignalUpdate> updates;


    public List<String> getAnalysis() {
        return this.analysis;
    }

    public AssetClass getAssetClass() {
        return assetClass;
    }

    public List<String> getChartDetails() {
        return this.chartDetails;
    }

    public String getConfidence() {
        return this.confidence;
    }

    public String getDefaultEpic() {
        return this.defaultEpic;
    }

    public String getDescription() {
        return this.description;
    }

    public DealDirection getDirection() {
        return direction;
    }

    public SignalDuration getDuration() {
        return duration;
    }

    public String getInstrumentName() {
        return this.instrumentName;
    }

    public String getLargeChartUrl() {
        return this.largeChartUrl;
    }

    public Long getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public List<List<Level>> getLevels() {
        return this.levels;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getMarketId() {
        return this.marketId;
    }

    public Origin getOrigin() {
        return this.origin;
    }

    public Long getSignalExpiry() {
        return this.signalExpiry;
    }

    public String getSignalId() {
        return signalId;
    }

    public Long getSignalStart() {
        return this.signalStart;
    }

    public String getSmallChartUrl() {
        return this.smallChartUrl;
    }

    public SignalStatus getStatus() {
        return status;
    }

    public List<SignalUpdate> getUpdates() {
        return updates;
    }

    /**
     * Null means this parameter has no value
     *
     * @return true if the signal is blacklisted
     */
    public Boolean isBlacklisted() {
        return this.blacklisted;
    }

    public void setAnalysis(List<String> analysis) {
        this.analysis = analysis;
    }

    public void setAssetClass(AssetClass assetClass) {
        this.assetClass = assetClass;
    }

    public void setBlacklisted(Boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setChartDetails(List<String> chartDetails) {
        this.chartDetails = chartDetails;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setDefaultEpic(String defaultEpic) {
        this.defaultEpic = defaultEpic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(DealDirection direction) {
        this.direction = direction;
    }

    public void setDuration(SignalDuration duration) {
        this.duration = duration;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public void setLargeChartUrl(String largeChartUrl) {
        this.largeChartUrl = largeChartUrl;
    }

    public void setLatestUpdateTime(Long latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setLevels(List<List<Level>> levels) {
        this.levels = levels;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    /**
     * Takes a primitive long, so passing a null Long here throws NullPointerException on unboxing.
     */
    public void setSignalExpiry(long signalExpiry) {
        this.signalExpiry = signalExpiry;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public void setSignalStart(long signalStart) {
        this.signalStart = signalStart;
    }

    public void setSmallChartUrl(String smallChartUrl) {
        this.smallChartUrl = smallChartUrl;
    }

    public void setStatus(SignalStatus status) {
        this.status = status;
    }

    public void setUpdates(List<SignalUpdate> updates) {
        this.updates = updates;
    }

}
