/*
 * Exposes the module's provideIsCstRequired flag as a boxed Boolean binding. The factory needs no
 * providers: get() asks the module each time and boxes the primitive result.
 */
package com.zenmeria.onboarding.professionalstatus.di;

import dagger.internal.Factory;

public final class ProfessionalStatusUpgradeModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
    private final ProfessionalStatusUpgradeModule module;

    public ProfessionalStatusUpgradeModule_ProvideIsCstRequiredFactory(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule) {
        this.module = professionalStatusUpgradeModule;
    }

    public static ProfessionalStatusUpgradeModule_ProvideIsCstRequiredFactory create(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule) {
        return new ProfessionalStatusUpgradeModule_ProvideIsCstRequiredFactory(professionalStatusUpgradeModule);
    }

    /**
     * This returns a primitive boolean, so it cannot be null and needs no null check, unlike the
     * module methods that return objects.
     */
    public static boolean provideIsCstRequired(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule) {
        return professionalStatusUpgradeModule.provideIsCstRequired();
    }

    @Override 
    public Boolean get() {
        // Boolean.valueOf reuses the shared TRUE and FALSE objects rather than allocating new
        // ones.
        return Boolean.valueOf(provideIsCstRequired(this.module));
    }
}
