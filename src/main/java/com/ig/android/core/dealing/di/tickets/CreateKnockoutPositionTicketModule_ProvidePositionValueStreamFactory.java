/*
 * Supplies a Flowable of Optional<MultipleCurrencyAmount> built by the module's
 * providePositionValueStream from a KnockoutCreatePositionStreams taken from the provider. get()
 * repeats the lookup and the module call each time. The null check covers only the Flowable
 * reference, so values it emits, including empty Optionals, pass through unchecked.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvidePositionValueStreamFactory implements Factory<Flowable<Optional<MultipleCurrencyAmount>>> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Read per get() call; the factory keeps no copy.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvidePositionValueStreamFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public Flowable<Optional<MultipleCurrencyAmount>> get() {
        return providePositionValueStream(this.module, this.streamsProvider.get());
    }

    public static Flowable<Optional<MultipleCurrencyAmount>> providePositionValueStream(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // Only a null Flowable is rejected here; emitted items are not inspected.
        return Preconditions.checkNotNull(instance.providePositionValueStream(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
