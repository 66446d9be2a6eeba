/*
 * Supplies the AppDealingTrackingMapper for CreatePositionModel straight from the module, with no
 * other dependencies. The module is asked again on each get(), and a null result is rejected.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePositionTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<CreatePositionModel>> {
  private final CreatePositionTicketModule module;

  public CreatePositionTicketModule_ProvideTrackingMapperFactory(CreatePositionTicketModule module) {
    this.module = module;
  }

  /**
   * Static form that lets a caller already holding the module get the mapper without a factory
   * instance.
   */
  public static AppDealingTrackingMapper<CreatePositionModel> provideTrackingMapper(
      CreatePositionTicketModule module) {
    AppDealingTrackingMapper<CreatePositionModel> provided = module.provideTrackingMapper();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public AppDealingTrackingMapper<CreatePositionModel> get() {
    return provideTrackingMapper(module);
  }
}
