/*
 * Creates an EconomicEventListFactory tied to a given, non-null owner object.
 */
package com.ig.legacy.economiccalendar.list;

import androidx.annotation.NonNull;

public interface UniqueEconomicEventListFactory {

    @NonNull
    EconomicEventListFactory create(@NonNull Object owner);
}
