/*
 * Builds ProfessionalStatusUpgradeSwrveRepository instances from a provider of
 * Expensive<SwrveAbTesting>. get() resolves the provider and passes the wrapper to newInstance,
 * which calls the repository constructor.
 */
package com.zenmeria.onboarding.professionalstatus;

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.base.Expensive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeSwrveRepository_Factory implements Factory<ProfessionalStatusUpgradeSwrveRepository> {
    private final Provider<Expensive<SwrveAbTesting>> expensiveProvider;

    public ProfessionalStatusUpgradeSwrveRepository_Factory(Provider<Expensive<SwrveAbTesting>> provider) {
        this.expensiveProvider = provider;
    }

    public static ProfessionalStatusUpgradeSwrveRepository newInstance(Expensive<SwrveAbTesting> expensive) {
        return new ProfessionalStatusUpgradeSwrveRepository(expensive);
    }

    public static ProfessionalStatusUpgradeSwrveRepository_Factory create(Provider<Expensive<SwrveAbTesting>> provider) {
        return new ProfessionalStatusUpgradeSwrveRepository_Factory(provider);
    }

    @Override 
    public ProfessionalStatusUpgradeSwrveRepository get() {
        // Passes the Expensive wrapper itself rather than a SwrveAbTesting value. This class never
        // unwraps it, so getting the SwrveAbTesting out is left to the repository.
        return newInstance(this.expensiveProvider.get());
    }
}
