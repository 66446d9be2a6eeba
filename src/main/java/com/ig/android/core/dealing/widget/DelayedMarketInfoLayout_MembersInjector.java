/*
 * Sets the presenter of a DelayedMarketInfoLayout through the static injectPresenter, which writes
 * the field directly.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelayedMarketInfoLayout_MembersInjector implements MembersInjector<DelayedMarketInfoLayout> {

    public DelayedMarketInfoLayout_MembersInjector(Provider<DelayedMarketInfoPresenter> presenterProvider) {}

    @Override
    public void injectMembers(DelayedMarketInfoLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(DelayedMarketInfoLayout instance, DelayedMarketInfoPresenter presenter) {
        // The field is assigned as given, so a null presenter is stored too and a second call
        // overwrites the first.
        instance.presenter = presenter;
    }
}
