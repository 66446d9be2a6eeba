/*
 * Assigns a presenter to a DealSubmitButton, with the static injectPresenter as the member that
 * writes the field.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealSubmitButton_MembersInjector implements MembersInjector<DealSubmitButton> {

    public DealSubmitButton_MembersInjector(Provider<DealSubmitButtonPresenter> presenterProvider) {}

    @Override
    public void injectMembers(DealSubmitButton instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(DealSubmitButton instance, DealSubmitButtonPresenter presenter) {
        // Stored as passed, with no null check, replacing any earlier presenter.
        instance.presenter = presenter;
    }
}
