/*
 * Obtains CreatePositionStreams from the FX module by giving it a DealTicketBinder typed over the
 * FX Data, CreatePositionModel and CreatePositionStreams. get() resolves the binder from its
 * provider and delegates to the static helper. The helper calls provideCreatePositionStreams and
 * rejects a null result with a NullPointerException. CreatePositionStreams is the input type taken
 * by many of the factories in this package.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.fxticket.create.Data;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateFxPositionTicketModule_ProvideCreatePositionStreamsFactory
        implements Factory<CreatePositionStreams> {
    private final CreateFxPositionTicketModule module;

    /**
     * All three type arguments must match exactly for the component to supply this provider; a
     * binder with other type arguments cannot be bound here.
     */
    private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

    public CreateFxPositionTicketModule_ProvideCreatePositionStreamsFactory(
            CreateFxPositionTicketModule module,
            Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    @Override
    public CreatePositionStreams get() {
        return provideCreatePositionStreams(module, binderProvider.get());
    }

    public static CreatePositionStreams provideCreatePositionStreams(
            CreateFxPositionTicketModule module,
            DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder) {
        CreatePositionStreams result = module.provideCreatePositionStreams(binder);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }


}
