/*
 * Builds CreateAccountFormPresenter from a DeviceFormDataSender typed to AppDeviceData and an
 * OnboardingParsedDeeplinkProvider. create wraps the two providers in a factory whose get()
 * resolves both and calls newInstance. newInstance builds the presenter directly for callers that
 * already hold the dependencies.
 */
package com.zenmeria.onboarding.createaccount.presentation;

import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.DeviceFormDataSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountFormPresenter_Factory implements Factory<CreateAccountFormPresenter> {
  private final Provider<DeviceFormDataSender<AppDeviceData>> senderProvider;

  private final Provider<OnboardingParsedDeeplinkProvider> deeplinkProviderProvider;

  public CreateAccountFormPresenter_Factory(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<OnboardingParsedDeeplinkProvider> deeplinkProviderProvider) {
    this.senderProvider = senderProvider;
    this.deeplinkProviderProvider = deeplinkProviderProvider;
  }

  @Override
  public CreateAccountFormPresenter get() {
    // Each get() resolves both providers and builds a new presenter, so sharing one presenter
    // requires a scoped provider around this factory.
    return newInstance(senderProvider.get(), deeplinkProviderProvider.get());
  }

  public static CreateAccountFormPresenter_Factory create(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<OnboardingParsedDeeplinkProvider> deeplinkProviderProvider) {
    return new CreateAccountFormPresenter_Factory(senderProvider, deeplinkProviderProvider);
  }

  /**
   * The sender's type argument must be AppDeviceData; a sender for any other device-data type will
   * not compile here.
   */
  public static CreateAccountFormPresenter newInstance(DeviceFormDataSender<AppDeviceData> sender,
      OnboardingParsedDeeplinkProvider deeplinkProvider) {
    return new CreateAccountFormPresenter(sender, deeplinkProvider);
  }
}
