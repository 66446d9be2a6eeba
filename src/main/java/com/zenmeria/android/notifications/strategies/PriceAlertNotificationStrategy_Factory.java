/*
 * Builds PriceAlertNotificationStrategy objects for Dagger from three Providers: deeplink parsing,
 * click intent creation and the notification channel. Unlike the indicator, missed and unknown
 * factories beside it, no StringResolver or TimeProvider is injected. The Providers are stored at
 * construction and only resolved when get() runs, which passes their values straight to
 * newInstance. Each get() returns a new strategy instance.
 */
package com.zenmeria.android.notifications.strategies;

import com.zenmeria.android.notifications.NotificationsChannel;
import com.zenmeria.android.notifications.NotificationsClickIntentFactory;
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceAlertNotificationStrategy_Factory
    implements Factory<PriceAlertNotificationStrategy> {
  private final Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider;

  private final Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider;

  private final Provider<NotificationsChannel> channelProvider;

  public PriceAlertNotificationStrategy_Factory(
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    this.parsedDeeplinkProvider = parsedDeeplinkProvider;
    this.clickIntentFactoryProvider = clickIntentFactoryProvider;
    this.channelProvider = channelProvider;
  }

  /**
   * Calls the strategy constructor with resolved dependencies in the order deeplink provider,
   * click intent factory, channel, matching the order used by get().
   */
  public static PriceAlertNotificationStrategy newInstance(
      NotificationsParsedDeeplinkProvider parsedDeeplinkProvider,
      NotificationsClickIntentFactory clickIntentFactory, NotificationsChannel channel) {
    return new PriceAlertNotificationStrategy(parsedDeeplinkProvider, clickIntentFactory, channel);
  }

  public static PriceAlertNotificationStrategy_Factory create(
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    return new PriceAlertNotificationStrategy_Factory(parsedDeeplinkProvider, clickIntentFactoryProvider, channelProvider);
  }

  @Override
  public PriceAlertNotificationStrategy get() {
    // Resolves the three Providers left to right; an exception from any Provider stops
    // construction before the strategy exists.
    return newInstance(parsedDeeplinkProvider.get(), clickIntentFactoryProvider.get(), channelProvider.get());
  }
}
