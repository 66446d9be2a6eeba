/*
 * Gives a MaximumRiskLayout its presenter, with the static injectPresenter as the member that
 * writes the field.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaximumRiskLayout_MembersInjector implements MembersInjector<MaximumRiskLayout> {

    public MaximumRiskLayout_MembersInjector(Provider<MaximumRiskPresenter> presenterProvider) {}

    @Override
    public void injectMembers(MaximumRiskLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(MaximumRiskLayout instance, MaximumRiskPresenter presenter) {
        // Stored as passed, with no null check; calling again replaces the earlier presenter.
        instance.presenter = presenter;
    }
}
