/*
 * Gives a KnockoutsSwitch its presenter, with the static injectPresenter as the member that writes
 * the field.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutsSwitch_MembersInjector implements MembersInjector<KnockoutsSwitch> {

    public KnockoutsSwitch_MembersInjector(Provider<KnockoutsSwitchPresenter> presenterProvider) {}

    @Override
    public void injectMembers(KnockoutsSwitch instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(KnockoutsSwitch instance, KnockoutsSwitchPresenter presenter) {
        // Stored as passed, with no null check; a later call replaces the earlier presenter.
        instance.presenter = presenter;
    }
}
