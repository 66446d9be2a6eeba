package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxPositionsDetailsLayout. The constructor keeps no provider.
 */
public final class QuickFxPositionsDetailsLayout_MembersInjector implements MembersInjector<QuickFxPositionsDetailsLayout> {
    public QuickFxPositionsDetailsLayout_MembersInjector(Provider<QuickFxPositionsDetailsPresenter> presenterProvider) {
    }

    /**
     * Replaces any presenter already on the layout. A null value is stored as given.
     */
    public static void injectPresenter(QuickFxPositionsDetailsLayout instance,
                                       QuickFxPositionsDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
