/*
 * Exposes a CreateOrderLimitLabelProvider under the LimitLabelProvider type by passing it through
 * CreateOrderTicketModule's provideLimitLabelProvider. The concrete provider is resolved on each
 * get(), and the module's return value is null-checked before it is returned.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.CreateOrderLimitLabelProvider;
import com.ig.android.core.dealing.deal.stoplimit.LimitLabelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderTicketModule_ProvideLimitLabelProviderFactory implements Factory<LimitLabelProvider> {
    private final CreateOrderTicketModule module;
    /**
     * Holds the concrete label provider type; callers of this factory see only LimitLabelProvider.
     */
    private final Provider<CreateOrderLimitLabelProvider> limitLabelProvider;

    public CreateOrderTicketModule_ProvideLimitLabelProviderFactory(CreateOrderTicketModule module, Provider<CreateOrderLimitLabelProvider> limitLabelProvider) {
        this.module = module;
        this.limitLabelProvider = limitLabelProvider;
    }

    @Override
    public LimitLabelProvider get() {
        return provideLimitLabelProvider(this.module, this.limitLabelProvider.get());
    }

    public static LimitLabelProvider provideLimitLabelProvider(CreateOrderTicketModule instance, CreateOrderLimitLabelProvider limitLabelProvider) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideLimitLabelProvider(limitLabelProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
