/*
 * Creates SupportedCountriesInteractor objects from two providers, one for the
 * SupportedCountriesLocalFileReader and one for the SupportedCountryMapper. get pulls both values
 * and passes them to newInstance. create and the public constructor are equivalent ways to wrap
 * the two providers.
 */
package com.zenmeria.onboarding.flags.interactor;

import com.zenmeria.onboarding.flags.util.SupportedCountriesLocalFileReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedCountriesInteractor_Factory
    implements Factory<SupportedCountriesInteractor> {
  private final Provider<SupportedCountriesLocalFileReader> readerProvider;

  private final Provider<SupportedCountryMapper> mapperProvider;

  public SupportedCountriesInteractor_Factory(
      Provider<SupportedCountriesLocalFileReader> readerProvider,
      Provider<SupportedCountryMapper> mapperProvider) {
    this.readerProvider = readerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SupportedCountriesInteractor get() {
    // The reader is requested before the mapper. Both are fetched on every call, so each
    // interactor gets whatever instances the providers hand out at that moment.
    return newInstance(readerProvider.get(), mapperProvider.get());
  }

  public static SupportedCountriesInteractor_Factory create(
      Provider<SupportedCountriesLocalFileReader> readerProvider,
      Provider<SupportedCountryMapper> mapperProvider) {
    return new SupportedCountriesInteractor_Factory(readerProvider, mapperProvider);
  }

  public static SupportedCountriesInteractor newInstance(
      SupportedCountriesLocalFileReader reader, SupportedCountryMapper mapper) {
    return new SupportedCountriesInteractor(reader, mapper);
  }
}
