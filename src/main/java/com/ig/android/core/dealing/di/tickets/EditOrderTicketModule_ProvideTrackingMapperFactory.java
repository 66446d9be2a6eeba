/*
 * Supplies the AppDealingTrackingMapper for ModifyOrderModel from the edit-order module, with no
 * other dependencies. The module is called on every get(), and a null result raises
 * NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel;
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOrderTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<ModifyOrderModel>> {
  private final EditOrderTicketModule module;

  public EditOrderTicketModule_ProvideTrackingMapperFactory(EditOrderTicketModule module) {
    this.module = module;
  }

  /**
   * Static form for callers already holding the module; it applies the same null check as get().
   */
  public static AppDealingTrackingMapper<ModifyOrderModel> provideTrackingMapper(
      EditOrderTicketModule module) {
    AppDealingTrackingMapper<ModifyOrderModel> provided = module.provideTrackingMapper();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public AppDealingTrackingMapper<ModifyOrderModel> get() {
    return provideTrackingMapper(module);
  }
}
