/*
 * Supplies the Jackson ObjectMapper to Dagger from the module's provideObjectMapper, which takes
 * no inputs, so this factory holds only the module. Each get() calls the module again.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SerializationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final SerializationModule module;

  public SerializationModule_ProvideObjectMapperFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }

  public static SerializationModule_ProvideObjectMapperFactory create(SerializationModule module) {
    return new SerializationModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(SerializationModule instance) {
    // A null mapper fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
