/*
 * Assembles AddAccountInteropListener objects from an AddAccountEventListener, an
 * IncomingInteropEvent.Factory and an InteropDataParser. get resolves the three providers in
 * listener, factory, parser order and passes the results to newInstance, which calls the listener
 * constructor in the same order.
 */
package com.zenmeria.onboarding.addaccount;

import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAccountInteropListener_Factory implements Factory<AddAccountInteropListener> {
    private final Provider<IncomingInteropEvent.Factory> factoryProvider;
    private final Provider<AddAccountEventListener> listenerProvider;
    private final Provider<InteropDataParser> parserProvider;

    /**
     * Parameters follow the listener, event factory, parser order used by newInstance, not the
     * order in which the fields are declared.
     */
    public AddAccountInteropListener_Factory(Provider<AddAccountEventListener> provider, Provider<IncomingInteropEvent.Factory> provider2, Provider<InteropDataParser> provider3) {
        this.listenerProvider = provider;
        this.factoryProvider = provider2;
        this.parserProvider = provider3;
    }

    @Override // javax.inject.Provider
    public AddAccountInteropListener get() {
        return newInstance(this.listenerProvider.get(), this.factoryProvider.get(), this.parserProvider.get());
    }

    public static AddAccountInteropListener newInstance(AddAccountEventListener addAccountEventListener, IncomingInteropEvent.Factory factory, InteropDataParser interopDataParser) {
        return new AddAccountInteropListener(addAccountEventListener, factory, interopDataParser);
    }
}
