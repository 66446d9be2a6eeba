/*
 * Builds a GenericPendingRequirementFormPresenter from a DeviceFormDataSender typed to
 * AppDeviceData and a PendingRequirementFulfillListener. get() resolves the sender and then the
 * listener, and calls the constructor through the static helper, so each call makes a new
 * presenter. create only wraps the two providers.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation;

import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.DeviceFormDataSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericPendingRequirementFormPresenter_Factory implements Factory<GenericPendingRequirementFormPresenter> {
  /**
   * The type argument is part of the dependency, so the sender must be a
   * DeviceFormDataSender<AppDeviceData>.
   */
  private final Provider<DeviceFormDataSender<AppDeviceData>> senderProvider;

  private final Provider<PendingRequirementFulfillListener> listenerProvider;

  public GenericPendingRequirementFormPresenter_Factory(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    this.senderProvider = senderProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public GenericPendingRequirementFormPresenter get() {
    return newGenericPendingRequirementFormPresenter(senderProvider.get(), listenerProvider.get());
  }

  public static GenericPendingRequirementFormPresenter_Factory create(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider,
      Provider<PendingRequirementFulfillListener> listenerProvider) {
    return new GenericPendingRequirementFormPresenter_Factory(senderProvider, listenerProvider);
  }

  /**
   * Calls the constructor with no null check, so null collaborators pass straight through; callers
   * can use it without a factory.
   */
  public static GenericPendingRequirementFormPresenter newGenericPendingRequirementFormPresenter(
      DeviceFormDataSender<AppDeviceData> sender, PendingRequirementFulfillListener listener) {
    return new GenericPendingRequirementFormPresenter(sender, listener);
  }
}
