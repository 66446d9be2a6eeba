/*
 * Builds SupportedCountriesLocalFileReader objects around an AssetsJsonFileReader, which it draws
 * from the provider on each get call.
 */
package com.zenmeria.onboarding.flags.util;

import com.ig.android.core.base.json.AssetsJsonFileReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedCountriesLocalFileReader_Factory
    implements Factory<SupportedCountriesLocalFileReader> {
  private final Provider<AssetsJsonFileReader> readerProvider;

  public SupportedCountriesLocalFileReader_Factory(Provider<AssetsJsonFileReader> readerProvider) {
    this.readerProvider = readerProvider;
  }

  @Override
  public SupportedCountriesLocalFileReader get() {
    return newInstance(readerProvider.get());
  }

  /**
   * Static equivalent of the constructor. newInstance below bypasses providers and wraps a reader
   * the caller already holds.
   */
  public static SupportedCountriesLocalFileReader_Factory create(
      Provider<AssetsJsonFileReader> readerProvider) {
    return new SupportedCountriesLocalFileReader_Factory(readerProvider);
  }

  public static SupportedCountriesLocalFileReader newInstance(AssetsJsonFileReader reader) {
    return new SupportedCountriesLocalFileReader(reader);
  }
}
