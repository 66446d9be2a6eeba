/*
 * Builds ProfessionalStatusManager instances for dependency injection from four providers: account
 * info, the professional status interactor, preferences and a pending requirements interactor.
 * create and the constructor only store the providers. get() resolves all four when called and
 * passes them to newInstance, which invokes the manager's constructor. Because resolution waits
 * until get(), none of these dependencies is obtained until a manager is requested.
 */
package com.zenmeria.onboarding.professionalstatus;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusManager_Factory implements Factory<ProfessionalStatusManager> {
    private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;
    private final Provider<ProfessionalStatusInteractor> interactorProvider;
    private final Provider<PendingRequirementsInteractor> pendingRequirementsInteractorProvider;
    private final Provider<ProfessionalStatusPreferences> preferencesProvider;

    /**
     * The positional order is account info, interactor, preferences, pending requirements, and it
     * must match newInstance and the constructor. The fields are sorted alphabetically and do not
     * follow this order.
     */
    public ProfessionalStatusManager_Factory(Provider<OnboardingAccountInfoProvider> provider, Provider<ProfessionalStatusInteractor> provider2, Provider<ProfessionalStatusPreferences> provider3, Provider<PendingRequirementsInteractor> provider4) {
        this.accountInfoProvider = provider;
        this.interactorProvider = provider2;
        this.preferencesProvider = provider3;
        this.pendingRequirementsInteractorProvider = provider4;
    }

    public static ProfessionalStatusManager newInstance(OnboardingAccountInfoProvider onboardingAccountInfoProvider, ProfessionalStatusInteractor professionalStatusInteractor, ProfessionalStatusPreferences professionalStatusPreferences, PendingRequirementsInteractor pendingRequirementsInteractor) {
        return new ProfessionalStatusManager(onboardingAccountInfoProvider, professionalStatusInteractor, professionalStatusPreferences, pendingRequirementsInteractor);
    }

    public static ProfessionalStatusManager_Factory create(Provider<OnboardingAccountInfoProvider> provider, Provider<ProfessionalStatusInteractor> provider2, Provider<ProfessionalStatusPreferences> provider3, Provider<PendingRequirementsInteractor> provider4) {
        return new ProfessionalStatusManager_Factory(provider, provider2, provider3, provider4);
    }

    @Override 
    public ProfessionalStatusManager get() {
        // Each call resolves every provider again and builds a new manager. Sharing one instance
        // depends on scoping outside this class.
        return newInstance(this.accountInfoProvider.get(), this.interactorProvider.get(), this.preferencesProvider.get(), this.pendingRequirementsInteractorProvider.get());
    }
}
