/*
 * Creates an IsoDateFormatter from a LocaleProvider that is pulled from the stored provider on
 * each get(). newInstance lets callers that already hold a LocaleProvider skip the provider.
 */
package com.ig.android.core.dealing.news;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsoDateFormatter_Factory implements Factory<IsoDateFormatter> {
  private final Provider<LocaleProvider> localeProvider;

  public IsoDateFormatter_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public IsoDateFormatter get() {
    // One provider lookup per formatter built. The factory keeps no formatter of its own.
    return newInstance(localeProvider.get());
  }

  public static IsoDateFormatter newInstance(LocaleProvider localeProvider) {
    return new IsoDateFormatter(localeProvider);
  }
}
