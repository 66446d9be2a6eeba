/*
 * Creates NotificationsChannel objects for Dagger from an Application and a StringResolver. get()
 * resolves both from their providers and passes them to the static newInstance, which the graph
 * can also call directly when it already holds the values.
 */
package com.zenmeria.android.notifications;

import android.app.Application;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsChannel_Factory implements Factory<NotificationsChannel> {
  private final Provider<Application> applicationProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public NotificationsChannel_Factory(
      Provider<Application> applicationProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.applicationProvider = applicationProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public NotificationsChannel get() {
    // Reads the application provider first and then the string resolver, and each get() returns a
    // new channel.
    return newInstance(applicationProvider.get(), stringResolverProvider.get());
  }

  public static NotificationsChannel_Factory create(
      Provider<Application> applicationProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new NotificationsChannel_Factory(applicationProvider, stringResolverProvider);
  }

  public static NotificationsChannel newInstance(Application application,
      StringResolver stringResolver) {
    return new NotificationsChannel(application, stringResolver);
  }
}
