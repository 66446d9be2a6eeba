/*
 * Mutable EconomicEvent filled by SimpleEconomicEventListResponseContainer from one raw server
 * map. Each setter gets the String.valueOf text of the map entry under the matching key, or null
 * when that entry is missing or null. Getters return the stored strings as they are, so numeric
 * values arrive as text that callers must parse themselves.
 */
package com.ig.legacy.economiccalendar.list;

public class EconomicEventModel implements EconomicEvent {

    /**
     * Actual, expected and previous values are kept as text with no rounding or formatting, so
     * their appearance depends on how the server value was parsed into the map.
     */
    private String actualValue;
    private String countryCode;
    private String eventType;
    private String expectedValue;
    /**
     * Copied from the map key "id"; nothing here makes it unique or non-null.
     */
    private String id;
    /**
     * Filled from the "igEventType" key and kept apart from eventType, which comes from
     * "eventType".
     */
    private String igEventType;
    private String name;
    private String period;
    private String previousValue;
    private String scale;
    /**
     * Kept as the received string and never parsed into a Date, so any sorting or comparison by
     * time is left to callers.
     */
    private String startDate;
    private String unit;

    @Override
    public String getActualValue() {
        return actualValue;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    @Override
    public String getExpectedValue() {
        return expectedValue;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIgEventType() {
        return igEventType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public String getPreviousValue() {
        return previousValue;
    }

    @Override
    public String getScale() {
        return scale;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    /**
     * Setters do no checks, so any field may be null, which is what happens when the server omits
     * that key.
     */
    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExpectedValue(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgEventType(String igEventType) {
        this.igEventType = igEventType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
