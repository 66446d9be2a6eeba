/*
 * Returns a non-null CompanyEventListFactory chosen by the caller's key.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

public interface UniqueCompanyEventListFactory {

    @NonNull
    CompanyEventListFactory getFactory(@NonNull Object factoryKey);
}
