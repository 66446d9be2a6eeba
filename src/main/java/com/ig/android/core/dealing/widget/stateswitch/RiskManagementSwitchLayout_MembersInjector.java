/*
 * Sets the presenter field on an existing RiskManagementSwitchLayout. injectMembers takes one
 * presenter from the provider, and injectPresenter assigns it directly to the field, so that field
 * must stay visible to this package.
 */
package com.ig.android.core.dealing.widget.stateswitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskManagementSwitchLayout_MembersInjector implements MembersInjector<RiskManagementSwitchLayout> {
  private final Provider<RiskManagementSwitchLayoutPresenter> presenterProvider;

  public RiskManagementSwitchLayout_MembersInjector(
      Provider<RiskManagementSwitchLayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RiskManagementSwitchLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RiskManagementSwitchLayout instance,
      RiskManagementSwitchLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
