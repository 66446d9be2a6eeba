/*
 * Outcomes of EconomicEventListValidator; only PASS overrides isValid to return true, and every
 * other constant inherits the enum-wide false.
 */
package com.ig.legacy.economiccalendar.list;

import com.ig.legacy.validator.ValidationResult;

public enum EconomicEventListValidationResults implements ValidationResult {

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
