/*
 * Exposes the flag returned by AddAccountModule.provideIsCstRequired as a Dagger Factory of
 * Boolean.
 */
package com.zenmeria.onboarding.addaccount;

import dagger.internal.Factory;

public final class AddAccountModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
    private final AddAccountModule module;

    public AddAccountModule_ProvideIsCstRequiredFactory(AddAccountModule addAccountModule) {
        this.module = addAccountModule;
    }

    /**
     * The primitive boolean from the static method is autoboxed to Boolean. The module is asked
     * again on every call, so this factory caches nothing.
     */
    @Override // javax.inject.Provider
    public Boolean get() {
        return provideIsCstRequired(this.module);
    }

    public static AddAccountModule_ProvideIsCstRequiredFactory create(AddAccountModule addAccountModule) {
        return new AddAccountModule_ProvideIsCstRequiredFactory(addAccountModule);
    }

    public static boolean provideIsCstRequired(AddAccountModule addAccountModule) {
        return addAccountModule.provideIsCstRequired();
    }
}
