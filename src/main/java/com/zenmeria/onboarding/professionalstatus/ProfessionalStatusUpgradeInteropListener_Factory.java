/*
 * Builds ProfessionalStatusUpgradeInteropListener instances for dependency injection from the
 * upgrade event listener, a factory for IncomingInteropEvent and an InteropDataParser. The
 * constructor stores the three providers. get() resolves them and passes the results to
 * newInstance, which calls the listener's constructor.
 */
package com.zenmeria.onboarding.professionalstatus;

import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeEventListener;
import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeInteropListener_Factory implements Factory<ProfessionalStatusUpgradeInteropListener> {
    private final Provider<IncomingInteropEvent.Factory> interopEventFactoryProvider;
    private final Provider<InteropDataParser> parserProvider;
    private final Provider<ProfessionalStatusUpgradeEventListener> professionalStatusUpgradeEventListenerProvider;

    /**
     * The parameters come in the order event listener, event factory, parser, which is the order
     * newInstance expects.
     */
    public ProfessionalStatusUpgradeInteropListener_Factory(Provider<ProfessionalStatusUpgradeEventListener> provider, Provider<IncomingInteropEvent.Factory> provider2, Provider<InteropDataParser> provider3) {
        this.professionalStatusUpgradeEventListenerProvider = provider;
        this.interopEventFactoryProvider = provider2;
        this.parserProvider = provider3;
    }

    public static ProfessionalStatusUpgradeInteropListener newInstance(ProfessionalStatusUpgradeEventListener professionalStatusUpgradeEventListener, IncomingInteropEvent.Factory factory, InteropDataParser interopDataParser) {
        return new ProfessionalStatusUpgradeInteropListener(professionalStatusUpgradeEventListener, factory, interopDataParser);
    }

    @Override 
    public ProfessionalStatusUpgradeInteropListener get() {
        // Each call resolves all three providers again, so a new listener is built on every call.
        return newInstance(this.professionalStatusUpgradeEventListenerProvider.get(), this.interopEventFactoryProvider.get(), this.parserProvider.get());
    }
}
