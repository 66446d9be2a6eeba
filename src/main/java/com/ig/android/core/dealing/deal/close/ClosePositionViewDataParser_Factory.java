/*
 * Builds a ClosePositionViewDataParser from five providers: the advanced dealing options data
 * parser, the Mode, a position order type determiner, a Flowable of Rates and a Flowable of
 * PositionDetails. create() wraps the providers in a factory, get() resolves each of them at call
 * time, and newInstance() passes the resolved values to the parser constructor in the same order.
 * Both flowables have wildcard element types, so a stream of any subtype of Rates or
 * PositionDetails is accepted.
 */
package com.ig.android.core.dealing.deal.close;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ClosePositionViewDataParser_Factory
        implements Factory<ClosePositionViewDataParser> {
    public ClosePositionViewDataParser_Factory(Provider<AdvancedDealingOptionsDataParser> parserProvider, Provider<Mode> modeProvider, Provider<PositionOrderTypeDeterminer> determinerProvider, Provider<Flowable<? extends Rates>> ratesFlowableProvider, Provider<Flowable<? extends PositionDetails>> positionFlowableProvider
    ) {
        this.parserProvider = parserProvider;
        this.modeProvider = modeProvider;
        this.determinerProvider = determinerProvider;
        this.ratesFlowableProvider = ratesFlowableProvider;
        this.positionFlowableProvider = positionFlowableProvider;
    }

    public static ClosePositionViewDataParser newInstance(
            AdvancedDealingOptionsDataParser parser, Mode mode, PositionOrderTypeDeterminer determiner, Flowable<? extends Rates> ratesFlowable, Flowable<? extends PositionDetails> positionFlowable
    ) {
        return new ClosePositionViewDataParser(
                parser, mode, determiner, ratesFlowable, positionFlowable
        );
    }

    /**
     * Static counterpart of the constructor: it only builds the factory and resolves no provider
     * until get() is called.
     */
    public static ClosePositionViewDataParser_Factory create(
            Provider<AdvancedDealingOptionsDataParser> parserProvider, Provider<Mode> modeProvider, Provider<PositionOrderTypeDeterminer> determinerProvider, Provider<Flowable<? extends Rates>> ratesFlowableProvider, Provider<Flowable<? extends PositionDetails>> positionFlowableProvider) {
        return new ClosePositionViewDataParser_Factory(
                parserProvider, modeProvider, determinerProvider, ratesFlowableProvider, positionFlowableProvider
        );
    }

    @Override
    public ClosePositionViewDataParser get() {
        // The arguments follow the newInstance order exactly. Each provider is queried once per
        // call, so each parser gets the values the providers return at that moment.
        return newInstance(
                parserProvider.get(),
                        modeProvider.get(),
                        determinerProvider.get(),
                        ratesFlowableProvider.get(),
                        positionFlowableProvider.get()
        );
    }

    private final Provider<AdvancedDealingOptionsDataParser> parserProvider;

    private final Provider<Mode> modeProvider;

    /**
     * Requested without a qualifier here, unlike the fragment injectors, whose setters select a
     * qualified determiner binding.
     */
    private final Provider<PositionOrderTypeDeterminer> determinerProvider;

    private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;

    private final Provider<Flowable<? extends PositionDetails>> positionFlowableProvider;
}
