/*
 * Builds AbsolutePositionValueProvider from a Flowable of optional multi-currency amounts, a
 * DecimalFormat and a network connection observer. get() fetches the three values from their
 * Providers in that order and passes them to newInstance, which calls the constructor. There is no
 * static create() method, so the factory is made with its public constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class AbsolutePositionValueProvider_Factory implements Factory<AbsolutePositionValueProvider> {
  /**
   * Elements are wrapped in Optional so the stream can signal an absent amount instead of emitting
   * null, which RxJava 2 Flowables do not allow.
   */
  private final Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowableProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public AbsolutePositionValueProvider_Factory(
      Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowableProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.amountFlowableProvider = amountFlowableProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public AbsolutePositionValueProvider get() {
    return newInstance(amountFlowableProvider.get(), decimalFormatProvider.get(), networkConnectionObserverProvider.get());
  }

  public static AbsolutePositionValueProvider newInstance(
      Flowable<Optional<MultipleCurrencyAmount>> amountFlowable, DecimalFormat decimalFormat,
      NetworkConnectionObserver networkConnectionObserver) {
    return new AbsolutePositionValueProvider(amountFlowable, decimalFormat, networkConnectionObserver);
  }
}
