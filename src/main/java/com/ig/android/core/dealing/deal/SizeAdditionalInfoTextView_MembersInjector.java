/*
 * Injects a SizeAdditionalInfoPresenter into an existing SizeAdditionalInfoTextView by assigning
 * its presenter field. injectMembers obtains the presenter from the Provider on each call, so
 * injecting twice replaces the first presenter with whatever the Provider returns next.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeAdditionalInfoTextView_MembersInjector implements MembersInjector<SizeAdditionalInfoTextView> {
    private final Provider<SizeAdditionalInfoPresenter> presenterProvider;

    public SizeAdditionalInfoTextView_MembersInjector(Provider<SizeAdditionalInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SizeAdditionalInfoTextView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct field write, which requires the view's presenter field to be non-private.
     */
    public static void injectPresenter(SizeAdditionalInfoTextView instance, SizeAdditionalInfoPresenter presenter) {
        instance.presenter = presenter;
    }

}
