/*
 * Assigns a SpreadTextViewPresenter to the presenter field of an existing SpreadTextView.
 * injectMembers resolves the presenter from the Provider and delegates the write to
 * injectPresenter.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadTextView_MembersInjector implements MembersInjector<SpreadTextView> {
    private final Provider<SpreadTextViewPresenter> presenterProvider;

    public SpreadTextView_MembersInjector(Provider<SpreadTextViewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SpreadTextView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private.
     */
    public static void injectPresenter(SpreadTextView instance, SpreadTextViewPresenter presenter) {
        instance.presenter = presenter;
    }

}
