/*
 * A mutable CompanyEvent with a setter for each getter. It is filled field by field, and every
 * field may stay null.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.events.EventType;

public class CompanyEventModel implements CompanyEvent {

    /**
     * A boxed Boolean, so it is null until set, and unboxing it unset would throw.
     */
    private Boolean display;
    private Earnings earnings;
    private EventType eventType;
    private String name;
    private String id;
    private Taxonomy taxonomy;
    /**
     * Held as a string and returned by getStartDate exactly as stored.
     */
    private String startDate;

    @Override
    public Boolean getDisplay() {
        return display;
    }

    @Override
    public Earnings getEarnings() {
        return earnings;
    }

    @Override
    public EventType getEventType() {
        return eventType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public void setEarnings(Earnings earnings) {
        this.earnings = earnings;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name differs from the getter, but this writes the same startDate field that getStartDate
     * returns, with no conversion.
     */
    public void setStartDateMillis(String startDate) {
        this.startDate = startDate;
    }

    public void setTaxonomy(Taxonomy taxonomy) {
        this.taxonomy = taxonomy;
    }
}
