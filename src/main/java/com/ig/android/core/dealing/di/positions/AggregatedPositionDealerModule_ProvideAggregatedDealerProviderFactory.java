/*
 * Builds an AggregatedPositionDealer by passing an Account, a DealingFacade and a
 * DealingConfiguration to AggregatedPositionDealerModule.provideAggregatedDealerProvider. The
 * inputs are held as providers and resolved only inside get(), and the static method serves
 * callers that already hold the values. AggregatedPositionDealer is the input type of the same
 * module's availability and position-details factories, and of the buy and sell details factories.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedPositionDealerModule_ProvideAggregatedDealerProviderFactory implements Factory<AggregatedPositionDealer> {
    private final AggregatedPositionDealerModule module;

    private final Provider<Account> accountProvider;

    private final Provider<DealingFacade> dealingFacadeProvider;

    private final Provider<DealingConfiguration> dealingConfigurationProvider;

    public AggregatedPositionDealerModule_ProvideAggregatedDealerProviderFactory(AggregatedPositionDealerModule module, Provider<Account> accountProvider, Provider<DealingFacade> dealingFacadeProvider, Provider<DealingConfiguration> dealingConfigurationProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.dealingFacadeProvider = dealingFacadeProvider;
        this.dealingConfigurationProvider = dealingConfigurationProvider;
    }

    public static AggregatedPositionDealerModule_ProvideAggregatedDealerProviderFactory create(AggregatedPositionDealerModule module, Provider<Account> accountProvider, Provider<DealingFacade> dealingFacadeProvider, Provider<DealingConfiguration> dealingConfigurationProvider) {
        return new AggregatedPositionDealerModule_ProvideAggregatedDealerProviderFactory(module, accountProvider, dealingFacadeProvider, dealingConfigurationProvider);
    }

    /**
     * Both get() and direct callers go through this method, so in each case a null dealer from the
     * module is rejected with a NullPointerException carrying the message below.
     */
    public static AggregatedPositionDealer provideAggregatedDealerProvider(AggregatedPositionDealerModule instance, Account account, DealingFacade dealingFacade, DealingConfiguration dealingConfiguration) {
        AggregatedPositionDealer aggregatedDealer = instance.provideAggregatedDealerProvider(account, dealingFacade, dealingConfiguration);
        Preconditions.checkNotNull(aggregatedDealer, "Cannot return null from a non-@Nullable @Provides method");
        return aggregatedDealer;
    }

    /**
     * Java evaluates the arguments left to right, so the account is resolved first, then the
     * facade, then the configuration. Each call resolves all three again and asks the module anew,
     * because this factory keeps no result.
     */
    @Override public AggregatedPositionDealer get() {
        return provideAggregatedDealerProvider(module, accountProvider.get(), dealingFacadeProvider.get(), dealingConfigurationProvider.get());
    }
}
