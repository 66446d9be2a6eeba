/*
 * Provides the AppDealingTrackingMapper for create-order models straight from the module, with no
 * further dependencies to resolve.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MtfCreateOrderTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<MtfCreateOrderModel>> {
  private final MtfCreateOrderTicketModule module;

  public MtfCreateOrderTicketModule_ProvideTrackingMapperFactory(MtfCreateOrderTicketModule module) {
    this.module = module;
  }

  @Override
  public AppDealingTrackingMapper<MtfCreateOrderModel> get() {
    // Each call reaches the module method again, because this factory keeps no instance between
    // calls.
    return provideTrackingMapper(module);
  }

  public static AppDealingTrackingMapper<MtfCreateOrderModel> provideTrackingMapper(
      MtfCreateOrderTicketModule instance) {
    // A null mapper from the module triggers a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
