/*
 * Supplies NotificationsSettingsImp objects, each wrapping a NotificationsSettings taken from its
 * provider on every get call.
 */
package com.ig.android.core.app.notifications;

import com.zenmeria.android.notifications.NotificationsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsImp_Factory implements Factory<NotificationsSettingsImp> {
  private final Provider<NotificationsSettings> settingsProvider;

  public NotificationsSettingsImp_Factory(Provider<NotificationsSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static route for callers that already hold the settings object, skipping the provider.
   */
  public static NotificationsSettingsImp newInstance(NotificationsSettings settings) {
    return new NotificationsSettingsImp(settings);
  }

  @Override
  public NotificationsSettingsImp get() {
    return newInstance(settingsProvider.get());
  }
}
