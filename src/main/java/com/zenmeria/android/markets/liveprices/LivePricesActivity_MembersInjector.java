/*
 * Assigns the presenter and adapter on a LivePricesActivity. Each static inject method writes one
 * value straight into the activity's field, so those fields cannot be private. Callers supply
 * objects that are already built, and the two assignments do not depend on each other's order.
 */
package com.zenmeria.android.markets.liveprices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePricesActivity_MembersInjector implements MembersInjector<LivePricesActivity> {
    public LivePricesActivity_MembersInjector(Provider<LivePricesPresenter> presenterProvider,
                                              Provider<LivePricesAdapter> adapterProvider) {
    }

    public static void injectPresenter(LivePricesActivity instance, LivePricesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(LivePricesActivity instance, LivePricesAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(LivePricesActivity instance) {
        // The providers are not kept; fields are set through the static inject methods.
    }
}
