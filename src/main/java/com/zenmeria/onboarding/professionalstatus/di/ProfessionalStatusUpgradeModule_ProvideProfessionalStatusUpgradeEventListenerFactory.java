/*
 * Supplies a ProfessionalStatusUpgradeEventListener by asking ProfessionalStatusUpgradeModule to
 * derive it from a ProfessionalStatusUpgradeFormPresenter. The module is stored directly and the
 * presenter through a provider. get() resolves the presenter when called and passes both to the
 * static provideProfessionalStatusUpgradeEventListener, which checks the module's result for null.
 */
package com.zenmeria.onboarding.professionalstatus.di;

import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeEventListener;
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeModule_ProvideProfessionalStatusUpgradeEventListenerFactory implements Factory<ProfessionalStatusUpgradeEventListener> {
    private final ProfessionalStatusUpgradeModule module;
    private final Provider<ProfessionalStatusUpgradeFormPresenter> presenterProvider;

    public ProfessionalStatusUpgradeModule_ProvideProfessionalStatusUpgradeEventListenerFactory(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule, Provider<ProfessionalStatusUpgradeFormPresenter> provider) {
        this.module = professionalStatusUpgradeModule;
        this.presenterProvider = provider;
    }

    public static ProfessionalStatusUpgradeEventListener provideProfessionalStatusUpgradeEventListener(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule, ProfessionalStatusUpgradeFormPresenter professionalStatusUpgradeFormPresenter) {
        ProfessionalStatusUpgradeEventListener provideEventListener = professionalStatusUpgradeModule.provideProfessionalStatusUpgradeEventListener(professionalStatusUpgradeFormPresenter);
        // A null listener from the module throws a NullPointerException with this message, so
        // consumers never receive a null listener.
        Preconditions.checkNotNull(provideEventListener, "Cannot return null from a non-@Nullable @Provides method");
        return provideEventListener;
    }

    @Override 
    public ProfessionalStatusUpgradeEventListener get() {
        // The presenter provider is called on every get(). Whether the same presenter comes back
        // depends on how that provider is bound.
        return provideProfessionalStatusUpgradeEventListener(this.module, this.presenterProvider.get());
    }
}
