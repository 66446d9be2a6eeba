package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for CommissionLayout; injectMembers leaves the instance untouched.
 */
public final class CommissionLayout_MembersInjector implements MembersInjector<CommissionLayout> {

    public CommissionLayout_MembersInjector(Provider<CommissionPresenter> presenterProvider) {}

    @Override
    public void injectMembers(CommissionLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    /**
     * Sets the layout's presenter field directly; a null argument is stored as is.
     */
    public static void injectPresenter(CommissionLayout instance, CommissionPresenter presenter) {
        instance.presenter = presenter;
    }
}
