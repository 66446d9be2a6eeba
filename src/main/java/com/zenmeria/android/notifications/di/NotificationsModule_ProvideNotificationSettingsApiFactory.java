/*
 * Supplies NotificationsSettingsApi to the Dagger graph by calling
 * NotificationsModule.provideNotificationSettingsApi with a ServiceFactory. The module instance is
 * held directly, while the ServiceFactory is fetched from its provider on each get(), so every
 * call asks the module again.
 */
package com.zenmeria.android.notifications.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.notifications.gateway.NotificationsSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationSettingsApiFactory implements Factory<NotificationsSettingsApi> {
  /**
   * Held as an instance rather than a provider because the module method is invoked on it
   * directly.
   */
  private final NotificationsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NotificationsModule_ProvideNotificationSettingsApiFactory(
      NotificationsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public NotificationsSettingsApi get() {
    return provideNotificationSettingsApi(module, serviceFactoryProvider.get());
  }

  public static NotificationsModule_ProvideNotificationSettingsApiFactory create(
      NotificationsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NotificationsModule_ProvideNotificationSettingsApiFactory(module, serviceFactoryProvider);
  }

  public static NotificationsSettingsApi provideNotificationSettingsApi(
      NotificationsModule instance, ServiceFactory serviceFactory) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // dependants never receive a null API.
    return Preconditions.checkNotNull(instance.provideNotificationSettingsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
