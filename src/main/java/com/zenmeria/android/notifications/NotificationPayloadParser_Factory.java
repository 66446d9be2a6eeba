/*
 * Builds NotificationPayloadParser instances for Dagger from an ObjectMapper provider.
 */
package com.zenmeria.android.notifications;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPayloadParser_Factory implements Factory<NotificationPayloadParser> {
  private final Provider<ObjectMapper> mapperProvider;

  public NotificationPayloadParser_Factory(Provider<ObjectMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationPayloadParser get() {
    // Builds a new parser on each call and fetches the mapper from the provider each time, so
    // whether parsers share one mapper depends on how that provider is scoped.
    return newInstance(mapperProvider.get());
  }

  public static NotificationPayloadParser_Factory create(Provider<ObjectMapper> mapperProvider) {
    return new NotificationPayloadParser_Factory(mapperProvider);
  }

  public static NotificationPayloadParser newInstance(ObjectMapper mapper) {
    return new NotificationPayloadParser(mapper);
  }
}
