/*
 * Builds IndicatorAlertNotificationStrategy objects for Dagger from four injected Providers. The
 * constructor and create only store the Providers, so nothing is resolved while the object graph
 * is being wired. Each get() asks every Provider for its value at that moment and passes the
 * results to newInstance. newInstance is the one place that calls the strategy constructor, so
 * code outside Dagger that already holds the four dependencies takes the same path. Each get()
 * returns a newly constructed strategy.
 */
package com.zenmeria.android.notifications.strategies;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.notifications.NotificationsChannel;
import com.zenmeria.android.notifications.NotificationsClickIntentFactory;
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndicatorAlertNotificationStrategy_Factory
    implements Factory<IndicatorAlertNotificationStrategy> {
  /**
   * The Provider is stored without being called, so the string resolver is fetched on every get()
   * rather than once when the factory is created.
   */
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider;

  private final Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider;

  private final Provider<NotificationsChannel> channelProvider;

  public IndicatorAlertNotificationStrategy_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.parsedDeeplinkProvider = parsedDeeplinkProvider;
    this.clickIntentFactoryProvider = clickIntentFactoryProvider;
    this.channelProvider = channelProvider;
  }

  /**
   * Passes the already-resolved dependencies to the constructor by position, so the argument order
   * here has to follow that constructor's parameter order.
   */
  public static IndicatorAlertNotificationStrategy newInstance(StringResolver stringResolver,
      NotificationsParsedDeeplinkProvider parsedDeeplinkProvider,
      NotificationsClickIntentFactory clickIntentFactory, NotificationsChannel channel) {
    return new IndicatorAlertNotificationStrategy(stringResolver, parsedDeeplinkProvider, clickIntentFactory, channel);
  }

  public static IndicatorAlertNotificationStrategy_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<NotificationsParsedDeeplinkProvider> parsedDeeplinkProvider,
      Provider<NotificationsClickIntentFactory> clickIntentFactoryProvider,
      Provider<NotificationsChannel> channelProvider) {
    return new IndicatorAlertNotificationStrategy_Factory(stringResolverProvider, parsedDeeplinkProvider, clickIntentFactoryProvider, channelProvider);
  }

  @Override
  public IndicatorAlertNotificationStrategy get() {
    // Calls the Providers in the order string resolver, deeplink provider, click intent factory,
    // then channel; if any of them throws, no strategy is built.
    return newInstance(stringResolverProvider.get(), parsedDeeplinkProvider.get(), clickIntentFactoryProvider.get(), channelProvider.get());
  }
}
