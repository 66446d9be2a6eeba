/*
 * Supplies an Observable of Optional<PositionOrderType> by passing a DealTicketBinder, taken from
 * the injected Provider, to the module's provideAdvancedOptionsModelStream method. get() resolves
 * the binder first and then hands it to the static method, which rejects a null result. The
 * factory caches nothing, so each get() asks the provider again and calls the module again;
 * whether the binder or stream is reused depends on how that provider is scoped.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.create.knockout.Data;
import com.ig.android.core.dealing.markets.data.PositionOrderType;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory implements Factory<Observable<Optional<PositionOrderType>>> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Read only inside get(), never in the constructor, so building the factory does not resolve a
     * binder.
     */
    private final Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider;

    public CreateKnockoutPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory(CreateKnockoutPositionTicketModule module, Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    @Override
    public Observable<Optional<PositionOrderType>> get() {
        return provideAdvancedOptionsModelStream(this.module, this.binderProvider.get());
    }

    public static Observable<Optional<PositionOrderType>> provideAdvancedOptionsModelStream(CreateKnockoutPositionTicketModule instance, DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams> binder) {
        // A null from the module throws NullPointerException with this message, so null never
        // reaches the injection site.
        return Preconditions.checkNotNull(instance.provideAdvancedOptionsModelStream(binder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
