/*
 * Builds SpreadTextViewPresenter objects from a Flowable of Rates. get() resolves the Flowable and
 * passes it to the constructor through newInstance.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class SpreadTextViewPresenter_Factory implements Factory<SpreadTextViewPresenter> {
    /**
     * The wildcard lets the binding supply a Flowable of any Rates subtype.
     */
    private final Provider<Flowable<? extends Rates>> ratesProvider;

    public SpreadTextViewPresenter_Factory(Provider<Flowable<? extends Rates>> ratesProvider) {
        this.ratesProvider = ratesProvider;
    }

    @Override
    public SpreadTextViewPresenter get() {
        return newInstance(ratesProvider.get());
    }

    /**
     * Accepts any Flowable whose items are Rates or a subtype of it.
     */
    public static SpreadTextViewPresenter newInstance(Flowable<? extends Rates> flowable) {
        return new SpreadTextViewPresenter(flowable);
    }

}
