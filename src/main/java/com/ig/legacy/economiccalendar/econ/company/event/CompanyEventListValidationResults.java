/*
 * Results of checking a request's dates. PASS overrides isValid to return true; every other
 * constant uses the enum-level false.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.validator.ValidationResult;

public enum CompanyEventListValidationResults implements ValidationResult {
    PASS {
        @Override
        public boolean isValid() {
            return true;
        }
    },
    START_DATE_AFTER_END_DATE,
    START_DATE_REQUIRED,
    END_DATE_REQUIRED;

    @Override
    public boolean isValid() {
        return false;
    }
}
