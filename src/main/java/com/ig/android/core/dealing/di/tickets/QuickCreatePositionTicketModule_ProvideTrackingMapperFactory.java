/*
 * Supplies the AppDealingTrackingMapper for CreatePositionModel by calling
 * QuickCreatePositionTicketModule.provideTrackingMapper. That method takes no dependencies, so
 * get() only forwards the stored module to the static method.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickCreatePositionTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<CreatePositionModel>> {
    private final QuickCreatePositionTicketModule module;

    public QuickCreatePositionTicketModule_ProvideTrackingMapperFactory(QuickCreatePositionTicketModule module) {
        this.module = module;
    }

    public static AppDealingTrackingMapper<CreatePositionModel> provideTrackingMapper(QuickCreatePositionTicketModule module) {
        // If the module returns null, this throws a NullPointerException with the given message,
        // so injection sites never receive a null mapper.
        return Preconditions.checkNotNull(module.provideTrackingMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDealingTrackingMapper<CreatePositionModel> get() {
        return provideTrackingMapper(module);
    }

}
