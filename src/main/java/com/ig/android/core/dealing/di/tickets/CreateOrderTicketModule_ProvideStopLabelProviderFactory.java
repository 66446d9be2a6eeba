/*
 * Exposes a CreateOrderStopLabelProvider under the StopLabelProvider type by passing it through
 * CreateOrderTicketModule's provideStopLabelProvider. The concrete provider is resolved on each
 * get(), and the module's return value must be non-null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.CreateOrderStopLabelProvider;
import com.ig.android.core.dealing.deal.stoplimit.StopLabelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderTicketModule_ProvideStopLabelProviderFactory implements Factory<StopLabelProvider> {
    private final CreateOrderTicketModule module;
    /**
     * Holds the concrete stop label provider type; callers see only StopLabelProvider.
     */
    private final Provider<CreateOrderStopLabelProvider> stopLabelProvider;

    public CreateOrderTicketModule_ProvideStopLabelProviderFactory(CreateOrderTicketModule module, Provider<CreateOrderStopLabelProvider> stopLabelProvider) {
        this.module = module;
        this.stopLabelProvider = stopLabelProvider;
    }

    @Override
    public StopLabelProvider get() {
        return provideStopLabelProvider(this.module, this.stopLabelProvider.get());
    }

    public static StopLabelProvider provideStopLabelProvider(CreateOrderTicketModule instance, CreateOrderStopLabelProvider stopLabelProvider) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideStopLabelProvider(stopLabelProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
