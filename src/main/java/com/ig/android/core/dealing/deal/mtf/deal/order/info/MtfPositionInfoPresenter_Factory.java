/*
 * Builds MtfPositionInfoPresenter instances from a stream of MtfPositionOrderExposure values and a
 * StringResolver. get pulls one value from each held provider, exposure first and resolver second,
 * and passes them to newInstance, which calls the presenter's constructor with the same two
 * arguments.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.info;

import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfPositionInfoPresenter_Factory
    implements Factory<MtfPositionInfoPresenter> {
  private final Provider<Flowable<MtfPositionOrderExposure>> exposureProvider;

  private final Provider<StringResolver> resolverProvider;

  public MtfPositionInfoPresenter_Factory(
      Provider<Flowable<MtfPositionOrderExposure>> exposureProvider,
      Provider<StringResolver> resolverProvider) {
    this.exposureProvider = exposureProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Lets a caller that already holds both dependencies build the presenter without going through
   * the providers.
   */
  public static MtfPositionInfoPresenter newInstance(
      Flowable<MtfPositionOrderExposure> exposure, StringResolver resolver) {
    return new MtfPositionInfoPresenter(exposure, resolver);
  }

  @Override
  public MtfPositionInfoPresenter get() {
    return newInstance(
        exposureProvider.get(), resolverProvider.get());
  }
}
