/*
 * Checks an EconomicEventListRequest's date bounds and returns the first failure, or PASS. Checks
 * run in order: missing start, missing end, then start after end. A request with neither date
 * therefore reports START_DATE_REQUIRED. The request is read at each validate call, so later
 * changes to it are seen.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

import com.ig.legacy.validator.NewValidator;
import com.ig.utils.Validate;

public class EconomicEventListValidator implements NewValidator<EconomicEventListValidationResults> {

    private final EconomicEventListRequest request;

    public EconomicEventListValidator(@NonNull EconomicEventListRequest request) {
        Validate.notNull(request);
        this.request = request;
    }

    @NonNull
    @Override
    public EconomicEventListValidationResults validate() {

        if (request.getFrom() == null) {
            return EconomicEventListValidationResults.START_DATE_REQUIRED;
        }

        if (request.getTo() == null) {
            return EconomicEventListValidationResults.END_DATE_REQUIRED;
        }

        // Equal dates pass because after is strict: from and to both set to the same instant gives
        // PASS.
        if (request.getFrom().after(request.getTo())) {
            return EconomicEventListValidationResults.START_DATE_AFTER_END_DATE;
        }

        return EconomicEventListValidationResults.PASS;
    }
}
