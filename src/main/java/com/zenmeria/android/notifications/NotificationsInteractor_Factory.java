/*
 * Builds NotificationsInteractor for Dagger from seven dependencies: the FCM registration
 * interactor, four notification strategies (price alert, indicator alert, unknown and missed), the
 * notifications channel and the payload parser. The constructor and create() only store providers.
 * Nothing is resolved until get(), which reads every provider once per call and forwards the
 * results to newInstance. Because newInstance takes plain values, the graph can also build the
 * interactor when it already holds them.
 */
package com.zenmeria.android.notifications;

import com.zenmeria.android.notifications.fcm.FcmRegistrationInteractor;
import com.zenmeria.android.notifications.strategies.IndicatorAlertNotificationStrategy;
import com.zenmeria.android.notifications.strategies.MissedNotificationStrategy;
import com.zenmeria.android.notifications.strategies.PriceAlertNotificationStrategy;
import com.zenmeria.android.notifications.strategies.UnknownNotificationStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
  private final Provider<FcmRegistrationInteractor> interactorProvider;

  private final Provider<PriceAlertNotificationStrategy> priceAlertStrategyProvider;

  private final Provider<IndicatorAlertNotificationStrategy> indicatorAlertStrategyProvider;

  private final Provider<UnknownNotificationStrategy> unknownStrategyProvider;

  private final Provider<MissedNotificationStrategy> missedStrategyProvider;

  private final Provider<NotificationsChannel> channelProvider;

  private final Provider<NotificationPayloadParser> parserProvider;

  /**
   * The argument order here must match create() and newInstance(). Each strategy has its own type,
   * so swapping two of them fails to compile rather than wiring the wrong strategy in.
   */
  public NotificationsInteractor_Factory(
      Provider<FcmRegistrationInteractor> interactorProvider,
      Provider<PriceAlertNotificationStrategy> priceAlertStrategyProvider,
      Provider<IndicatorAlertNotificationStrategy> indicatorAlertStrategyProvider,
      Provider<UnknownNotificationStrategy> unknownStrategyProvider,
      Provider<MissedNotificationStrategy> missedStrategyProvider,
      Provider<NotificationsChannel> channelProvider,
      Provider<NotificationPayloadParser> parserProvider) {
    this.interactorProvider = interactorProvider;
    this.priceAlertStrategyProvider = priceAlertStrategyProvider;
    this.indicatorAlertStrategyProvider = indicatorAlertStrategyProvider;
    this.unknownStrategyProvider = unknownStrategyProvider;
    this.missedStrategyProvider = missedStrategyProvider;
    this.channelProvider = channelProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public NotificationsInteractor get() {
    // Resolves the providers left to right in constructor order, so if one throws, the ones after
    // it are never asked. A new interactor comes back on each call.
    return newInstance(interactorProvider.get(), priceAlertStrategyProvider.get(), indicatorAlertStrategyProvider.get(), unknownStrategyProvider.get(), missedStrategyProvider.get(), channelProvider.get(), parserProvider.get());
  }

  /**
   * This is the static way to get a wired factory, and it does the same as calling the
   * constructor.
   */
  public static NotificationsInteractor_Factory create(
      Provider<FcmRegistrationInteractor> interactorProvider,
      Provider<PriceAlertNotificationStrategy> priceAlertStrategyProvider,
      Provider<IndicatorAlertNotificationStrategy> indicatorAlertStrategyProvider,
      Provider<UnknownNotificationStrategy> unknownStrategyProvider,
      Provider<MissedNotificationStrategy> missedStrategyProvider,
      Provider<NotificationsChannel> channelProvider,
      Provider<NotificationPayloadParser> parserProvider) {
    return new NotificationsInteractor_Factory(interactorProvider, priceAlertStrategyProvider, indicatorAlertStrategyProvider, unknownStrategyProvider, missedStrategyProvider, channelProvider, parserProvider);
  }

  /**
   * Takes values that are already resolved and passes them to the NotificationsInteractor
   * constructor in the same order, with no null checks of its own.
   */
  public static NotificationsInteractor newInstance(FcmRegistrationInteractor interactor,
      PriceAlertNotificationStrategy priceAlertStrategy,
      IndicatorAlertNotificationStrategy indicatorAlertStrategy,
      UnknownNotificationStrategy unknownNotificationStrategy,
      MissedNotificationStrategy missedNotificationStrategy, NotificationsChannel channel,
      NotificationPayloadParser parser) {
    return new NotificationsInteractor(interactor, priceAlertStrategy, indicatorAlertStrategy, unknownNotificationStrategy, missedNotificationStrategy, channel, parser);
  }
}
