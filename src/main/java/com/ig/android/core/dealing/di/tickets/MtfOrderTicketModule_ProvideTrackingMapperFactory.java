/*
 * Provides the AppDealingTrackingMapper for MtfModifyOrderModel directly from the order ticket
 * module, with no dependencies to resolve.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MtfOrderTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<MtfModifyOrderModel>> {
  private final MtfOrderTicketModule module;

  public MtfOrderTicketModule_ProvideTrackingMapperFactory(MtfOrderTicketModule module) {
    this.module = module;
  }

  @Override
  public AppDealingTrackingMapper<MtfModifyOrderModel> get() {
    // No instance is cached here, so each get() goes back to the module.
    return provideTrackingMapper(module);
  }

  public static AppDealingTrackingMapper<MtfModifyOrderModel> provideTrackingMapper(
      MtfOrderTicketModule instance) {
    // The check turns a null mapper into an immediate NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
