/*
 * Fills three fields of an existing SetInitialScreenBottomSheetFragment: its
 * SetInitialScreenPresenter, an AccountInfoProvider and an
 * AccountsBottomNavigationEnabledProvider. injectMembers resolves each Dagger provider once and
 * passes the value to a matching static setter that writes the field directly.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.zenmeria.android.accounts.AccountsBottomNavigationEnabledProvider;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetInitialScreenBottomSheetFragment_MembersInjector implements MembersInjector<SetInitialScreenBottomSheetFragment> {
  private final Provider<SetInitialScreenPresenter> presenterProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  /**
   * Although both names end in Provider, the fragment receives the resolved object, not this
   * javax.inject Provider.
   */
  private final Provider<AccountsBottomNavigationEnabledProvider> bottomNavigationEnabledProvider;

  public SetInitialScreenBottomSheetFragment_MembersInjector(
      Provider<SetInitialScreenPresenter> presenterProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<AccountsBottomNavigationEnabledProvider> bottomNavigationEnabledProvider) {
    this.presenterProvider = presenterProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
  }

  @Override
  public void injectMembers(SetInitialScreenBottomSheetFragment instance) {
    // Order is presenter, account info, bottom-navigation flag; if a provider throws, fields after
    // it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectAccountInfoProvider(instance, accountInfoProvider.get());
    injectBottomNavigationEnabledProvider(instance, bottomNavigationEnabledProvider.get());
  }

  public static void injectPresenter(SetInitialScreenBottomSheetFragment instance,
      SetInitialScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static setters can be called on their own to assign a single field with a value the caller
   * already holds.
   */
  public static void injectAccountInfoProvider(SetInitialScreenBottomSheetFragment instance,
      AccountInfoProvider accountInfoProvider) {
    instance.accountInfoProvider = accountInfoProvider;
  }

  public static void injectBottomNavigationEnabledProvider(
      SetInitialScreenBottomSheetFragment instance,
      AccountsBottomNavigationEnabledProvider bottomNavigationEnabledProvider) {
    instance.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
  }
}
