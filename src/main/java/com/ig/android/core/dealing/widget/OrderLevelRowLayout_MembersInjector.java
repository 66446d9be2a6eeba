/*
 * Sets the presenter of an OrderLevelRowLayout, with the static injectPresenter as the member that
 * writes the field.
 */
package com.ig.android.core.dealing.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLevelRowLayout_MembersInjector implements MembersInjector<OrderLevelRowLayout> {

    public OrderLevelRowLayout_MembersInjector(Provider<OrderLevelRowPresenter> presenterProvider) {}

    @Override
    public void injectMembers(OrderLevelRowLayout instance) {
        // The presenter provider is not kept, so nothing is injected here.
    }

    public static void injectPresenter(OrderLevelRowLayout instance, OrderLevelRowPresenter presenter) {
        // The presenter is stored as given, null included, and replaces any earlier one.
        instance.presenter = presenter;
    }
}
