/*
 * Supplies an AppDealingTrackingMapper for CreatePositionModel by passing the
 * JapaneseNewKnockoutTicketEnabledProvider from its provider to the module's
 * provideTrackingMapper. Each get() resolves that dependency, calls the module and rejects a null
 * mapper. Which mapper comes back is decided by the module from the dependency it receives, not by
 * this factory.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.create.knockout.JapaneseNewKnockoutTicketEnabledProvider;
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<CreatePositionModel>> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Supplies the JapaneseNewKnockoutTicketEnabledProvider argument; resolved again on every
     * get().
     */
    private final Provider<JapaneseNewKnockoutTicketEnabledProvider> enabledProvider;

    public CreateKnockoutPositionTicketModule_ProvideTrackingMapperFactory(CreateKnockoutPositionTicketModule module, Provider<JapaneseNewKnockoutTicketEnabledProvider> enabledProvider) {
        this.module = module;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public AppDealingTrackingMapper<CreatePositionModel> get() {
        return provideTrackingMapper(this.module, this.enabledProvider.get());
    }

    public static AppDealingTrackingMapper<CreatePositionModel> provideTrackingMapper(CreateKnockoutPositionTicketModule instance, JapaneseNewKnockoutTicketEnabledProvider enabledProvider) {
        // A null mapper from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideTrackingMapper(enabledProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
