/*
 * Hands out one CompanyEventListFactory per key, creating a LoaderBasedCompanyEventListFactory the
 * first time a key is seen and returning the cached one afterwards.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi;
import com.ig.utils.Validate;

import java.util.HashMap;
import java.util.Map;

public class MapUniqueCompanyEventListFactory implements UniqueCompanyEventListFactory {

    /**
     * Keyed by the toString() of the caller's key, so two distinct key objects with equal strings
     * share one factory and its loader key.
     */
    private final Map<String, CompanyEventListFactory> factoriesByKey = new HashMap<>();

    private final LoaderBasedFeatureParameters featureParameters;
    private final EconomicCalendarApi api;

    public MapUniqueCompanyEventListFactory(LoaderBasedFeatureParameters featureParameters, EconomicCalendarApi api) {
        Validate.notNull(featureParameters);
        this.featureParameters = featureParameters;
        this.api = api;
    }

    @NonNull
    @Override
    public CompanyEventListFactory getFactory(@NonNull Object factoryKey) {
        String internalFactoryKey = factoryKey.toString();
        CompanyEventListFactory factory = factoriesByKey.get(internalFactoryKey);

        if (factory == null) {
            factory = createFactory(internalFactoryKey);
            factoriesByKey.put(internalFactoryKey, factory);
        }

        return factory;
    }

    @NonNull
    public CompanyEventListFactory createFactory(@NonNull String key) {
        // Builds a new factory on every call and never touches the cache; only getFactory stores
        // results. The key becomes that factory's loaderKey.
        return new LoaderBasedCompanyEventListFactory(featureParameters, key, api);
    }
}
