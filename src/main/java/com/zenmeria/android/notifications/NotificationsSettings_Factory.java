/*
 * Creates NotificationsSettings objects for Dagger, each wrapping the SharedPreferences returned
 * by the injected provider.
 */
package com.zenmeria.android.notifications;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettings_Factory implements Factory<NotificationsSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NotificationsSettings_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsSettings get() {
    // Builds a new settings object on each call. Whether several of them share one
    // SharedPreferences instance depends on what the provider returns, and state written through
    // one is visible through the others only if they do.
    return newInstance(preferencesProvider.get());
  }

  public static NotificationsSettings_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new NotificationsSettings_Factory(preferencesProvider);
  }

  public static NotificationsSettings newInstance(SharedPreferences preferences) {
    return new NotificationsSettings(preferences);
  }
}
