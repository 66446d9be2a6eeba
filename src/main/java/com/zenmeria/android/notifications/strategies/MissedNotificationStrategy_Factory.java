/*
 * Builds MissedNotificationStrategy objects for Dagger from five Providers, one of which supplies
 * a TimeProvider that the other strategy factories beside it do not all need. The stored Providers
 * are resolved only inside get(), which then hands the five values to newInstance. newInstance
 * calls the strategy constructor directly, so tests or manual wiring can skip the Providers. Note
 * that the channel comes first here, while the indicator and price factories take it last, so
 * arguments cannot be copied from one factory to another unchanged.
 */
package com.zenmeria.android.notifications.strategies;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.notifications.NotificationsChannel;
import com.zenmeria.android.notifications.NotificationsClickIntentFactory;
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissedNotificationStrategy_Factory
    implements Factory<MissedNotificationStrategy> {
  private final Provider<NotificationsChannel> channelProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Unlike the other fields, this one is named without a Provider suffix even though it holds a
   * Provider of TimeProvider; timeProvider.get() yields the TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider;

  private final Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider;

  public MissedNotificationStrategy_Factory(Provider<NotificationsChannel> channelProvider,
      Provider<StringResolver> stringResolverProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider) {
    this.channelProvider = channelProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.timeProvider = timeProvider;
    this.parsedDeeplinkProvider = parsedDeeplinkProvider;
    this.clickIntentFactoryProvider = clickIntentFactoryProvider;
  }

  /**
   * The parameter order (channel, string resolver, time, deeplink, click intent) is the order the
   * strategy constructor receives, so it must be kept when either one changes.
   */
  public static MissedNotificationStrategy newInstance(NotificationsChannel channel,
      StringResolver stringResolver, TimeProvider timeProvider,
      NotificationsParsedDeeplinkProvider parsedDeeplinkProvider,
      NotificationsClickIntentFactory clickIntentFactory) {
    return new MissedNotificationStrategy(channel, stringResolver, timeProvider, parsedDeeplinkProvider, clickIntentFactory);
  }

  public static MissedNotificationStrategy_Factory create(
      Provider<NotificationsChannel> channelProvider,
      Provider<StringResolver> stringResolverProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider) {
    return new MissedNotificationStrategy_Factory(channelProvider, stringResolverProvider, timeProvider, parsedDeeplinkProvider, clickIntentFactoryProvider);
  }

  @Override
  public MissedNotificationStrategy get() {
    // Every call resolves all five Providers again and constructs a new strategy; whether the
    // dependencies are shared between calls depends on how each Provider is bound.
    return newInstance(channelProvider.get(), stringResolverProvider.get(), timeProvider.get(), parsedDeeplinkProvider.get(), clickIntentFactoryProvider.get());
  }
}
