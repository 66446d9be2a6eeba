/*
 * Makes MarketRatesPresenter objects: get takes a TimeConverter and a rates Flowable from its two
 * providers and passes them to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.TimeConverter;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MarketRatesPresenter_Factory implements Factory<MarketRatesPresenter> {
    private final Provider<TimeConverter> converter;
    /**
     * The wildcard lets this provider supply a Flowable of any Rates subtype, which newInstance
     * accepts unchanged.
     */
    private final Provider<Flowable<? extends Rates>> rates;

    public MarketRatesPresenter_Factory(Provider<TimeConverter> converter, Provider<Flowable<? extends Rates>> rates) {
        this.converter = converter;
        this.rates = rates;
    }

    @Override
    public MarketRatesPresenter get() {
        return newInstance(converter.get(), rates.get());
    }

    public static MarketRatesPresenter newInstance(TimeConverter converter, Flowable<? extends Rates> rates) {
        return new MarketRatesPresenter(converter, rates);
    }
}
