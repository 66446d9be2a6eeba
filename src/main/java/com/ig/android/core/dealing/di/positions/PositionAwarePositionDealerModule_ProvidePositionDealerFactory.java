/*
 * Exposes a PositionDealer taken from a PositionAwarePositionDealer via
 * PositionAwarePositionDealerModule.providePositionDealer. PositionDealer is the type that the
 * same module's availability and position-details factories ask for, so this step links them to
 * the position-aware dealer. Nothing is resolved at construction; get() fetches the input from its
 * provider on every call.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer;
import com.ig.android.core.dealing.trade.positions.PositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwarePositionDealerModule_ProvidePositionDealerFactory implements Factory<PositionDealer> {
    private final PositionAwarePositionDealerModule module;

    private final Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider;

    public PositionAwarePositionDealerModule_ProvidePositionDealerFactory(PositionAwarePositionDealerModule module, Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider) {
        this.module = module;
        this.positionAwarePositionDealerProvider = positionAwarePositionDealerProvider;
    }

    public static PositionAwarePositionDealerModule_ProvidePositionDealerFactory create(PositionAwarePositionDealerModule module, Provider<PositionAwarePositionDealer> positionAwarePositionDealerProvider) {
        return new PositionAwarePositionDealerModule_ProvidePositionDealerFactory(module, positionAwarePositionDealerProvider);
    }

    /**
     * A null dealer from the module fails with a NullPointerException and the message below. Any
     * other dealer is returned unchanged, including when this method is called directly without a
     * factory.
     */
    public static PositionDealer providePositionDealer(PositionAwarePositionDealerModule instance, PositionAwarePositionDealer positionAwarePositionDealer) {
        PositionDealer dealer = instance.providePositionDealer(positionAwarePositionDealer);
        Preconditions.checkNotNull(dealer, "Cannot return null from a non-@Nullable @Provides method");
        return dealer;
    }

    @Override public PositionDealer get() {
        return providePositionDealer(module, positionAwarePositionDealerProvider.get());
    }
}
