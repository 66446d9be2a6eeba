/*
 * Supplies an AppDealingTrackingMapper for CreatePositionModel from the FX module's no-argument
 * provideTrackingMapper method. get() only delegates to the static helper, which calls the module
 * and throws a NullPointerException if it returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateFxPositionTicketModule_ProvideTrackingMapperFactory
        implements Factory<AppDealingTrackingMapper<CreatePositionModel>> {
    private final CreateFxPositionTicketModule module;

    public CreateFxPositionTicketModule_ProvideTrackingMapperFactory(
            CreateFxPositionTicketModule module) {
        this.module = module;
    }

    @Override
    public AppDealingTrackingMapper<CreatePositionModel> get() {
        // The module is called on every get(), so any reuse of the mapper is left to the module or
        // the component scope.
        return provideTrackingMapper(module);
    }

    public static AppDealingTrackingMapper<CreatePositionModel> provideTrackingMapper(
            CreateFxPositionTicketModule module) {
        AppDealingTrackingMapper<CreatePositionModel> result = module.provideTrackingMapper();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
