/*
 * Gives access to the bindable and the controller for one economic event list.
 */
package com.ig.legacy.economiccalendar.list;

public interface EconomicEventListFactory {

    EconomicEventListBindable getEconomicEventListBindable();

    EconomicEventListController getEconomicEventListController();
}
