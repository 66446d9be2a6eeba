/*
 * Assigns a BiometricSettingPresenter to an existing BiometricSettingFragment: injectMembers takes
 * one presenter from the provider per call and passes it to the static injectPresenter, which
 * writes the field directly.
 */
package com.zenmeria.android.accounts.account.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricSettingFragment_MembersInjector implements MembersInjector<BiometricSettingFragment> {
  private final Provider<BiometricSettingPresenter> presenterProvider;

  public BiometricSettingFragment_MembersInjector(
      Provider<BiometricSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BiometricSettingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Callable alone to set the field from a presenter already in hand.
   */
  public static void injectPresenter(BiometricSettingFragment instance,
      BiometricSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
