/*
 * Builds JapaneseTicketsSizeAdditionalInfoProvider objects. get() resolves the market streams,
 * account info and enabled provider at once, but forwards the formatter Provider itself. The
 * formatter is therefore not obtained at construction time, and the built object decides when, or
 * whether, to ask for one. newInstance is the single place here that calls the constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapaneseTicketsSizeAdditionalInfoProvider_Factory implements Factory<JapaneseTicketsSizeAdditionalInfoProvider> {
    private final Provider<MarketDealerStreams> streamsProvider;

    private final Provider<DealingAccountInfoProvider> accountInfoProvider;

    /**
     * Kept as a Provider and passed through unresolved; get() never calls formatterProvider.get().
     */
    private final Provider<CurrenciesPerLotFormatter> formatterProvider;

    private final Provider<JapaneseTicketsEnabledProvider> enabledProvider;

    public JapaneseTicketsSizeAdditionalInfoProvider_Factory(Provider<MarketDealerStreams> streamsProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<CurrenciesPerLotFormatter> formatterProvider, Provider<JapaneseTicketsEnabledProvider> enabledProvider) {
        this.streamsProvider = streamsProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.formatterProvider = formatterProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public JapaneseTicketsSizeAdditionalInfoProvider get() {
        // Three Providers are queried here in argument order, and formatterProvider is forwarded
        // as it is.
        return newInstance(streamsProvider.get(), accountInfoProvider.get(), formatterProvider, enabledProvider.get());
    }

    public static JapaneseTicketsSizeAdditionalInfoProvider newInstance(MarketDealerStreams streams, DealingAccountInfoProvider accountInfo, Provider<CurrenciesPerLotFormatter> formatterProvider, JapaneseTicketsEnabledProvider enabled) {
        return new JapaneseTicketsSizeAdditionalInfoProvider(streams, accountInfo, formatterProvider, enabled);
    }

}
