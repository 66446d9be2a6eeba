/*
 * Builds BalanceDashboardPresenter objects from an account info source, the dashboard preferences
 * and a balance account streamer. get resolves the three providers and passes them through
 * newInstance, which calls the presenter's constructor. The preferences come from whatever
 * provider is supplied, such as one backed by BalanceDashboardPreferences_Factory.
 */
package com.zenmeria.android.accounts.dashboard.presentation;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;
import com.zenmeria.android.accounts.account.presentation.BalanceAccountStreamer;
import com.zenmeria.android.accounts.dashboard.model.BalanceDashboardPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceDashboardPresenter_Factory implements Factory<BalanceDashboardPresenter> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<BalanceDashboardPreferences> preferencesProvider;

  private final Provider<BalanceAccountStreamer> balanceAccountStreamerProvider;

  public BalanceDashboardPresenter_Factory(Provider<AccountInfoProvider> accountInfoProvider,
      Provider<BalanceDashboardPreferences> preferencesProvider,
      Provider<BalanceAccountStreamer> balanceAccountStreamerProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.balanceAccountStreamerProvider = balanceAccountStreamerProvider;
  }

  @Override
  public BalanceDashboardPresenter get() {
    // Resolves account info, then preferences, then the streamer, and returns a new presenter on
    // each call.
    return newInstance(accountInfoProvider.get(), preferencesProvider.get(), balanceAccountStreamerProvider.get());
  }

  /**
   * Argument order must match the presenter's constructor: account info, preferences, then the
   * streamer.
   */
  public static BalanceDashboardPresenter newInstance(AccountInfoProvider accountInfoProvider,
      BalanceDashboardPreferences preferences, BalanceAccountStreamer balanceAccountStreamer) {
    return new BalanceDashboardPresenter(accountInfoProvider, preferences, balanceAccountStreamer);
  }
}
