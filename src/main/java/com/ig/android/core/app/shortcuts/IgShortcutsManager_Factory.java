/*
 * Builds an IgShortcutsManager from four dependencies: an Android Context, a
 * ShortcutsEnabledProvider, an AccountInfoProvider and a ShortcutsMapper. Each get call pulls each
 * one from its provider, and newInstance passes them to the constructor in that same order.
 */
package com.ig.android.core.app.shortcuts;

import android.content.Context;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IgShortcutsManager_Factory implements Factory<IgShortcutsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ShortcutsEnabledProvider> enabledProviderProvider;

  private final Provider<AccountInfoProvider> accountInfoProviderProvider;

  private final Provider<ShortcutsMapper> mapperProvider;

  public IgShortcutsManager_Factory(Provider<Context> contextProvider,
      Provider<ShortcutsEnabledProvider> enabledProviderProvider,
      Provider<AccountInfoProvider> accountInfoProviderProvider,
      Provider<ShortcutsMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.enabledProviderProvider = enabledProviderProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IgShortcutsManager get() {
    // Providers are queried in parameter order (context, enabled check, account info, mapper), so
    // an exception from one stops the later providers from being asked and no manager is built.
    return newInstance(contextProvider.get(), enabledProviderProvider.get(), accountInfoProviderProvider.get(), mapperProvider.get());
  }

  public static IgShortcutsManager newInstance(Context context,
      ShortcutsEnabledProvider enabledProvider, AccountInfoProvider accountInfoProvider,
      ShortcutsMapper mapper) {
    return new IgShortcutsManager(context, enabledProvider, accountInfoProvider, mapper);
  }
}
