/*
 * Sets the accountInfoProvider field of a WatchlistActivity through the static
 * injectAccountInfoProvider method. That method writes the given DealingAccountInfoProvider
 * directly into the activity's field, so the field must be visible within this package.
 */
package com.ig.android.core.app.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchlistActivity_MembersInjector implements MembersInjector<WatchlistActivity> {
  public WatchlistActivity_MembersInjector(
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
  }

  @Override
  public void injectMembers(WatchlistActivity instance) {
    // Fields are set through the static inject method.
  }

  public static void injectAccountInfoProvider(WatchlistActivity instance,
      DealingAccountInfoProvider accountInfoProvider) {
    instance.accountInfoProvider = accountInfoProvider;
  }
}
