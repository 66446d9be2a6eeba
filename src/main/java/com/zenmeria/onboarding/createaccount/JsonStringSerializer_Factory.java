/*
 * Creates JsonStringSerializer instances around a Jackson ObjectMapper taken from an injected
 * provider. Every get() resolves the mapper again and constructs a new serializer.
 */
package com.zenmeria.onboarding.createaccount;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonStringSerializer_Factory implements Factory<JsonStringSerializer> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public JsonStringSerializer_Factory(Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public JsonStringSerializer get() {
    return newInstance(objectMapperProvider.get());
  }

  public static JsonStringSerializer_Factory create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new JsonStringSerializer_Factory(objectMapperProvider);
  }

  public static JsonStringSerializer newInstance(ObjectMapper objectMapper) {
    // Whether separate serializers share one mapper depends on how the ObjectMapper provider is
    // scoped, not on this factory.
    return new JsonStringSerializer(objectMapper);
  }
}
