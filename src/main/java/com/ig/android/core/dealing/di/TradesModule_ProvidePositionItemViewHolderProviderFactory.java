/*
 * Supplies the PositionItemViewHolderProvider by delegating to
 * TradesModule.providePositionItemViewHolderProvider. The module gets the current
 * DealingAccountInfoProvider plus two still-unresolved providers, one for the MTF and one for the
 * regular view holder provider. Passing providers lets the module construct just the variant it
 * selects. Each get call repeats the delegation without caching.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.positions.presentation.MtfPositionItemViewHolderProvider;
import com.ig.android.core.dealing.positions.presentation.PositionItemViewHolderProvider;
import com.ig.android.core.dealing.positions.presentation.RegularPositionItemViewHolderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradesModule_ProvidePositionItemViewHolderProviderFactory implements Factory<PositionItemViewHolderProvider> {
  private final TradesModule module;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<MtfPositionItemViewHolderProvider> mtfProviderProvider;

  private final Provider<RegularPositionItemViewHolderProvider> regularProviderProvider;

  public TradesModule_ProvidePositionItemViewHolderProviderFactory(TradesModule module,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<MtfPositionItemViewHolderProvider> mtfProviderProvider,
      Provider<RegularPositionItemViewHolderProvider> regularProviderProvider) {
    this.module = module;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.mtfProviderProvider = mtfProviderProvider;
    this.regularProviderProvider = regularProviderProvider;
  }

  /**
   * The argument order here is MTF provider before regular, the reverse of the orders adapter
   * factory, so keep positions aligned when editing calls. A null from the module raises
   * NullPointerException.
   */
  public static PositionItemViewHolderProvider providePositionItemViewHolderProvider(
      TradesModule instance, DealingAccountInfoProvider dealingAccountInfoProvider,
      Provider<MtfPositionItemViewHolderProvider> mtfProviderProvider,
      Provider<RegularPositionItemViewHolderProvider> regularProviderProvider) {
    return Preconditions.checkNotNull(instance.providePositionItemViewHolderProvider(dealingAccountInfoProvider, mtfProviderProvider, regularProviderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PositionItemViewHolderProvider get() {
    // The account info provider is resolved per call, and the other two are forwarded as they are.
    return providePositionItemViewHolderProvider(module, dealingAccountInfoProvider.get(), mtfProviderProvider, regularProviderProvider);
  }
}
