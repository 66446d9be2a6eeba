/*
 * Builds a CreatePositionViewDataParser from the advanced dealing options data parser, a position
 * order type determiner, the dealing account info provider and a Flowable of Rates. create() wraps
 * the four providers in a factory without resolving them. get() resolves each one, and
 * newInstance() hands the values to the parser constructor in that order. Unlike the
 * close-position parser factory, there is no Mode and no position details stream.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreatePositionViewDataParser_Factory
        implements Factory<CreatePositionViewDataParser> {
    public CreatePositionViewDataParser_Factory(Provider<AdvancedDealingOptionsDataParser> parserProvider, Provider<PositionOrderTypeDeterminer> determinerProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<Flowable<? extends Rates>> ratesFlowableProvider
    ) {
        this.parserProvider = parserProvider;
        this.determinerProvider = determinerProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.ratesFlowableProvider = ratesFlowableProvider;
    }

    /**
     * The third parameter is the account info provider object itself, not a Dagger Provider, so it
     * is passed to the constructor as given.
     */
    public static CreatePositionViewDataParser newInstance(
            AdvancedDealingOptionsDataParser parser, PositionOrderTypeDeterminer determiner, DealingAccountInfoProvider provider, Flowable<? extends Rates> ratesFlowable
    ) {
        return new CreatePositionViewDataParser(parser, determiner, provider, ratesFlowable);
    }

    public static CreatePositionViewDataParser_Factory create(
            Provider<AdvancedDealingOptionsDataParser> parserProvider, Provider<PositionOrderTypeDeterminer> determinerProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<Flowable<? extends Rates>> ratesFlowableProvider) {
        return new CreatePositionViewDataParser_Factory(
                parserProvider, determinerProvider, accountInfoProvider, ratesFlowableProvider
        );
    }

    @Override
    public CreatePositionViewDataParser get() {
        return newInstance(
                parserProvider.get(), determinerProvider.get(), accountInfoProvider.get(), ratesFlowableProvider.get()
        );
    }

    private final Provider<AdvancedDealingOptionsDataParser> parserProvider;

    /**
     * Requested without a qualifier in this factory. Which determiner arrives depends on the
     * binding that supplies this provider.
     */
    private final Provider<PositionOrderTypeDeterminer> determinerProvider;

    private final Provider<DealingAccountInfoProvider> accountInfoProvider;

    private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;
}
