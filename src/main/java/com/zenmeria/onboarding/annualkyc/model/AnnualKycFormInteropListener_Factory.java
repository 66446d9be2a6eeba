/*
 * Assembles an AnnualKycFormInteropListener from three injected parts: the event listener, the
 * incoming-event factory and the data parser. get resolves all three providers at call time and
 * passes them to newInstance, the only place the constructor is called. A change to the listener's
 * constructor must be made there and in get.
 */
package com.zenmeria.onboarding.annualkyc.model;

import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCEventListener;
import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualKycFormInteropListener_Factory
        implements Factory<AnnualKycFormInteropListener> {

    private final Provider<AnnualKYCEventListener> listenerProvider;

    private final Provider<IncomingInteropEvent.Factory> factoryProvider;

    private final Provider<InteropDataParser> parserProvider;

    public AnnualKycFormInteropListener_Factory(
            final Provider<AnnualKYCEventListener> listenerProvider,
            final Provider<IncomingInteropEvent.Factory> factoryProvider,
            final Provider<InteropDataParser> parserProvider) {
        this.listenerProvider = listenerProvider;
        this.factoryProvider = factoryProvider;
        this.parserProvider = parserProvider;
    }

    @Override
    public AnnualKycFormInteropListener get() {
        // The providers are read in constructor argument order: listener, event factory, parser.
        return newInstance(listenerProvider.get(), factoryProvider.get(), parserProvider.get());
    }

    public static AnnualKycFormInteropListener newInstance(
            final AnnualKYCEventListener eventListener,
            final IncomingInteropEvent.Factory factory,
            final InteropDataParser parser) {
        return new AnnualKycFormInteropListener(eventListener, factory, parser);
    }
}
