/*
 * Drives one company event list request by editing the request held in a
 * BasicValidationController. It revalidates after each date change, submits to load and unbinds on
 * release. The constructor sets the default range from now to one calendar month ahead.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BasicValidationController;
import com.ig.legacy.economiccalendar.list.events.EventType;

import java.util.Calendar;
import java.util.Date;

public class SimpleCompanyEventListController implements CompanyEventListController {

    private final BasicValidationController<CompanyEventListRequest, CompanyEventListValidationResults> validationController;

    public SimpleCompanyEventListController(@NonNull BasicValidationController<CompanyEventListRequest, CompanyEventListValidationResults> validationController) {
        this.validationController = validationController;

        final Calendar defaultStartDate = Calendar.getInstance();
        // Calendar.add moves by calendar month and clamps the day, so a start on the 31st followed
        // by a 30-day month ends on the 30th.
        final Calendar defaultEndDate = calendarPlusOneMonth(defaultStartDate.getTime());

        // Each date setter calls validate, so construction validates twice: once after the start
        // is set and once after the end.
        setStartDate(defaultStartDate.getTime());
        setEndDate(defaultEndDate.getTime());
    }

    private Calendar calendarPlusOneMonth(Date date) {
        Calendar calendarPlusOneMonth = Calendar.getInstance();
        calendarPlusOneMonth.setTime(date);
        calendarPlusOneMonth.add(Calendar.MONTH, 1);
        return calendarPlusOneMonth;
    }

    private void reload() {
        validationController.validate();
    }

    private CompanyEventListRequest getRequest() {
        return validationController.getRequest();
    }

    @Override
    public void loadEvents() {
        validationController.submit();
    }

    @Override
    public void release() {
        validationController.unbind();
    }

    @Override
    public void setEndDate(Date date) {
        getRequest().setTo(date);
        reload();
    }

    @Override
    public void setEventType(EventType eventType) {
        // Unlike the date setters, this setter and the page setters change the request without
        // calling validate.
        getRequest().setEventType(eventType);
    }

    @Override
    public void setPageNumber(int pageNumber) {
        getRequest().setPageNumber(pageNumber);
    }

    @Override
    public void setPageSize(int pageSize) {
        getRequest().setPageSize(pageSize);
    }

    @Override
    public void setStartDate(Date date) {
        getRequest().setFrom(date);
        reload();
    }
}
