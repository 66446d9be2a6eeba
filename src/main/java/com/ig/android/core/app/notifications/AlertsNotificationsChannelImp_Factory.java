/*
 * Supplies AlertsNotificationsChannelImp objects, each built around a NotificationsChannel
 * obtained from its provider when get runs.
 */
package com.ig.android.core.app.notifications;

import com.zenmeria.android.notifications.NotificationsChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsNotificationsChannelImp_Factory implements Factory<AlertsNotificationsChannelImp> {
  private final Provider<NotificationsChannel> channelProvider;

  public AlertsNotificationsChannelImp_Factory(Provider<NotificationsChannel> channelProvider) {
    this.channelProvider = channelProvider;
  }

  public static AlertsNotificationsChannelImp newInstance(NotificationsChannel channel) {
    return new AlertsNotificationsChannelImp(channel);
  }

  @Override
  public AlertsNotificationsChannelImp get() {
    // Each call builds a new wrapper, and the wrapped channel is whatever the channel provider
    // returns at that moment.
    return newInstance(channelProvider.get());
  }
}
