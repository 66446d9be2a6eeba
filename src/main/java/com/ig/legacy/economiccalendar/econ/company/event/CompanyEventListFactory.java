/*
 * Supplies the controller that issues loads and the bindable that delivers their results, both for
 * one company event list.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

public interface CompanyEventListFactory {
    CompanyEventListBindable getCompanyEventListBindable();

    CompanyEventListController getCompanyEventListController();
}
