/*
 * Gives an AvailableToWithdrawLayout its presenter; only the static injectPresenter writes the
 * field, so a caller that needs it set has to use that method.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableToWithdrawLayout_MembersInjector implements MembersInjector<AvailableToWithdrawLayout> {

    public AvailableToWithdrawLayout_MembersInjector(Provider<AvailableToWithdrawPresenter> presenterProvider) {}

    @Override
    public void injectMembers(AvailableToWithdrawLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(AvailableToWithdrawLayout instance, AvailableToWithdrawPresenter presenter) {
        // The value is stored as passed, null included, and replaces any earlier presenter.
        instance.presenter = presenter;
    }
}
