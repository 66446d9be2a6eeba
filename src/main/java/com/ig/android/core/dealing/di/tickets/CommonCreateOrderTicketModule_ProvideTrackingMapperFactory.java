/*
 * Supplies the tracking mapper for CreateOrderModel from
 * CommonCreateOrderTicketModule.provideTrackingMapper; no other dependency is needed, so the
 * factory holds only the module.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonCreateOrderTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<CreateOrderModel>> {
    private final CommonCreateOrderTicketModule module;

    public CommonCreateOrderTicketModule_ProvideTrackingMapperFactory(CommonCreateOrderTicketModule module) {
        this.module = module;
    }

    @Override
    public AppDealingTrackingMapper<CreateOrderModel> get() {
        return provideTrackingMapper(module);
    }

    public static AppDealingTrackingMapper<CreateOrderModel> provideTrackingMapper(CommonCreateOrderTicketModule instance) {
        // get() calls the module every time, and a null mapper throws NullPointerException with
        // this message instead of being returned.
        return Preconditions.checkNotNull(instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
