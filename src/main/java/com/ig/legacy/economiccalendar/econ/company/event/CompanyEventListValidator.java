/*
 * Checks a CompanyEventListRequest's dates and returns the first failure found.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.validator.NewValidator;
import com.ig.utils.Validate;

public class CompanyEventListValidator implements NewValidator<CompanyEventListValidationResults> {

    private final CompanyEventListRequest request;

    public CompanyEventListValidator(@NonNull CompanyEventListRequest request) {
        Validate.notNull(request);

        this.request = request;
    }

    @Override
    @NonNull
    public CompanyEventListValidationResults validate() {
        // The order sets which result is reported: a missing start date wins over a missing end
        // date, and the range is compared only when both dates exist.
        if (request.getFrom() == null) {
            return CompanyEventListValidationResults.START_DATE_REQUIRED;
        }

        if (request.getTo() == null) {
            return CompanyEventListValidationResults.END_DATE_REQUIRED;
        }

        // after is strict, so equal from and to dates pass; a from one millisecond later than to
        // fails.
        if (request.getFrom().after(request.getTo())) {
            return CompanyEventListValidationResults.START_DATE_AFTER_END_DATE;
        }

        return CompanyEventListValidationResults.PASS;
    }
}
