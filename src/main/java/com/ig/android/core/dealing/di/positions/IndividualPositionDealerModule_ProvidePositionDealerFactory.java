/*
 * Builds the PositionDealer for the individual-position setup by passing a DealingFacade and an
 * Account to IndividualPositionDealerModule.providePositionDealer. PositionDealer is the input
 * type of the same module's availability and position-details factories. Both inputs stay behind
 * providers until get() runs, so constructing the factory resolves neither.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndividualPositionDealerModule_ProvidePositionDealerFactory implements Factory<PositionDealer> {
    private final IndividualPositionDealerModule module;

    private final Provider<DealingFacade> dealingFacadeProvider;

    private final Provider<Account> accountProvider;

    public IndividualPositionDealerModule_ProvidePositionDealerFactory(IndividualPositionDealerModule module, Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider) {
        this.module = module;
        this.dealingFacadeProvider = dealingFacadeProvider;
        this.accountProvider = accountProvider;
    }

    public static IndividualPositionDealerModule_ProvidePositionDealerFactory create(IndividualPositionDealerModule module, Provider<DealingFacade> dealingFacadeProvider, Provider<Account> accountProvider) {
        return new IndividualPositionDealerModule_ProvidePositionDealerFactory(module, dealingFacadeProvider, accountProvider);
    }

    /**
     * Takes the facade before the account, the reverse of the aggregated and position-aware dealer
     * factories, so arguments must be passed in this order. A null dealer from the module ends in
     * a NullPointerException with the message below.
     */
    public static PositionDealer providePositionDealer(IndividualPositionDealerModule instance, DealingFacade dealingFacade, Account account) {
        PositionDealer positionDealer = instance.providePositionDealer(dealingFacade, account);
        Preconditions.checkNotNull(positionDealer, "Cannot return null from a non-@Nullable @Provides method");
        return positionDealer;
    }

    @Override public PositionDealer get() {
        return providePositionDealer(module, dealingFacadeProvider.get(), accountProvider.get());
    }
}
