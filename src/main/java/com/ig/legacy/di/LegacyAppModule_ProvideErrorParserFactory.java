package com.ig.legacy.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a parser typed to GlobalErrors from the shared ObjectMapper.
 */
public final class LegacyAppModule_ProvideErrorParserFactory implements Factory<ResponseErrorParser<GlobalErrors>> {
  private final LegacyAppModule module;

  private final Provider<ObjectMapper> mapperProvider;

  public LegacyAppModule_ProvideErrorParserFactory(LegacyAppModule module,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ResponseErrorParser<GlobalErrors> get() {
    // The mapper is fetched per call; whether it is shared depends on how its provider is scoped.
    return provideErrorParser(module, mapperProvider.get());
  }

  public static LegacyAppModule_ProvideErrorParserFactory create(
      LegacyAppModule module, Provider<ObjectMapper> mapperProvider) {
    return new LegacyAppModule_ProvideErrorParserFactory(module, mapperProvider);
  }

  public static ResponseErrorParser<GlobalErrors> provideErrorParser(LegacyAppModule instance,
      ObjectMapper mapper) {
    // The provider method called is provideResponseErrorParser, not provideErrorParser; keep both
    // names in mind when renaming.
    return Preconditions.checkNotNull(instance.provideResponseErrorParser(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
