/*
 * Builds the KnockoutCreatePositionStreams that several factories in this package take through a
 * Provider, by passing a DealTicketBinder from its own provider to the module's
 * provideKnockoutCreatePositionStreams. get() resolves the binder, calls the module and
 * null-checks the result. Because nothing is cached here, each get() calls the module again;
 * sharing one streams object across those factories depends on how this binding is scoped.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.create.knockout.Data;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideKnockoutCreatePositionStreamsFactory implements Factory<KnockoutCreatePositionStreams> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * The binder's third type parameter matches the type this factory returns.
     */
    private final Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider;

    public CreateKnockoutPositionTicketModule_ProvideKnockoutCreatePositionStreamsFactory(CreateKnockoutPositionTicketModule module, Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    @Override
    public KnockoutCreatePositionStreams get() {
        return provideKnockoutCreatePositionStreams(this.module, this.binderProvider.get());
    }

    public static KnockoutCreatePositionStreams provideKnockoutCreatePositionStreams(CreateKnockoutPositionTicketModule instance, DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams> binder) {
        // Rejects a null streams object with a NullPointerException, so dependent factories never
        // receive null.
        return Preconditions.checkNotNull(instance.provideKnockoutCreatePositionStreams(binder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
