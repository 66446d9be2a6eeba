/*
 * Provides a Flowable of PositionDetails, or of a subtype, taken from an AggregatedPositionDealer:
 * get() resolves the dealer and the module's providePositionDetails returns the stream. The
 * wildcard type lets the module return a Flowable of any PositionDetails subclass under the same
 * binding.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class PositionAwareOrderDealerModule_ProvidePositionDetailsFactory implements Factory<Flowable<? extends PositionDetails>> {
  private final PositionAwareOrderDealerModule module;

  /**
   * Resolved on each get(); no dealer or stream is kept between calls.
   */
  private final Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider;

  public PositionAwareOrderDealerModule_ProvidePositionDetailsFactory(
      PositionAwareOrderDealerModule module,
      Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
    this.module = module;
    this.aggregatedPositionDealerProvider = aggregatedPositionDealerProvider;
  }

  @Override
  public Flowable<? extends PositionDetails> get() {
    return providePositionDetails(module, aggregatedPositionDealerProvider.get());
  }

  public static PositionAwareOrderDealerModule_ProvidePositionDetailsFactory create(
      PositionAwareOrderDealerModule module,
      Provider<AggregatedPositionDealer> aggregatedPositionDealerProvider) {
    // Only stores the module and provider; nothing is resolved here.
    return new PositionAwareOrderDealerModule_ProvidePositionDetailsFactory(module, aggregatedPositionDealerProvider);
  }

  public static Flowable<? extends PositionDetails> providePositionDetails(
      PositionAwareOrderDealerModule instance, AggregatedPositionDealer dealer) {
    // A null Flowable throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePositionDetails(dealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
