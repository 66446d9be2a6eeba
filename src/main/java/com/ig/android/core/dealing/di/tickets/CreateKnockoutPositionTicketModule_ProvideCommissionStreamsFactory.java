/*
 * Supplies a CommissionStream from the module's provideCommissionStreams, using a
 * KnockoutCreatePositionStreams obtained from the provider on each get(). No instance is kept
 * between calls, and a null module result fails at once instead of being injected.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.CommissionStream;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideCommissionStreamsFactory implements Factory<CommissionStream> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Resolved per get() call and not stored.
     */
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvideCommissionStreamsFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public CommissionStream get() {
        return provideCommissionStreams(this.module, this.streamsProvider.get());
    }

    public static CommissionStream provideCommissionStreams(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // A null return from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideCommissionStreams(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
