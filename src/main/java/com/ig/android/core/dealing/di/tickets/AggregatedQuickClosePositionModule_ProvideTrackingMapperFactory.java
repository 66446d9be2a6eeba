/*
 * Hands out the tracking mapper for QuickClosePositionModel deals on the aggregated quick-close
 * ticket, taking it from the module alone with no injected inputs. get() forwards to the static
 * provideTrackingMapper, which throws NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper;
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AggregatedQuickClosePositionModule_ProvideTrackingMapperFactory implements Factory<AppDealingTrackingMapper<QuickClosePositionModel>> {
    private final AggregatedQuickClosePositionModule module;

    public AggregatedQuickClosePositionModule_ProvideTrackingMapperFactory(AggregatedQuickClosePositionModule module) {
        this.module = module;
    }

    @Override
    public AppDealingTrackingMapper<QuickClosePositionModel> get() {
        // Nothing is stored here; each get() asks the module again.
        return provideTrackingMapper(module);
    }

    public static AppDealingTrackingMapper<QuickClosePositionModel> provideTrackingMapper(AggregatedQuickClosePositionModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTrackingMapper(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
