/*
 * Builds MinMaxQuantityHintPresenter objects from two dependencies, a SizeBoundaryStream and a
 * StringResolver. get resolves both from their Providers on each call and passes them to
 * newInstance, which forwards them to the presenter's constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.dealing.trade.SizeBoundaryStream;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinMaxQuantityHintPresenter_Factory
    implements Factory<MinMaxQuantityHintPresenter> {
  private final Provider<SizeBoundaryStream> streamProvider;

  private final Provider<StringResolver> resolverProvider;

  public MinMaxQuantityHintPresenter_Factory(
      Provider<SizeBoundaryStream> streamProvider,
      Provider<StringResolver> resolverProvider) {
    this.streamProvider = streamProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MinMaxQuantityHintPresenter get() {
    // The stream is resolved before the resolver, and both are passed in the same order as
    // newInstance's parameters, so reordering the constructor means changing both places.
    return newInstance(streamProvider.get(), resolverProvider.get());
  }

  public static MinMaxQuantityHintPresenter newInstance(
      SizeBoundaryStream stream, StringResolver resolver) {
    return new MinMaxQuantityHintPresenter(stream, resolver);
  }
}
