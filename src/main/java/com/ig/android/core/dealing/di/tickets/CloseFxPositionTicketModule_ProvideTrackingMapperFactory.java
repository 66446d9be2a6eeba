/*
 * Supplies the tracking mapper for ClosePositionModel on the FX close-position ticket directly
 * from the module, with no injected inputs. get() forwards to the static provideTrackingMapper,
 * which lets only a non-null mapper through.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloseFxPositionTicketModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<ClosePositionModel>> {
  private final CloseFxPositionTicketModule module;

  public CloseFxPositionTicketModule_ProvideTrackingMapperFactory(CloseFxPositionTicketModule module) {
    this.module = module;
  }

  @Override
  public AppDealingTrackingMapper<ClosePositionModel> get() {
    // Nothing is cached in this factory; every get() calls the module again.
    return provideTrackingMapper(module);
  }

  public static AppDealingTrackingMapper<ClosePositionModel> provideTrackingMapper(CloseFxPositionTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
