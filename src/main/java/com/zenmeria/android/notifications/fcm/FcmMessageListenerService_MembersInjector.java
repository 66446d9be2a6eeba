/*
 * Offers static methods that each assign one dependency directly to a field of an
 * FcmMessageListenerService: analytics, the message handler or the registration interactor.
 */
package com.zenmeria.android.notifications.fcm;

import com.ig.android.core.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmMessageListenerService_MembersInjector implements MembersInjector<FcmMessageListenerService> {

  public FcmMessageListenerService_MembersInjector(
      Provider<FcmMessageHandler> fcmMessageHandlerProvider,
      Provider<FcmRegistrationInteractor> registrationInteractorProvider,
      Provider<Analytics> analyticsProvider) {
  }

  @Override
  public void injectMembers(FcmMessageListenerService instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * Writes straight to the field, so the field must be visible from this package, and a null
   * argument is stored as it is.
   */
  public static void injectAnalytics(FcmMessageListenerService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMessageHandler(FcmMessageListenerService instance,
      FcmMessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  /**
   * Uses the same direct assignment, and a later call replaces any earlier value.
   */
  public static void injectRegistrationInteractor(FcmMessageListenerService instance,
      FcmRegistrationInteractor registrationInteractor) {
    instance.registrationInteractor = registrationInteractor;
  }
}
