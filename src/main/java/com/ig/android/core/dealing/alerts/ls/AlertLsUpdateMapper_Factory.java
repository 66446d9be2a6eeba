/*
 * Builds AlertLsUpdateMapper objects from a DateFormatProvider. get() pulls the dependency from
 * the stored Provider and passes it to newInstance. create() and newInstance() let callers build
 * the factory or a mapper directly.
 */
package com.ig.android.core.dealing.alerts.ls;

import com.ig.android.core.base.time.DateFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertLsUpdateMapper_Factory implements Factory<AlertLsUpdateMapper> {
  private final Provider<DateFormatProvider> dateFormatProvider;

  public AlertLsUpdateMapper_Factory(Provider<DateFormatProvider> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public AlertLsUpdateMapper get() {
    // Each call asks the Provider again and constructs a new mapper, so no mapper is cached here.
    return newInstance(dateFormatProvider.get());
  }

  public static AlertLsUpdateMapper_Factory create(Provider<DateFormatProvider> dateFormatProvider) {
    return new AlertLsUpdateMapper_Factory(dateFormatProvider);
  }

  public static AlertLsUpdateMapper newInstance(DateFormatProvider dateFormatProvider) {
    return new AlertLsUpdateMapper(dateFormatProvider);
  }
}
