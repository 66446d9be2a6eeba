/*
 * Injects a SizePresenter into a SizeLayout that already exists. injectMembers asks the Provider
 * for a presenter and assigns it through injectPresenter, overwriting any earlier value.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeLayout_MembersInjector implements MembersInjector<SizeLayout> {
    private final Provider<SizePresenter> presenterProvider;

    public SizeLayout_MembersInjector(Provider<SizePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SizeLayout instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so code that already holds a presenter can set it without a Provider.
     */
    public static void injectPresenter(SizeLayout instance, SizePresenter presenter) {
        instance.presenter = presenter;
    }

}
