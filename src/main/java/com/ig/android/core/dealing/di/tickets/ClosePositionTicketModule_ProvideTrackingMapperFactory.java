/*
 * Supplies the tracking mapper for ClosePositionModel on the plain close-position ticket directly
 * from the module, with no injected inputs. get() forwards to the static provideTrackingMapper,
 * which lets only a non-null mapper through.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClosePositionTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<ClosePositionModel>> {
  private final ClosePositionTicketModule module;

  public ClosePositionTicketModule_ProvideTrackingMapperFactory(ClosePositionTicketModule module) {
    this.module = module;
  }

  @Override
  public AppDealingTrackingMapper<ClosePositionModel> get() {
    // No instance is kept here; every get() calls the module again.
    return provideTrackingMapper(module);
  }

  public static AppDealingTrackingMapper<ClosePositionModel> provideTrackingMapper(ClosePositionTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
