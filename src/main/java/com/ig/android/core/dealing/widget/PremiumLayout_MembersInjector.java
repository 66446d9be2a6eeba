package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for PremiumLayout; only the static helper assigns the presenter.
 */
public final class PremiumLayout_MembersInjector implements MembersInjector<PremiumLayout> {

    public PremiumLayout_MembersInjector(Provider<PremiumPresenter> presenterProvider) {}

    @Override
    public void injectMembers(PremiumLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    /**
     * Direct assignment of the presenter field; a null argument is stored as is.
     */
    public static void injectPresenter(PremiumLayout instance, PremiumPresenter presenter) {
        instance.presenter = presenter;
    }
}
