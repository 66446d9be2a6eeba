/*
 * Sets the presenter of a LongClickableButton; the static injectPresenter is the member that
 * writes it.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongClickableButton_MembersInjector implements MembersInjector<LongClickableButton> {

    public LongClickableButton_MembersInjector(Provider<LongClickableButtonPresenter> presenterProvider) {}

    @Override
    public void injectMembers(LongClickableButton instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(LongClickableButton instance, LongClickableButtonPresenter presenter) {
        // The presenter is assigned as given, null included, and overwrites any value set before.
        instance.presenter = presenter;
    }
}
