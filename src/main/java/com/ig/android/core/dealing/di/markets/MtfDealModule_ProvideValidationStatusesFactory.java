/*
 * Supplies an Observable<ValidationStatus> from MtfDealModule, derived from
 * MtfMarketDealerStreams. It is an Observable rather than a Flowable like the depth, status and
 * rates factories; otherwise get() and the static proxy follow the same path of resolve, delegate
 * and null-check.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.trade.ValidationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MtfDealModule_ProvideValidationStatusesFactory implements Factory<Observable<ValidationStatus>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideValidationStatusesFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Observable<ValidationStatus> get() {
    return provideValidationStatuses(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideValidationStatuses(MtfMarketDealerStreams)}. */
  public static Observable<ValidationStatus> provideValidationStatuses(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideValidationStatuses(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
