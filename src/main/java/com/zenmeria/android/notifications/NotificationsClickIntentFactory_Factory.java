/*
 * Creates NotificationsClickIntentFactory objects for Dagger from a Context and a
 * NotificationsNavigator. create() wraps the two providers in a factory, and get() resolves them
 * on every call and builds a fresh instance through newInstance.
 */
package com.zenmeria.android.notifications;

import android.content.Context;

import com.zenmeria.android.notifications.navigation.NotificationsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsClickIntentFactory_Factory implements Factory<NotificationsClickIntentFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsNavigator> navigatorProvider;

  public NotificationsClickIntentFactory_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationsNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NotificationsClickIntentFactory get() {
    // Nothing is cached here, so two get() calls return two distinct objects, each built from
    // whatever the providers return at that moment.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static NotificationsClickIntentFactory_Factory create(
      Provider<Context> contextProvider, Provider<NotificationsNavigator> navigatorProvider) {
    return new NotificationsClickIntentFactory_Factory(contextProvider, navigatorProvider);
  }

  public static NotificationsClickIntentFactory newInstance(Context context,
      NotificationsNavigator navigator) {
    return new NotificationsClickIntentFactory(context, navigator);
  }
}
