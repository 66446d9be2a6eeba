/*
 * Builds PositionListTypeProvider for Dagger from two dependencies: account info and the
 * aggregation mode store. The static create wraps the providers in a factory, get resolves both
 * providers at call time, and newInstance does the plain construction, so callers that already
 * hold both instances can skip the providers.
 */
package com.ig.android.core.dealing.positions;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionListTypeProvider_Factory implements Factory<PositionListTypeProvider> {
  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<AggregationModeStore> aggregationModeStore;

  public PositionListTypeProvider_Factory(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<AggregationModeStore> aggregationModeStore) {
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.aggregationModeStore = aggregationModeStore;
  }

  @Override
  public PositionListTypeProvider get() {
    // Arguments are resolved in declaration order, account info first, so any side effects of
    // those providers happen in that order on each call.
    return newInstance(dealingAccountInfoProvider.get(), aggregationModeStore.get());
  }

  public static PositionListTypeProvider_Factory create(
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<AggregationModeStore> aggregationModeStore) {
    return new PositionListTypeProvider_Factory(dealingAccountInfoProvider, aggregationModeStore);
  }

  public static PositionListTypeProvider newInstance(
      DealingAccountInfoProvider dealingAccountInfoProvider, AggregationModeStore aggregationModeStore) {
    return new PositionListTypeProvider(dealingAccountInfoProvider, aggregationModeStore);
  }
}
