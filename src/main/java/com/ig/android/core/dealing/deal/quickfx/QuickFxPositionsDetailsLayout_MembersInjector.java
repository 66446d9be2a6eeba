/*
 * Gives a QuickFxPositionsDetailsLayout its presenter after the layout exists; injectMembers pulls
 * a presenter from the provider on every call and passes it to injectPresenter, which callers
 * already holding a presenter can use directly.
 */
package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxPositionsDetailsLayout.
 */
public final class QuickFxPositionsDetailsLayout_MembersInjector implements MembersInjector<QuickFxPositionsDetailsLayout> {
    private final Provider<QuickFxPositionsDetailsPresenter> presenterProvider;

    public QuickFxPositionsDetailsLayout_MembersInjector(Provider<QuickFxPositionsDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QuickFxPositionsDetailsLayout instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(QuickFxPositionsDetailsLayout instance,
                                       QuickFxPositionsDetailsPresenter presenter) {
        // Requires a non-private presenter field; a second injection replaces the first.
        instance.presenter = presenter;
    }
}
