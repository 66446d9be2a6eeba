/*
 * Builds a RiskManagementSwitchLayoutPresenter from a String provider and a
 * RiskManagementEnabledStorage provider. get reads both providers on each call and passes them to
 * newInstance in that order.
 */
package com.ig.android.core.dealing.widget.stateswitch;

import com.ig.android.core.dealing.deal.fxticket.RiskManagementEnabledStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiskManagementSwitchLayoutPresenter_Factory implements Factory<RiskManagementSwitchLayoutPresenter> {
  /**
   * The String reaches the presenter unchanged as its first constructor argument; this factory
   * does not check or alter it.
   */
  private final Provider<String> stringProvider;

  private final Provider<RiskManagementEnabledStorage> storageProvider;

  public RiskManagementSwitchLayoutPresenter_Factory(Provider<String> stringProvider,
      Provider<RiskManagementEnabledStorage> storageProvider) {
    this.stringProvider = stringProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RiskManagementSwitchLayoutPresenter get() {
    return newInstance(stringProvider.get(), storageProvider.get());
  }

  public static RiskManagementSwitchLayoutPresenter newInstance(String string,
      RiskManagementEnabledStorage storage) {
    return new RiskManagementSwitchLayoutPresenter(string, storage);
  }
}
