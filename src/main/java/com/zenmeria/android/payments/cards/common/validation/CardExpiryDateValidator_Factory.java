/*
 * Builds CardExpiryDateValidator objects for Dagger by taking a TimeProvider from the held
 * Provider and passing it to the validator's constructor.
 */
package com.zenmeria.android.payments.cards.common.validation;

import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardExpiryDateValidator_Factory implements Factory<CardExpiryDateValidator> {
  private final Provider<TimeProvider> timeProvider;

  public CardExpiryDateValidator_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public CardExpiryDateValidator get() {
    // Each call fetches a TimeProvider again and builds a new validator, so this factory keeps no
    // instance.
    return newInstance(timeProvider.get());
  }

  public static CardExpiryDateValidator newInstance(TimeProvider timeProvider) {
    return new CardExpiryDateValidator(timeProvider);
  }
}
