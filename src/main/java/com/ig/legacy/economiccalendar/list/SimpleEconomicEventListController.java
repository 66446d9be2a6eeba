/*
 * Drives an economic event list through a BasicValidationController that owns the
 * EconomicEventListRequest. The date setters write into that request and revalidate at once, the
 * paging setters only store values, refresh submits, and release unbinds. The constructor seeds
 * the request with now and one month later, so a new controller starts in a passing state.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BasicValidationController;
import com.ig.utils.Validate;

import java.util.Calendar;
import java.util.Date;

/**
 * Simple concrete implementation of {@link EconomicEventListController}.
 */
public class SimpleEconomicEventListController implements EconomicEventListController {

    private final BasicValidationController<EconomicEventListRequest,EconomicEventListValidationResults> validationController;

    public SimpleEconomicEventListController(@NonNull BasicValidationController<EconomicEventListRequest,
            EconomicEventListValidationResults> validationController) {
        super();

        // Checked before anything else because the date setters below already go through
        // validationController.
        Validate.notNull(validationController);
        this.validationController = validationController;

        Calendar calendar = Calendar.getInstance();
        Calendar numberOfDaysAfterCal = calendarOneMonthAfter(calendar.getTime());

        // The revalidation here runs while only the start is set, so it may report
        // END_DATE_REQUIRED until the next line sets the end.
        setStartDate(calendar.getTime());
        setEndDate(numberOfDaysAfterCal.getTime());
    }

    /**
     * Calendar.add on MONTH clamps to the last valid day: 31 January gives 28 or 29 February.
     */
    private Calendar calendarOneMonthAfter( Date input ) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(input);
        cal.add(Calendar.MONTH, 1);
        return cal;
    }

    private void revalidate() {
        validationController.validate();
    }

    private EconomicEventListRequest getRequest() {
        return validationController.getRequest();
    }

    @Override
    public void refresh() {
        validationController.submit();
    }

    @Override
    public void release() {
        validationController.unbind();
    }

    @Override
    public void setEndDate(Date endDate) {
        getRequest().setTo(endDate);
        revalidate();
    }

    /**
     * Paging changes skip revalidation, since the validator looks only at the dates.
     */
    @Override
    public void setPageNumber(int pageNumber) {
        getRequest().setPageNumber(pageNumber);
    }

    @Override
    public void setPageSize(int pageSize) {
        getRequest().setPageSize(pageSize);
    }

    @Override
    public void setStartDate(Date startDate) {
        getRequest().setFrom(startDate);
        revalidate();
    }
}
