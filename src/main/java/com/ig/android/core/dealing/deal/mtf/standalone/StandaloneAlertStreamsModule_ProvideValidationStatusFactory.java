/*
 * Supplies Dagger with an Observable of ValidationStatus made by StandaloneAlertStreamsModule from
 * a StandaloneStreamsWrapper. It follows the same path as the Refreshable binding built from the
 * same wrapper type: get() fetches the wrapper, and the static method calls the module and rejects
 * null.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.dealing.trade.ValidationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StandaloneAlertStreamsModule_ProvideValidationStatusFactory implements Factory<Observable<ValidationStatus>> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideValidationStatusFactory(
      StandaloneAlertStreamsModule module,
      Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public Observable<ValidationStatus> get() {
    // The wrapper is fetched again on each call, so two get() calls may build their streams from
    // different wrapper instances unless the provider is scoped.
    return provideValidationStatus(module, wrapperProvider.get());
  }

  public static Observable<ValidationStatus> provideValidationStatus(
      StandaloneAlertStreamsModule instance, StandaloneStreamsWrapper wrapper) {
    // A null stream from the module is refused here with this message, so consumers can subscribe
    // without a null check.
    return Preconditions.checkNotNull(instance.provideValidationStatus(wrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
