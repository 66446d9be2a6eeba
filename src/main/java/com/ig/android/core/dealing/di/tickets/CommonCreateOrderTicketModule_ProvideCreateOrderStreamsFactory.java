/*
 * Produces CreateOrderStreams for the create-order ticket from a DealTicketBinder typed on Data,
 * CreateOrderModel and CreateOrderStreams. get() obtains the binder from its provider and hands it
 * to CommonCreateOrderTicketModule.provideCreateOrderStreams, which returns the streams. Other
 * create-order factories here, such as the estimate, size-boundary and ticket-stream ones, take
 * CreateOrderStreams as input, so this binding sits upstream of them.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.order.create.Data;
import com.ig.android.core.dealing.trade.CreateOrderStreams;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideCreateOrderStreamsFactory implements Factory<CreateOrderStreams> {
    private final CommonCreateOrderTicketModule module;

    /**
     * Provider of the ticket binder; its three type arguments must match the binder the module
     * method expects.
     */
    private final Provider<DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>> binderProvider;

    public CommonCreateOrderTicketModule_ProvideCreateOrderStreamsFactory(CommonCreateOrderTicketModule module,
                                                                          Provider<DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    @Override
    public CreateOrderStreams get() {
        // The binder is fetched per call, so whether streams come from a shared binder depends on
        // the provider's scoping.
        return provideCreateOrderStreams(module, binderProvider.get());
    }

    public static CreateOrderStreams provideCreateOrderStreams(CommonCreateOrderTicketModule instance,
                                                               DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams> binder) {
        // A null from the module throws NullPointerException with this message, so downstream
        // factories never get null streams.
        return Preconditions.checkNotNull(instance.provideCreateOrderStreams(binder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
