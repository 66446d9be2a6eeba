/*
 * Builds the PositionAwarePositionDealer at the root of the position-aware setup by passing an
 * Account and a DealingFacade to
 * PositionAwarePositionDealerModule.providePositionAwarePositionDealer. Its type is the input of
 * the same module's aggregated-dealer and position-dealer factories, whose outputs in turn feed
 * availability and position details. Both inputs sit behind providers and are resolved only when
 * get() runs.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.DealingFacade;
import com.ig.android.core.dealing.account.Account;
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwarePositionDealerModule_ProvidePositionAwarePositionDealerFactory implements Factory<PositionAwarePositionDealer> {
    private final PositionAwarePositionDealerModule module;

    private final Provider<Account> accountProvider;

    private final Provider<DealingFacade> dealingFacadeProvider;

    public PositionAwarePositionDealerModule_ProvidePositionAwarePositionDealerFactory(PositionAwarePositionDealerModule module, Provider<Account> accountProvider, Provider<DealingFacade> dealingFacadeProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.dealingFacadeProvider = dealingFacadeProvider;
    }

    public static PositionAwarePositionDealerModule_ProvidePositionAwarePositionDealerFactory create(PositionAwarePositionDealerModule module, Provider<Account> accountProvider, Provider<DealingFacade> dealingFacadeProvider) {
        return new PositionAwarePositionDealerModule_ProvidePositionAwarePositionDealerFactory(module, accountProvider, dealingFacadeProvider);
    }

    public static PositionAwarePositionDealer providePositionAwarePositionDealer(PositionAwarePositionDealerModule instance, Account account, DealingFacade dealingFacade) {
        PositionAwarePositionDealer dealer = instance.providePositionAwarePositionDealer(account, dealingFacade);
        Preconditions.checkNotNull(dealer, "Cannot return null from a non-@Nullable @Provides method");
        return dealer;
    }

    @Override public PositionAwarePositionDealer get() {
        // Java evaluates these arguments left to right, so the account is resolved before the
        // facade. Every call resolves both again and asks the module anew, because this factory
        // keeps no result.
        return providePositionAwarePositionDealer(module, accountProvider.get(), dealingFacadeProvider.get());
    }
}
