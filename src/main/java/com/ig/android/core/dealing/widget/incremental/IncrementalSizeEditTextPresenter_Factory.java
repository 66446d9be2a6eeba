/*
 * Builds IncrementalSizeEditTextPresenter from a SizeBoundaryStream and a
 * DealingAccountInfoProvider. Both come from providers stored at construction and are read on each
 * get call, boundary stream before account info, which is also the constructor's argument order.
 * newInstance constructs directly from values already in hand.
 */
package com.ig.android.core.dealing.widget.incremental;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementalSizeEditTextPresenter_Factory
    implements Factory<IncrementalSizeEditTextPresenter> {
  private final Provider<SizeBoundaryStream> boundaryStreamProvider;
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public IncrementalSizeEditTextPresenter_Factory(
      Provider<SizeBoundaryStream> boundaryStreamProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.boundaryStreamProvider = boundaryStreamProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  public static IncrementalSizeEditTextPresenter newInstance(
      SizeBoundaryStream boundaryStream, DealingAccountInfoProvider accountInfo) {
    return new IncrementalSizeEditTextPresenter(boundaryStream, accountInfo);
  }

  @Override
  public IncrementalSizeEditTextPresenter get() {
    // Both providers are resolved on every call, so no presenter is reused.
    return newInstance(boundaryStreamProvider.get(), accountInfoProvider.get());
  }
}
