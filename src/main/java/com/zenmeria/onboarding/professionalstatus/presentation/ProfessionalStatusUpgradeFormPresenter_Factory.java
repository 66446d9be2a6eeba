/*
 * Supplies ProfessionalStatusUpgradeFormPresenter objects to Dagger from one provider of a
 * DeviceFormDataSender typed to AppDeviceData. get() reads the sender and passes it to
 * newInstance, which calls the presenter's constructor.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.DeviceFormDataSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeFormPresenter_Factory implements Factory<ProfessionalStatusUpgradeFormPresenter> {
  /**
   * The type argument is part of the Dagger binding key, so a sender bound for any other data type
   * does not satisfy this provider.
   */
  private final Provider<DeviceFormDataSender<AppDeviceData>> senderProvider;

  public ProfessionalStatusUpgradeFormPresenter_Factory(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public ProfessionalStatusUpgradeFormPresenter get() {
    return newInstance(senderProvider.get());
  }

  public static ProfessionalStatusUpgradeFormPresenter_Factory create(
      Provider<DeviceFormDataSender<AppDeviceData>> senderProvider) {
    return new ProfessionalStatusUpgradeFormPresenter_Factory(senderProvider);
  }

  public static ProfessionalStatusUpgradeFormPresenter newInstance(
      DeviceFormDataSender<AppDeviceData> sender) {
    return new ProfessionalStatusUpgradeFormPresenter(sender);
  }
}
