/*
 * Produces PremiumPresenter objects from three providers: an AbsolutePositionValueProvider, the
 * dealing account info and an Observable of deal directions. get fetches one value from each and
 * forwards them to newInstance, which calls the constructor and can also be used directly with
 * values in hand.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.android.core.dealing.deal.AbsolutePositionValueProvider;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PremiumPresenter_Factory implements Factory<PremiumPresenter> {
    private final Provider<AbsolutePositionValueProvider> valueProvider;
    private final Provider<DealingAccountInfoProvider> accountInfoProvider;
    private final Provider<Observable<DealDirection>> directions;

    public PremiumPresenter_Factory(Provider<AbsolutePositionValueProvider> valueProvider,
            Provider<DealingAccountInfoProvider> accountInfoProvider,
            Provider<Observable<DealDirection>> directions) {
        this.valueProvider = valueProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.directions = directions;
    }

    @Override
    public PremiumPresenter get() {
        // Values are fetched in argument order, the value provider first and the directions last;
        // each call returns a new presenter.
        return newInstance(valueProvider.get(), accountInfoProvider.get(), directions.get());
    }

    public static PremiumPresenter newInstance(AbsolutePositionValueProvider valueProvider,
            DealingAccountInfoProvider accountInfoProvider, Observable<DealDirection> directions) {
        return new PremiumPresenter(valueProvider, accountInfoProvider, directions);
    }
}
