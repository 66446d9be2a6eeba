/*
 * Builds UnknownNotificationStrategy objects for Dagger from five Providers: string resolution,
 * time, deeplink parsing, click intents and the channel. It takes the same five dependency types
 * as the missed-notification factory but in a different order, with the string resolver first and
 * the channel last. The Providers are only stored by the constructor and create, and are resolved
 * on each get(), whose values go to newInstance. newInstance is the single constructor call,
 * usable directly when the dependencies are already at hand.
 */
package com.zenmeria.android.notifications.strategies;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.notifications.NotificationsChannel;
import com.zenmeria.android.notifications.NotificationsClickIntentFactory;
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnknownNotificationStrategy_Factory
    implements Factory<UnknownNotificationStrategy> {
  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Holds a Provider of TimeProvider despite lacking the Provider suffix the sibling fields carry;
   * get() unwraps it once per strategy built.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider;

  private final Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider;

  private final Provider<NotificationsChannel> channelProvider;

  public UnknownNotificationStrategy_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<TimeProvider> timeProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.timeProvider = timeProvider;
    this.parsedDeeplinkProvider = parsedDeeplinkProvider;
    this.clickIntentFactoryProvider = clickIntentFactoryProvider;
    this.channelProvider = channelProvider;
  }

  /**
   * The constructor receives string resolver, time, deeplink provider, click intent factory and
   * channel in this order; since the missed factory orders the same types differently, the two
   * cannot share call sites.
   */
  public static UnknownNotificationStrategy newInstance(StringResolver stringResolver,
      TimeProvider timeProvider, NotificationsParsedDeeplinkProvider parsedDeeplinkProvider,
      NotificationsClickIntentFactory clickIntentFactory, NotificationsChannel channel) {
    return new UnknownNotificationStrategy(stringResolver, timeProvider, parsedDeeplinkProvider, clickIntentFactory, channel);
  }

  public static UnknownNotificationStrategy_Factory create(
      Provider<StringResolver> stringResolverProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    return new UnknownNotificationStrategy_Factory(stringResolverProvider, timeProvider, parsedDeeplinkProvider, clickIntentFactoryProvider, channelProvider);
  }

  @Override
  public UnknownNotificationStrategy get() {
    // Resolves each of the five Providers in turn and constructs a new strategy on every call.
    return newInstance(stringResolverProvider.get(), timeProvider.get(), parsedDeeplinkProvider.get(), clickIntentFactoryProvider.get(), channelProvider.get());
  }
}
