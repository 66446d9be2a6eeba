/*
 * Provides the AppDealingTrackingMapper typed to EditPositionModel by calling
 * EditPositionTicketModule.provideTrackingMapper, which needs no inputs. A null mapper becomes a
 * NullPointerException with the message below instead of reaching injection sites.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPositionTicketModule_ProvideTrackingMapperFactory
    implements Factory<AppDealingTrackingMapper<EditPositionModel>> {
  private final EditPositionTicketModule module;

  public EditPositionTicketModule_ProvideTrackingMapperFactory(
      EditPositionTicketModule module) {
    this.module = module;
  }

  @Override
  public AppDealingTrackingMapper<EditPositionModel> get() {
    return provideTrackingMapper(module);
  }

  /**
   * get() forwards here, so direct callers get the same null check.
   */
  public static AppDealingTrackingMapper<EditPositionModel> provideTrackingMapper(
      EditPositionTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrackingMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
