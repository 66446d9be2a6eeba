/*
 * Holds an event's actual and estimated earnings and its period, all as strings. The list adapter
 * reads only the period: it upper-cases it and reformats it when it starts with "Q".
 */
package com.ig.legacy.economiccalendar.econ.company.event;

public class Earnings {

    private String earningsActual;
    private String earningsEstimated;
    /**
     * May be null; the adapter then shows an empty time text.
     */
    private String earningsPeriod;

    public String getEarningsActual() {
        return earningsActual;
    }

    public String getEarningsEstimated() {
        return earningsEstimated;
    }

    public String getEarningsPeriod() {
        return earningsPeriod;
    }

    public void setEarningsActual(String earningsActual) {
        this.earningsActual = earningsActual;
    }

    public void setEarningsEstimated(String earningsEstimated) {
        this.earningsEstimated = earningsEstimated;
    }

    public void setEarningsPeriod(String earningsPeriod) {
        this.earningsPeriod = earningsPeriod;
    }
}
