/*
 * Builds FcmMessageHandler objects for Dagger from a NotificationsInteractor and
 * NotificationsSettings, both resolved from their providers on each get() call.
 */
package com.zenmeria.android.notifications.fcm;

import com.zenmeria.android.notifications.NotificationsInteractor;
import com.zenmeria.android.notifications.NotificationsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmMessageHandler_Factory implements Factory<FcmMessageHandler> {
  private final Provider<NotificationsInteractor> interactorProvider;

  private final Provider<NotificationsSettings> settingsProvider;

  public FcmMessageHandler_Factory(Provider<NotificationsInteractor> interactorProvider,
      Provider<NotificationsSettings> settingsProvider) {
    this.interactorProvider = interactorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FcmMessageHandler get() {
    // Resolves the interactor before the settings. Each call produces a new handler, and whether
    // its dependencies are shared is left to how those providers are scoped.
    return newInstance(interactorProvider.get(), settingsProvider.get());
  }

  public static FcmMessageHandler newInstance(NotificationsInteractor interactor,
      NotificationsSettings settings) {
    return new FcmMessageHandler(interactor, settings);
  }
}
