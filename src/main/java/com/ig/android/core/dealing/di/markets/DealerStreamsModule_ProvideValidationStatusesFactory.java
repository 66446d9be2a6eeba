/*
 * Provides the Observable<ValidationStatus> that DealerStreamsModule.provideValidationStatuses
 * derives from a MarketDealerStreams. get resolves the streams, and the static helper null-checks
 * what the module returns. It has no static create method, so it is built through the constructor.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.ValidationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DealerStreamsModule_ProvideValidationStatusesFactory implements Factory<Observable<ValidationStatus>> {
  private final DealerStreamsModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DealerStreamsModule_ProvideValidationStatusesFactory(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  /**
   * checkNotNull converts a null Observable into a NullPointerException with the message.
   */
  public static Observable<ValidationStatus> provideValidationStatuses(DealerStreamsModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideValidationStatuses(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<ValidationStatus> get() {
    // Each call re-resolves MarketDealerStreams and re-invokes the module.
    return provideValidationStatuses(module, marketDealerStreamsProvider.get());
  }
}
