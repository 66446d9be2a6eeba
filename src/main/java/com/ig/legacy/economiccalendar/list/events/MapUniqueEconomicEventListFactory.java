/*
 * Caches one economic event list factory per key, so equal keys get the same factory and therefore
 * the same request, response and bindable state. Keys are compared by their toString() value, so
 * two different objects with the same string share a factory.
 */
package com.ig.legacy.economiccalendar.list.events;

import androidx.annotation.NonNull;

import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi;
import com.ig.legacy.economiccalendar.list.EconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.UniqueEconomicEventListFactory;
import com.ig.utils.Validate;

import java.util.HashMap;
import java.util.Map;

public class MapUniqueEconomicEventListFactory implements UniqueEconomicEventListFactory {

    private final LoaderBasedFeatureParameters featureParameters;
    private final EconomicCalendarApi economicCalendarApi;
    /**
     * Entries are only added, never removed, so each distinct key string keeps its factory for the
     * life of this object.
     */
    private final Map<String, EconomicEventListFactory> factoriesByKey = new HashMap<>();

    public MapUniqueEconomicEventListFactory(
            LoaderBasedFeatureParameters featureParameters,
            EconomicCalendarApi economicCalendarApi) {
        Validate.notNull(featureParameters);
        this.featureParameters = featureParameters;
        this.economicCalendarApi = economicCalendarApi;
    }

    @Override
    @NonNull
    public EconomicEventListFactory create(@NonNull Object key) {
        // A null key throws NullPointerException here.
        String stringValue = key.toString();
        EconomicEventListFactory result = factoriesByKey.get(stringValue);
        if (result == null) {
            result = createFactory(stringValue);
            factoriesByKey.put(stringValue, result);
        }
        return result;
    }

    /**
     * Always builds a new factory, without checking or filling the cache. The string key becomes
     * that factory's loader tag.
     */
    @NonNull
    public EconomicEventListFactory createFactory(@NonNull String key) {
        return new LoaderBasedEconomicEventListFactory(
                featureParameters,
                key,
                economicCalendarApi);
    }
}
