/*
 * Creates OrderLevelRowPresenter objects: get takes a Single of Integer from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.widget;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class OrderLevelRowPresenter_Factory implements Factory<OrderLevelRowPresenter> {
    private final Provider<Single<Integer>> single;

    public OrderLevelRowPresenter_Factory(Provider<Single<Integer>> single) {
        this.single = single;
    }

    @Override
    public OrderLevelRowPresenter get() {
        // Each call builds a separate presenter around whatever Single the provider returns.
        return newInstance(single.get());
    }

    public static OrderLevelRowPresenter newInstance(Single<Integer> single) {
        return new OrderLevelRowPresenter(single);
    }
}
